package com.calvitia.sdk.common;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A read-only set view over an array. Duplicates are not removed, and size() counts them.
 */
public final class ArrayIterableSet<T> extends AbstractSet<T> {
    private static int sCounterA = 1;
    private static int sCounterB;
    /**
     * The first iterator. Every later iterator() call gets a fresh one, so nested or concurrent
     * iterations each keep their own cursor.
     */
    public ArrayIterator<T> cachedIterator;
    public T[] items;

    /**
     * <p>Constructor for ArrayIterableSet.</p>
     *
     * @param items an array of {@link T} objects.
     */
    public ArrayIterableSet(T[] items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        int i = sCounterA + 21;
        sCounterB = i % 128;
        if ((i % 2 != 0 ? (char) 29 : 'Z') == 'Z') {
            ArrayIterator<T> arrayIterator = this.cachedIterator;
            if ((arrayIterator == null ? 'Y' : 0) == 'Y') {
                arrayIterator = new ArrayIterator<>(this.items);
                this.cachedIterator = arrayIterator;
                int i2 = sCounterB + 113;
                sCounterA = i2 % 128;
                int i3 = i2 % 2;
            } else {
                arrayIterator = new ArrayIterator<>(this.items);
            }
            return arrayIterator;
        }
        throw null;
    }

    @Override
    public int size() {
        int i = sCounterB + 71;
        sCounterA = i % 128;
        int i2 = i % 2;
        T[] tArr = this.items;
        int i3 = sCounterB + 69;
        sCounterA = i3 % 128;
        boolean z = i3 % 2 != 0;
        return tArr.length;
    }

    public static final class ArrayIterator<T> implements Iterator<T> {
        private static int sCounterA = 1;
        private static int sCounterB;
        private final T[] array;
        public int position;

        public ArrayIterator(T[] tArr) {
            this.array = tArr;
        }

        @Override
        public T next() {
            int i = sCounterB;
            int i2 = i + 49;
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            // Reading past the end throws ArrayIndexOutOfBoundsException rather than
            // NoSuchElementException.
            T t = this.array[this.position++];
            int i4 = i + 45;
            sCounterA = i4 % 128;
            if (i4 % 2 != 0) {
                return t;
            }
            throw null;
        }

        @Override
        public boolean hasNext() {
            int i = sCounterB + 53;
            int i2 = i % 128;
            sCounterA = i2;
            boolean z = false;
            if (i % 2 == 0) {
                int i3 = this.position;
                int length = this.array.length;
                int i5 = 8 / 0;
                if (i3 == length) {
                    return z;
                }
            } else if (this.position == this.array.length) {
                return z;
            }
            int i4 = i2 + 5;
            sCounterB = i4 % 128;
            if (i4 % 2 == 0) {
                z = true;
            }
            return z;
        }

        @Override
        public void remove() {
            // Elements cannot be removed through the iterator.
            throw new UnsupportedOperationException();
        }
    }
}

/*
 * Presents a plain array as a read-only Set: size is the array length, and iteration walks the
 * array in index order. The contains, equals and hashCode behaviour inherited from AbstractSet
 * runs through that iterator. The array is held by reference, so later writes into it show through
 * the set and through any open iterator. The first iterator made is kept in a public field, and
 * each later call builds a new one over the same array.
 */
package com.calvitia.sdk.common;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Duplicates in the array are not collapsed: size counts them and iteration returns each copy.
 */
public final class ArrayIterableSet<T> extends AbstractSet<T> {
    private static int sCounterA = 1;
    private static int sCounterB;
    /**
     * The first iterator. Every later iterator() call gets a fresh one, so nested or concurrent
     * iterations each keep their own cursor.
     */
    public ArrayIterator<T> cachedIterator;
    /**
     * Backing array, stored as given by the constructor; a null array makes size and iteration
     * fail with NullPointerException.
     */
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
        int next = sCounterA + 21;
        sCounterB = next % 128;
        if (next % 2 == 0) {
            ArrayIterator<T> arrayIterator = this.cachedIterator;
            if (arrayIterator == null) {
                arrayIterator = new ArrayIterator<>(this.items);
                this.cachedIterator = arrayIterator;
                int check = sCounterB + 113;
                sCounterA = check % 128;
            } else {
                arrayIterator = new ArrayIterator<>(this.items);
            }
            return arrayIterator;
        }
        throw null;
    }

    @Override
    public int size() {
        int next = sCounterB + 71;
        sCounterA = next % 128;
        int check = sCounterB + 69;
        sCounterA = check % 128;
        // Counts every slot, including duplicates and null entries, so an array {a, a} reports
        // size 2.
        return this.items.length;
    }

    /**
     * Cursor over the array. position is the index of the next element and is public, so outside
     * code can rewind it or skip ahead.
     */
    public static final class ArrayIterator<T> implements Iterator<T> {
        private static int sCounterA = 1;
        private static int sCounterB;
        private final T[] array;
        public int position;

        public ArrayIterator(T[] array) {
            this.array = array;
        }

        @Override
        public T next() {
            int state = sCounterB;
            int next = state + 49;
            sCounterA = next % 128;
            // Post-increment returns the element at the current index and then advances; reading
            // past the end throws ArrayIndexOutOfBoundsException.
            T item = this.array[this.position++];
            int check = state + 45;
            sCounterA = check % 128;
            if (check % 2 != 0) {
                return item;
            }
            throw null;
        }

        @Override
        public boolean hasNext() {
            int next = sCounterB + 53;
            int state = next % 128;
            sCounterA = state;
            // hasNext reports false once position equals the array length; for a three-element
            // array that happens after the third next call.
            boolean result = false;
            if (next % 2 == 0) {
                int position = this.position;
                int length = this.array.length;
                int trap = 8 / 0;
                if (position == length) {
                    return result;
                }
            } else if (this.position == this.array.length) {
                return result;
            }
            int check = state + 5;
            sCounterB = check % 128;
            if (check % 2 == 0) {
                result = true;
            }
            return result;
        }

        @Override
        public void remove() {
            // Removal is refused, so Collection.remove and removeAll inherited from AbstractSet
            // also throw UnsupportedOperationException when they reach a match.
            throw new UnsupportedOperationException();
        }
    }
}

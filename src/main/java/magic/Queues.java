/*
 * Two small FIFO queues behind a common Queue interface. LinkedQueue keeps items in a LinkedList
 * and refuses duplicates, and SynchronizedQueue runs each of its operations under one private
 * lock.
 */
package magic;

import java.util.LinkedList;

public final class Queues {

    public static class LinkedQueue<T> implements Queue<T> {
        private final LinkedList<T> items = new LinkedList<>();

        private boolean contains(T item) {
            return items.contains(item);
        }

        @Override
        public boolean offer(T item) {
            // The duplicate check is a linear equals scan, so offer costs O(n), and a rejected
            // duplicate returns false and leaves the order unchanged.
            if (contains(item)) {
                return false;
            }
            return items.add(item);
        }

        @Override
        public T poll() {
            // Returns null when the queue is empty.
            return items.poll();
        }

        @Override
        public void destroy() {
            items.clear();
        }
    }

    public static class SynchronizedQueue<T> extends LinkedQueue<T> {

        /**
         * Only the three overrides below take this lock.
         */
        private final Object lock = new Object();

        @Override
        public boolean offer(T item) {
            synchronized (lock) {
                // Holding the lock across super.offer makes the contains check and the add one
                // step, so two threads cannot both insert the same item.
                return super.offer(item);
            }
        }

        @Override
        public T poll() {
            synchronized (lock) {
                return super.poll();
            }
        }

        @Override
        public void destroy() {
            synchronized (lock) {
                super.destroy();
            }
        }
    }

    public interface Queue<T> {
        boolean offer(T item);

        T poll();

        void destroy();
    }
}

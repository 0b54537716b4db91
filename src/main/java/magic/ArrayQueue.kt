/*
 * Holds elements in a power-of-two array addressed by head and tail indices that wrap with a bit
 * mask. addLast writes at tail, and removeFirst reads and clears at head. When an add makes tail
 * reach head, the array is doubled at once, so head == tail only ever means empty.
 */
package magic

/**
 * A minimal ring-buffer queue that doubles its capacity when full.
 */
internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        // Infix `and` binds looser than `-`, so this is (tail + 1) masked with size - 1; with size
        // 16, tail 15 wraps to 0.
        tail = (tail + 1) and elements.size - 1
        if (tail == head) grow()
    }

    private fun grow() {
        val n = elements.size
        val newElements = arrayOfNulls<Any?>(n shl 1)
        // Example: size 16 and head 5 copy slots 5..15 to 0..10, then slots 0..4 to 11..15,
        // leaving head 0 and tail 16 in a 32-slot array.
        elements.copyInto(newElements, 0, head, n)
        elements.copyInto(newElements, n - head, 0, head)
        elements = newElements
        head = 0
        tail = n
    }

    fun removeFirst(): T? {
        if (head == tail) return null
        val element = elements[head]
        // Clearing the slot drops the queue's reference to the removed element.
        elements[head] = null
        head = (head + 1) and elements.size - 1
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    fun isEmpty(): Boolean = head == tail

    fun clear() {
        head = 0
        tail = 0
        // The array is replaced at its current size, so capacity gained by grow is kept after
        // clearing.
        elements = arrayOfNulls<Any>(elements.size)
    }
}

/*
 * Exposes a map-like backing object as a mutable entry set by forwarding size, clear, emptiness,
 * iteration, lookup and removal to members of that backing object. The single-entry add and bulk
 * addAll always throw UnsupportedOperationException. The bulk removeAll and retainAll first call
 * backing.n() and then run the inherited logic from AbstractEntrySet.
 */
package magic

internal class BuilderEntrySet<K, V>(val backing: kotlin.collections.builders.c<K, V>) : AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {

    override val entryCount: Int get() = backing.size

    override fun clear() = backing.clear()

    /**
     * Entries cannot be inserted through this view; any call throws.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = backing.u()

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.p(elements)

    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.q(element)

    override fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean = backing.K(element)

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // backing.n() runs before the inherited bulk logic iterates and removes entries.
        backing.n()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.n()
        return super.removeAll(elements)
    }
}

/*
 * Declares inline-only maxOf and minOf overloads for Int and Long pairs. Each forwards to a
 * function in kotlin.comparisons.h, and the body is inlined at every call site.
 */
package magic

@UsesMarker(markerClass = [kotlin.j::class])
@SinceKotlin("1.5")
@kotlin.internal.InlineOnly
public inline fun maxOf(a: Int, b: Int): Int = kotlin.comparisons.h.b(a, b)

@UsesMarker(markerClass = [kotlin.j::class])
@SinceKotlin("1.5")
@kotlin.internal.InlineOnly
public inline fun maxOf(a: Long, b: Long): Long = kotlin.comparisons.h.j(a, b)

@UsesMarker(markerClass = [kotlin.j::class])
@SinceKotlin("1.5")
@kotlin.internal.InlineOnly
public inline fun minOf(a: Int, b: Int): Int = kotlin.comparisons.h.n(a, b)

@UsesMarker(markerClass = [kotlin.j::class])
@SinceKotlin("1.5")
@kotlin.internal.InlineOnly
public inline fun minOf(a: Long, b: Long): Long = kotlin.comparisons.h.v(a, b)

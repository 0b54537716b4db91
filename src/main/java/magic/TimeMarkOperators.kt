/*
 * Declares compareTo and minus operators between two TimeMarks that cannot be compiled against,
 * because their ERROR-level deprecation rejects every call. If a body is ever reached, it throws
 * Error.
 */
package magic

import kotlin.time.Duration
import kotlin.time.TimeMark

/**
 * This method is disallowed.
 */
@Deprecated(
    "Comparing one TimeMark to another is not a well defined operation " +
            "because these time marks could have been obtained from the different time sources.",
    level = DeprecationLevel.ERROR
)
/**
 * Inline-only, so any call site would receive the throwing body directly.
 */
@TimeApiMarker
@kotlin.internal.InlineOnly
@SinceKotlin("1.3")
public inline operator fun TimeMark.compareTo(other: TimeMark): Int =
    throw Error("Operation is disallowed.")

/**
 * This method is disallowed.
 */
@Deprecated(
    "Subtracting one TimeMark from another is not a well defined operation " +
            "because these time marks could have been obtained from the different time sources.",
    level = DeprecationLevel.ERROR
)
/**
 * A plain Error is thrown rather than returning a Duration, so no value is ever produced.
 */
@TimeApiMarker
@kotlin.internal.InlineOnly
@SinceKotlin("1.3")
public inline operator fun TimeMark.minus(other: TimeMark): Duration =
    throw Error("Operation is disallowed.")

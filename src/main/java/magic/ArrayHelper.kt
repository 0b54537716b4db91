/*
 * Builds a zero-length nullable array typed by the reified parameter.
 */
package magic

inline fun <reified T> emptyArray(): Array<T?> {
    return arrayOfNulls<T>(0)
}

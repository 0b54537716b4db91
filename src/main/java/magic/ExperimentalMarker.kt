/*
 * Declares an annotation for classes, constructors, functions and properties, kept in binaries and
 * documented.
 */
package magic

@MetaMarker
@SinceKotlin("1.1")
@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
public annotation class ExperimentalMarker

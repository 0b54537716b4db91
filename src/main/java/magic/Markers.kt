/*
 * Empty types and an annotation; they declare nothing to implement.
 */
package magic

/** Marker types that carry no members. */
interface FunctionBase<out R>
annotation class MetaMarker
interface Observer
interface Disposable
interface RequestCallback
interface ChangeEvent
interface ConfigSource

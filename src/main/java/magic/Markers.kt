package magic

/** Marker types that given files name and that carry no members. */
interface FunctionBase<out R>
annotation class MetaMarker
interface Observer
interface Disposable
interface RequestCallback
interface ChangeEvent
interface ConfigSource

package magic

/** Nullness marks that the bindings put on fields and parameters. */
annotation class NonNull
annotation class Nullable
annotation class NonNull2
annotation class Nullable2

/** The component type the bindings pass on to the data-binding run time. */
interface DataBindingComponent : androidx.databinding.DataBindingComponent
interface BindingComponent : DataBindingComponent

/** The default component: the app sets none. */
object DataBindingDefaults {
    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null
}

object BindingComponents {
    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null
}

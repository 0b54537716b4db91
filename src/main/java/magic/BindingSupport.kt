package magic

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

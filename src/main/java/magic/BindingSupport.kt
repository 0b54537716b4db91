package magic

import androidx.databinding.DataBindingComponent

/** The default component: the app sets none. */
object DataBindingDefaults {
    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null
}

object BindingComponents {
    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null
}

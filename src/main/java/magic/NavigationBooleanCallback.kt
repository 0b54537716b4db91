/*
 * Each call to a() invokes the wrapped BooleanProvider and returns its result.
 */
package magic

import androidx.navigation.ui.d

internal class NavigationBooleanCallback(private val callback: BooleanProvider<Boolean>) : d.c {
    override fun a(): Boolean = callback()
}

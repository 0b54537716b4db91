/*
 * A shared callback that does nothing when invoked.
 */
package com.example.droidplugindemo.page.dp_list

/** 不做任何动作的回调 */
object NoOpAction : () -> Unit {

    fun doNothing() {}


    override fun invoke() {
        doNothing()
    }
}

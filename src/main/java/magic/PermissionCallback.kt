/*
 * Two callback interfaces; both permission results take lists that may be null.
 */
package magic

/** The answer to a permission request. */
interface PermissionCallback {
    fun onGranted(grantedList: List<String>?)
    fun onDenied(deniedList: List<String>?)
}

/** Told when a list's select-all state changes. */
interface SelectAllListener {
    fun onSelectAllChanged(selectAll: Boolean)
}

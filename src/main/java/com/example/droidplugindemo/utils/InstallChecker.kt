/*
 * Asks PackageManager for the package's info. A lookup that throws NameNotFoundException counts as
 * not installed, and a null name returns false without a lookup. instance() hands out one shared
 * checker.
 */
package com.example.droidplugindemo.utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app is installed on the device itself. */
class InstallChecker private constructor() {
    fun isInstalled(context: Context, packageName: String?): Boolean = try {
        packageName != null && context.packageManager.getPackageInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private val checker = InstallChecker()

        @JvmStatic
        fun instance() = checker
    }
}

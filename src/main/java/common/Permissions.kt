package common

import android.content.Context
import app.fragment.AppUtils

/** The storage permissions that picking media needs ([AppUtils]'s storage checks). */
object Permissions {
    @JvmStatic
    fun hasPermissions(context: Context): Boolean = AppUtils.hasStoragePermissions(context)

    @JvmStatic
    fun requiredPermissions(): Array<String> = AppUtils.getLegacyStoragePermissions()
}

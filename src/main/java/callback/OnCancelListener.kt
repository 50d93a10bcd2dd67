package callback

/** Told when the user turns a permission dialog down (AppNavigator.createPermissionDialog). */
fun interface OnCancelListener {
    fun onCancel()
}

package callback

/** Told when the user allows what a permission dialog asks (AppNavigator.createPermissionDialog). */
fun interface OnAllowListener {
    fun onAllow()
}

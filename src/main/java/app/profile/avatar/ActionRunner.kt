package app.profile.avatar

/**
 * Wraps launchNext on the given ClockActivity as a no-argument function.
 */
internal class ActionRunner(private val action: ClockActivity) : () -> Unit {
	override fun invoke() {
		ClockActivity.DEFAULT_MODE
		action.launchNext()
	}
}

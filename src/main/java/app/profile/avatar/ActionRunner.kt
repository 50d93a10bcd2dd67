package app.profile.avatar

/**
 * Wraps the given ClockActivity's next step (startHomeActivity) as a no-argument function.
 */
internal class ActionRunner(private val action: ClockActivity) : () -> Unit {
	override fun invoke() {
		ClockActivity.DEFAULT_MODE
		action.startHomeActivity()
	}
}

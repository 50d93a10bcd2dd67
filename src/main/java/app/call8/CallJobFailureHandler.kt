/*
 * Sets the fragment's loginFuture to null when invoked, ignoring the throwable.
 */
package app.call8

class CallJobFailureHandler(private val call: InputFragment) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        call.loginFuture = null
    }
}

/*
 * Marks the home activity as an anchor when invoked.
 */
package app.home

class FlagSetter(private val activity: HomeActivity) : () -> Unit {

    @Override
    override fun invoke() {
        activity.isAnchor = true
    }
}

/*
 * No-argument callback that calls openDialog on the fragment it was built with.
 */
package app.profile

class RefreshFunctionRef(private val receiver: MeFragment) : () -> Unit
{

    override fun invoke()
    {
        receiver.openDialog()
    }
}

/*
 * For non-null reward data, shows SignRewardFragment with the dialog's argument, or an empty
 * string if that is null. dialogInstance is then dismissed whether or not data arrived.
 */
package app.signin3

import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData

internal class RewardHandler(private val owner: SignInDialogFragment) : (SignRewardData?) -> Unit {
    override fun invoke(reward: SignRewardData?) {
        reward?.let { data ->
            SignRewardFragment.FragmentLauncher.show(
                owner.activity,
                data,
                owner.argument.value ?: "",
                decodeText("wmkrcmr")
            )
        }
        owner.dialogInstance?.dismiss()
    }
}

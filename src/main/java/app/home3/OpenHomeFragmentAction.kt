/*
 * On click, builds a HomeFragment whose arguments carry the owner's room id. It hides whatever
 * fragment fills the container, then either shows a fragment already under the tag or adds the new
 * one. The transaction goes on the back stack, and any exception during it is logged rather than
 * thrown.
 */
package app.home3

import android.os.Bundle
import android.util.Log
import android.view.View
import app.strings.StringTable
import com.syradex.lite.vibe.app.R

internal class OpenHomeFragmentAction(
    val owner: SettleFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Hide the current fragment and show or add the target fragment
        val fragmentName = HomeFragment::class.java.simpleName
        // Created on every click. It is simply discarded when a fragment with the tag already
        // exists and is shown instead.
        val fragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putString(decodeShifted("glerripcmh"), owner.roomId)
            }
        }
        owner.hostActivity.supportFragmentManager?.let { fragmentManager ->
            try {
                val transaction = fragmentManager.beginTransaction()

                val pepoly = decodeShifted("EyhmirgiGsrxvmfyxiJvekqirx")
                val currentFragment = fragmentManager.findFragmentById(R.id.lnp)
                currentFragment?.let {
                    transaction.hide(it)
                }

                // ifEmpty falls back to the class's simple name only when the decoded tag is
                // empty. The same tag is used for lookup, add and back stack, so later clicks find
                // this fragment.
                val targetFragment = fragmentManager.findFragmentByTag(pepoly.ifEmpty { fragmentName })
                if (targetFragment != null) {
                    transaction.show(targetFragment)
                } else {
                    transaction.add(R.id.lnp, fragment, pepoly.ifEmpty { fragmentName })
                }
                transaction
                    .addToBackStack(pepoly.ifEmpty { fragmentName })
                    .commitAllowingStateLoss()
            } catch (e: Exception) {

                Log.e(StringTable.decode("JvekqirxYxmpw"), StringTable.decode("ehhJvekqirx[mxlFegoWxego ivvsv ") + e)
            }
        }
    }
}

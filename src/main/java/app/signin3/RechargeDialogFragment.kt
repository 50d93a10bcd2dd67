/*
 * Bottom dialog that embeds a DailyTaskFragment and forwards its own entrance and placement
 * arguments plus one fixed value built by a character shift. The companion show method either
 * reveals an instance already found by tag or creates a new one with those two arguments.
 * setupView then places the task fragment in the container. The window spans the full width, is
 * 500 dp tall, sits at the bottom and is not dimmed.
 */
package app.signin3

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.syradex.lite.vibe.app.R
import dailytask.ui.DailyTaskFragment
import app.binding2.PickerBinding
import app.ui5.BaseBottomDialog
import strings.StringTable
import app.fragment.AppUtils as ActivityChecker

class RechargeDialogFragment : BaseBottomDialog() {
    private lateinit var binding: PickerBinding
    /**
     * Both arguments read lazily; null arguments or a missing key end up as an empty string.
     */
    private val entrance by lazy {
        arguments?.getString(StringTable.trdGetString("jvsq"), StringTable.trdGetString("")) ?: ""
    }
    private val placement by lazy {
        arguments?.getString(StringTable.trdGetString("pmzicmh"), StringTable.trdGetString("")) ?: ""
    }

    /**
     * Converts 500 dp to pixels and truncates the fraction.
     */
    override fun getWindowHeight(): Int = ActivityChecker.dipToPxFloat(500).toInt()

    override fun getBinding(): ViewDataBinding? {
        // Stored in the lateinit field and bound to this fragment as its selected item.
        binding = PickerBinding.inflate(layoutInflater)
        binding.setSelectedItem(this)
        return binding
    }

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowWidth(): Int = android.view.WindowManager.LayoutParams.MATCH_PARENT

    override fun setupView() {
        val transaction = childFragmentManager.beginTransaction()
        val entrance = entrance
        // Shift each printable character back by 37 within the printable ASCII range
        val chars = CharArray(11)
        // Same shift-back-by-37 loop as elsewhere, giving the value passed under the third key.
        for (i in 0 until 11) {
            var code = "vssqcvi{evh"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val decodedValue = String(chars)
        val placement = placement
        val fragment = DailyTaskFragment()
        fragment.arguments = Bundle().apply {
            putString(StringTable.trdGetString("jvsq"), entrance)
            putString(StringTable.trdGetString("wgiri"), decodedValue)
            putString(StringTable.trdGetString("pmzicmh"), placement)
        }
        // replace removes whatever already sits in the container, so rerunning setupView does not
        // stack copies; commit runs asynchronously.
        transaction.replace(R.id.ic1, fragment)
        transaction.commit()
    }

    companion object FragmentLauncher {
        fun show(
            activity: FragmentActivity?,
            placement: String,
            entrance: String
        ) {
            // The "!= false" test treats a null activity as finishing, so activity is known
            // non-null by the isDestroyed check.
            if (activity?.isFinishing != false || activity.isDestroyed) return
            val fm = activity.getSupportFragmentManager()
            val transaction = fm.beginTransaction()
            val existing = fm.findFragmentByTag(StringTable.trdGetString("YwivXewoHmepsk"))
            // An existing dialog is only shown again, so the new placement and entrance are not
            // applied to it.
            if (existing != null) {
                transaction.show(existing)
            } else {
                val rechargeDialogFragment = RechargeDialogFragment()
                rechargeDialogFragment.arguments = Bundle().apply {
                    putString(StringTable.trdGetString("pmzicmh"), placement)
                    putString(StringTable.trdGetString("jvsq"), entrance)
                }
                transaction.add(rechargeDialogFragment, StringTable.trdGetString("YwivXewoHmepsk"))
            }
            // Runs at once so a second quick call finds the tag and does not add a duplicate.
            transaction.commitNowAllowingStateLoss()
        }
    }
}

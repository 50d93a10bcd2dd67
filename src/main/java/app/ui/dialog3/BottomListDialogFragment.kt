package app.ui.dialog3

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.activity.AppResources
import logging.Logger
import common.setThrottledClickListener
import app.databinding.ListBinding
import app.strings.ReviewConfig
import app.ui.bottomlist.BottomListItemModel
import app.ui5.BaseBottomDialog
import app.ui5.setOnItemClick
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction

class BottomListDialogFragment: BaseBottomDialog() {

    companion object {
        private val defaultValue: Int = 0

        /**
         * Returns null and starts no transaction when the activity is null, finishing or
         * destroyed.
         */
        fun show(activity: FragmentActivity?, heightFraction: Float): BottomListDialogFragment? {
            if (activity == null || activity.isFinishing || activity.isDestroyed)
                return null

            val fm = activity.supportFragmentManager
            val ft = androidx.fragment.app.g(fm)

            val tag = ReviewConfig.decodeString("FsxxsqPmwxHmepsk")
            // A fragment already registered under this tag is returned instead of a second one
            // being added.
            var fragment = fm.findFragmentByTag(tag)
            if (fragment !=  null) {
                Logger.debug(ReviewConfig.decodeString("FsxxsqPmwxHmepsk"), ReviewConfig.decodeString("wls{Hmepsk wls{"))
                ft.kJ(fragment)
            }
            else {
                fragment = BottomListDialogFragment()
                // The fraction goes in the arguments bundle, which is kept when the fragment is
                // recreated.
                fragment.arguments = Bundle().apply {
                    putFloat(shiftDecode("oi}chmqceqsyrx"), heightFraction)
                }
                Logger.debug(ReviewConfig.decodeString("FsxxsqPmwxHmepsk"), ReviewConfig.decodeString("wls{Hmepsk ehh"))
                ft.eI(0, fragment, ReviewConfig.decodeString("FsxxsqPmwxHmepsk"), 1)
            }
            ft.i5(true, true)
            // Returns null if a fragment of another type holds the tag.
            return fragment as? BottomListDialogFragment
        }
    }

    private val title: String = AppResources.getStringById(R.string.s_u)
    private lateinit var binding: ListBinding
    var actions: List<BottomListAction>? = null
    var onCloseClick: (() -> Unit)? = null
    private val adapter = BottomListItemModel(null)
    private val heightFraction by lazy {
        // The key must match the one written in show; with no arguments this falls back to 0.
        arguments?.getFloat(shiftDecode("oi}chmqceqsyrx")) ?: defaultValue.toFloat()
    }

    override fun setupView() {
        binding.apply {
            list.adapter = adapter
            adapter.submitList(actions)
            // A null actions list or an out-of-range position does nothing. Only an action whose
            // canClick check returns true runs, and the dialog then dismisses.
            list.setOnItemClick(true) { view, position ->
                val action = actions?.getOrNull(position)
                if (true == action?.canClick?.value) {
                    action.action.invoke(view)
                    dismiss()
                }
            }
        }
    }

    override fun observeData() = Unit

    override fun getGravity(): Int = Gravity.BOTTOM
    /**
     * The fraction passed to show becomes the window's dim amount, which the window API expects
     * between 0 and 1.
     */
    override fun getDimAmount(): Float = heightFraction

    override fun getBinding(): ViewDataBinding? {
        // binding is lateinit, and setupView reads it, so setupView throws if this has not run
        // yet.
        binding = ListBinding.inflate(layoutInflater)
        binding.item = this
        binding.titleView.setThrottledClickListener {
            // Only the callback is notified here. The dialog itself is not dismissed.
            onCloseClick?.invoke()
        }
        return binding
    }

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
}

/**
 * Shifts every printable ASCII character back by four places, wrapping around within the 94 printable characters.
 */
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Characters outside 33..127 pass through unchanged.
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            // Only codes 33..36 go negative. For example, '!' (33) gives -4, which wraps to 90, so
            // the result is 123 '{'.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

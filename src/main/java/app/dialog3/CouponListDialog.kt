/*
 * Displays a 300dp-wide, centered, undimmed dialog listing the rewards of a PopupMessage that is
 * read lazily from the arguments. initViews attaches click listeners to the icon and title and
 * clears the dismiss callback. setupView builds a grid of up to three columns backed by
 * PhotoInfoAdapter. setupView needs the arguments to carry the PopupMessage, because it
 * dereferences couponLazy with !!.
 */
package app.dialog3

import app.ui5.BaseBottomDialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.BaseSheetBinding
import app.feed.PhotoInfoAdapter
import app.fragment.DeviceUtils as ActivityChecker
import app.ext.dpToPx
import app.popup2.PopupMessage

class CouponListDialog : BaseBottomDialog() {

    private lateinit var binding: BaseSheetBinding

    override fun getBinding(): ViewDataBinding {
        binding = BaseSheetBinding.inflate(layoutInflater)
        // If the activity is gone, the dialog dismisses but still returns the inflated binding,
        // since the method needs a non-null result.
        if (ActivityChecker.isActivityGone(activity)) {
            dismiss()
            return binding
        }
        return binding
    }

    override fun observeData() {
    }

    override fun initViews() {
        val icon = binding.mIcon
        icon.setOnClickListener(CouponIconClickListener(icon, this))

        val title = binding.mTitle
        title.setOnClickListener(CouponTitleClickListener(title, this))

        // Replaces any earlier dismiss callback with one that does nothing.
        onDismissCallback = {}
    }

    override fun setupView() {

        // The column count is the reward count capped at 3: two rewards give two columns, and
        // seven give three.
        val size = if (couponLazy!!.rewardList.size < 3) couponLazy!!.rewardList.size else 3
        binding.mRecycler.layoutManager = GridLayoutManager(context, size)
        binding.mRecycler.adapter = adapter
        adapter.setNewData(couponLazy!!.rewardList)
    }


    private val couponLazy: PopupMessage? by lazy {
        val args = arguments
        // Without arguments the value is null. Otherwise the serializable stored under the decoded
        // key is cast to a nullable PopupMessage.
        val serializable = if (args != null) {
            // Decode the argument key
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var charCode = "tstytchexe"[i].code
                if (charCode <= 127 && charCode >= 33) {
                    charCode -= 37
                    var shifted = charCode % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charCode = shifted + 33
                }
                chars[i] = charCode.toChar()
            }
            args.getSerializable(String(chars))
        } else {
            null
        }
        serializable as PopupMessage?
    }

    /**
     * NONE skips locking, so the adapter must first be touched from a single thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { PhotoInfoAdapter() }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowWidth(): Int {
        return 300.dpToPx()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/*
 * Shows a centered, dimmed VIP card promotion dialog with the promotion's reward items in a grid
 * and the coin amount as footer text. The promotion is read lazily from the fragment arguments.
 * getBinding inflates the layout, setupView splits totalList into one coin entry and the valid
 * non-coin items, and initViews wires the open and dismiss listeners. initData clears a stored
 * preference flag only while the host activity is still alive.
 */
package app.vipcard

import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.ClickUtils
import app.avatar2.VipCardPromotionViewModel
import app.binding2.DialogBinding2
import app.decoration.SpacingItemDecoration
import app.feed.ItemListBinder
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.ext.dipToPxInt
import app.ui5.BaseBottomDialog
import app.ui6.ViewUtils as TextGradientUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ItemList
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion
import java.text.DecimalFormat

/**
 * VIP card promotional dialog.
 * Displays the promotion's reward items in a grid and prompts user to open VIP card.
 */
class VipCardDialog : BaseBottomDialog() {

    private lateinit var binding: DialogBinding2

    private val promotion: VipCardPromotion? by lazy {
        arguments?.getParcelable<Parcelable>(String(decodeShifted("hexe"))) as? VipCardPromotion
    }

    private val adapter by lazy { ItemListBinder() }

    override fun getBinding(): ViewDataBinding {
        binding = DialogBinding2.inflate(layoutInflater)

        val vm = ViewModelProvider(this).get<VipCardPromotionViewModel>()
        // If the host activity is gone, the dialog dismisses itself but still returns the inflated
        // binding, since the method must return one.
        if (DeviceUtils.isActivityGone(activity)) {
            dismiss()
            return binding
        }

        return binding
    }

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.CENTER

    // Dim (scrim) amount behind the dialog; higher means darker
    override fun getDimAmount() = 0.6f

    /**
     * The gradient is applied before the empty check, so it is set even when the promotion has no
     * items.
     */
    override fun setupView() {
        TextGradientUtils.setGradient(binding.gradientTextView, R.color.cuo, R.color.cuc, false)
        // A null promotion, a null list and an empty list all return here, leaving the grid
        // without an adapter and the footer as inflated.
        if (promotion?.totalList.isNullOrEmpty()) return

        var coinItem: ItemList? = null
        val validItems = ArrayList<ItemList>()

        // The coin entry is shown as text; other valid items go into the grid
        promotion?.totalList?.forEach { item ->
            if (item.isCoin()) {
                // If several coin entries exist, the last one in the list is used.
                coinItem = item
            } else {
                // Invalid non-coin items are dropped, but a coin entry is used for the footer
                // whether or not it is valid.
                if (item.itemValid) {
                    validItems.add(item)
                }
            }
        }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // The span count comes from the whole list, with coin and invalid items included, clamped
        // to 1..3. Five entries give 3 columns, and two entries where one is the coin still give 2
        // columns for a single grid item. The !! holds because the empty check above has already
        // returned on null or empty.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), promotion!!.totalList!!.size.coerceIn(1, 3))
        recyclerView.addItemDecoration(SpacingItemDecoration(dipToPxInt(8)))
        adapter.setItems(validItems)

        // The footer text is null when there is no coin item or its amount is null. Amounts up to
        // 999 print as is, while larger ones go through the DecimalFormat pattern, with plain
        // toString as the fallback if formatting fails.
        binding.footerView.text = coinItem?.itemAmount?.let { amount ->
            if (amount <= 999) amount.toString()
            else try {
                DecimalFormat(String(decodeShifted("'0'''"))).format(amount) ?: amount.toString()
            } catch (e: Exception) {
                amount.toString()
            }
        }
    }

    override fun initViews() {
        // Opens the VIP card page
        ClickUtils.setOnClickCallback(binding.titleView, VipCardPromoClickListener(this))

        // Dismisses the dialog
        ClickUtils.setOnClickCallback(binding.imageView, DismissClickListener(this))
    }

    override fun initData() {
        // Clears a stored flag while the activity is alive
        if (DeviceUtils.isActivityGone(activity)) return
        // Runs only when the activity check above passes, writing false under the decoded key.
        PrefsStore.putBoolean2(String(decodeShifted("zmtctvsqsxmsr")), false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

// Shifts printable ASCII characters of an encoded literal back to their plain form
private fun decodeShifted(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

/*
 * Shows a centered campaign popup driven by a CommonCampaignDialogCmd that is read lazily from the
 * fragment arguments. getBinding inflates the layout and paints a rounded background in the
 * command's colour. initViews makes the title and close icon dismiss the dialog. initData
 * publishes the command to commandFlow and starts runCampaignDialogJob, and setupView fills a grid
 * of rewards. Because binding is lateinit, initViews and setupView must run only after getBinding
 * has assigned it.
 */
package app.dialog3

import app.ui5.BaseBottomDialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.syradex.lite.vibe.app.args.getDeriveValue
import app.binding2.DialogBinding
import ui.decoration.GridSpacingItemDecoration as SpaceItemDecoration
import com.syradex.lite.vibe.app.feed.PermissionItems
import app.fragment.DeviceUtils as ActivityChecker
import app.ext.dipToPx
import app.ext.dpToPx
import app.livedata.SafeLiveData
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.syradex.lite.vibe.app.shape.ShapeDrawableBuilder
import common.setOnThrottledClickListener
import kotlinx.coroutines.launch

class CampaignDialog : BaseBottomDialog() {

    private lateinit var binding: DialogBinding
    override fun getBinding(): ViewDataBinding {
        binding = DialogBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        // Rounded rectangle background filled with the campaign colour
        val root = binding.rootLayout
        val shape = ShapeDrawableBuilder(ShapeDrawableBuilder.Shape.RECTANGLE)
        val corners = ShapeDrawableBuilder.Corners()
        // The 14 dip corner radius is converted to pixels, so the rounding scales with screen
        // density.
        corners.radius = 14f.dipToPx()
        shape.corners = corners
        val solid = ShapeDrawableBuilder.Solid()
        // Falls back to white when the command is missing or parseBackgroundColor gives null.
        solid.color = command?.parseBackgroundColor() ?: Color.WHITE
        shape.solid = solid
        root.background = shape.build()

        // When the host activity is already gone, the dialog dismisses itself but still returns
        // the inflated binding, because this method must hand back a non-null binding.
        if (ActivityChecker.isActivityGone(activity)) {
            dismiss()
            return binding
        }
        return binding
    }

    override fun initViews() {
        binding.headerTitle.setOnThrottledClickListener { dismiss() }

        binding.closeIcon.setOnThrottledClickListener { dismiss() }

    }

    override fun initData() {
        if (ActivityChecker.isActivityGone(activity)) return
        commandFlow.value = command
        // The job runs in the dialog's lifecycle coroutine scope, so it is cancelled once that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch { runCampaignDialogJob(this@CampaignDialog) }
    }


    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float = 0.6f

    override fun getGravity(): Int = Gravity.CENTER

    private val adapter by lazy { PermissionItems.CampaignRewardBinder(command?.itemBackgroundImg) }

    /**
     * Null when the dialog has no arguments. Whatever getDeriveValue returns is cast to the
     * nullable command type, so a null result passes through.
     */
    private val command: CommonCampaignDialogCmd? by lazy {
        arguments?.let { args ->
            // Decode the argument key
            val chars = CharArray(4)
            // Each printable ASCII code from 33 to 127 is moved down 37 and wrapped into 33..126.
            // For example, code 35 becomes -2, the negative remainder is lifted to 92, and the
            // result is 125.
            for (i in 0 until 4) {
                var charCode = "hexe"[i].code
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
            getDeriveValue(chars, args) as CommonCampaignDialogCmd?
        }
    }


    override fun setupView() {
        // The list is only configured when the command has a non-empty reward list.
        command?.rewards?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.itemList.apply {
                this.adapter = this@CampaignDialog.adapter
                // One column for a single reward and two for two or more, so five rewards give a
                // two-column grid.
                layoutManager = GridLayoutManager(requireContext(), list.size.coerceIn(1, 2))
                addItemDecoration(SpaceItemDecoration(8.dpToPx()))
            }
            adapter.submitList(command?.rewards)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Starts as null and holds the command once initData has run.
     */
    private val commandFlow = SafeLiveData<CommonCampaignDialogCmd?>(null)

    companion object {
        const val INITIAL_VALUE = 0
    }
}

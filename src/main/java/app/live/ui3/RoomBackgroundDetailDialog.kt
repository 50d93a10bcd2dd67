/*
 * Shows a full-screen bottom dialog that previews a room background item described by its
 * parcelable arguments, and lets the user wear it through a BagViewModel owned by the parent
 * fragment or activity. setupView closes at once when no bag id is stored. Otherwise it sends an
 * analytics event, rounds a container's corners, loads the detail image and any animation, and
 * sets the two status labels by comparing the worn item id with the argument's item id.
 * observeData collects the view model's events while the view lives and turns each known status
 * into a toast, closing only on Done. Closing the dialog stops animation playback.
 */
package app.live.ui3

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.bundle.readParcelableArgument
import app.ui5.BaseBottomDialog
import app.image3.ImageLoader
import com.bumptech.glide.load.DataSource as ImageResource
import app.live.background.BagIntent
import app.bag3.BagViewModel
import app.bag3.ResultState
import app.offline.GarveFenHelper
import app.strings.decodeString
import app.text.EventSender
import app.tracking.putNonEmptyTwoMappings
import app.user.UserRepository
import app.ext.dipToPx
import app.ext.gone
import app.ext.visible
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch

class RoomBackgroundDetailDialog : BaseBottomDialog() {
    override fun getLayoutRes(): Int = R.layout.ojy

    override fun getWindowHeight(): Int =
        WindowManager.LayoutParams.MATCH_PARENT
    override fun getWindowWidth(): Int =
        WindowManager.LayoutParams.MATCH_PARENT

    // Read from the arguments on every access; the bundle key is decoded character by character
    val params: RoomBackgroundDetailDialogParams?
        get() {
            // Without arguments this returns null, and every caller uses safe calls, so missing
            // arguments give null item ids and urls.
            val bundle = arguments ?: return null
            val key = CharArray(6)
            for (i in 0 until 6) {
                var code = "teveqw"[i].code
                // Only codes in the printable band 33..127 are remapped through DB.hW; any other
                // character is copied unchanged.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // A negative result is wrapped by adding 94, which keeps the final code at 33
                    // or above once 33 is added back.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                key[i] = code.toChar()
            }
            return readParcelableArgument(key, bundle) as RoomBackgroundDetailDialogParams?
        }

    // Shared with the parent fragment, or the activity when there is no parent
    private val vm1 by viewModels<BagViewModel>(
        ownerProducer = { parentFragment ?: requireActivity() },
        extrasProducer = { (parentFragment ?: requireActivity()).defaultViewModelCreationExtras },
        factoryProducer = { (parentFragment ?: requireActivity()).defaultViewModelProviderFactory },
    )

    override fun setupView() {
        // This guard runs before any listener or load is set up, so an empty stored bag id leaves
        // nothing bound before the dialog closes.
        if (vm1.storedBagId.isEmpty()) {
            dismiss()
            return
        }

        val eventSource = "vizmi{".decodeString()
        val eventScene = (if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv").decodeString()
        // A missing params or item id falls back to a decoded default, so the event is still
        // built.
        val eventItemSource = params?.itemId ?: "".decodeString()
        val eventSourceMessage = UserRepository.getUserInfo2()?.levelV2?.toString() ?: "".decodeString()
        val eventSourceUserId = "".decodeString()
        val event = AnalyticsTracker("vssqcfegokvsyrh".decodeString()).apply {
            putNonEmptyTwoMappings("izirxcegxmsr", this, eventSource, "vspi", eventScene)
            putNonEmptyTwoMappings("fegokvsyrhcmh", this, eventItemSource, "{iepxlcpizip", eventSourceMessage)
            putParam("viwypx".decodeString(), eventSourceUserId)
        }
        EventSender.send(event, false, 3)

        getView()?.findViewById<View>(R.id.fq9)?.apply {
            val radius = 9.6f.dipToPx()
            // A radius that converts to zero or less leaves the view unclipped.
            if (radius <= 0f) return@apply
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null || outline == null) return
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            // Without this flag the outline shapes only the shadow, and children would not be
            // clipped to the rounded rectangle.
            clipToOutline = true
        }
        // Taps on the root close the dialog; children with their own click listeners take their
        // taps first.
        getView()?.setThrottledClickListener {
            dismiss()
        }

        val loadingIndicator = getView()?.findViewById<ImageView>(R.id.li_)

        getView()?.findViewById<ImageView>(R.id.l9t)?.apply {
            // Giving the image a click listener makes it consume taps, so tapping the picture does
            // not reach the root's closing listener.
            setOnClickListener(NoOpClickListener())
            ImageLoader.loadWithFallbackDefaults(
                requireContext(),
                this,
                params?.detailUrl,
                loadCallback = object : ImageLoader.LoadCallback {
                    // A failed load shows an error toast and closes the dialog, so a broken
                    // preview never stays on screen.
                    override fun onLoadError(e: GlideException?) {
                        loadingIndicator?.gone(false)
                        ToastUtils.showShortRes(R.string.ss2)
                        dismiss()
                    }

                    override fun onResourceReady2(resource: ImageResource?) {
                        loadingIndicator?.gone(true)
                    }
                }
            )
        }

        val animView = getView()?.findViewById<AnimEffectView>(R.id.fiv)?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Null params count as an empty url, so the animation view's visibility follows the same
        // condition as the play call below.
        animView?.visible(!params?.animUrl.isNullOrEmpty())
        params?.animUrl?.takeIf { it.isNotEmpty() }?.let { animUrl ->
            animView?.apply {
                play(
                    1,
                    animUrl.hashCode().toString(),
                    animUrl,
                    loadViaGlide = false,
                )
            }
        }
        getView()?.findViewById<ImageView>(R.id.lh7)?.apply {
            setThrottledClickListener {
                dismiss()
            }
        }
        getView()?.findViewById<TextView>(R.id.iym)?.apply {
            // This label and the one below are passed opposite results of the same comparison, so
            // exactly one of them gets true.
            gone(vm1.wearingItemId != params?.itemId)
            setOnClickListener {
                // The result of this click comes back through vm1.events and is handled in
                // observeData.
                vm1.onIntent(BagIntent.WearingActionClick(params?.itemId))
            }
        }
        getView()?.findViewById<TextView>(R.id.itr)?.apply {
            gone(vm1.wearingItemId == params?.itemId)
        }

        onDismissCallback = {
            animView?.stopPlayback()
        }
    }

    override fun observeData() {
        // Collection is tied to the view lifecycle, so it is cancelled when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm1.events.collect { effect ->
                Logger.d("VssqFegokvsyrhHixempHmepsk".decodeString(), "gsppigx izirx ".decodeString() + effect)
                when (effect) {
                    // Only Done closes the dialog. Idle reuses the load-failure message and Busy
                    // shows its own, and both leave the dialog open. Other events are ignored.
                    ResultState.Status2.Done.INSTANCE -> {
                        ToastUtils.showShortRes(R.string.sav)
                        dismiss()
                    }

                    ResultState.Status2.Active.Idle.INSTANCE -> {
                        ToastUtils.showShortRes(R.string.ss2)
                    }

                    ResultState.Status2.Active.Busy.INSTANCE -> {
                        ToastUtils.showShortRes(R.string.mwq)
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}

/*
 * Shows a full-screen bottom dialog with a horizontal strip of CMS banners above a WebView that
 * loads the selected banner's page. setupView reads the banner list and initial bannerId from the
 * fragment arguments and marks the matching item selected. It then wires the list, the scroll
 * reporter and a click handler on the root, and loads the page. Tapping a banner changes the
 * selection and rebuilds the WebView. reportedBanners and layoutManager are public because
 * BannerScrollListener reads them on every scroll, and onDestroyView tears the WebView down and
 * clears the report state.
 */
package app.live.ui3

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.activity.OverlayPermission
import common.setThrottledClickListener
import app.audit.LiveWebDialog
import app.callback.OfflineWebViewClient
import app.databinding2.RecyclerCardBinding
import app.extensions.NullCastAssert
import app.ext.dipToPxInt
import app.home.gamelist.BannerAdapter2
import app.stats4.TimingTracker
import app.strings.decodeString
import app.ui5.BaseBottomDialog
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import com.syradex.lite.vibe.app.live.dialog.CmsWebViewWithBannerDialogParams
import java.lang.ref.WeakReference

class CmsBannerDialogFragment: BaseBottomDialog() {

    private  var binding: RecyclerCardBinding? = null
    private var webView: BaseWebView? = null
    private var selectedIndex: kotlin.Int = 0
    /**
     * Replaced in setupView; the adapter captures whatever list this holds when it is first
     * created, so it must be assigned before adapter.value is read.
     */
    var banners = emptyList<CmsBannerInfo>()
    private val params = lazy {
        arguments?.let { args ->
            // The argument key is stored obfuscated and restored at runtime
            val chars = CharArray(32)
            // Each character code in 33..127 is shifted down by 37 and wrapped into the 94 codes
            // starting at 33; other codes are copied as is. Example: code 34 gives -3, which wraps
            // to 91 and yields 124.
            for (i in 0 until 32) {
                var code = "Gqw[ifZmi{[mxlFerrivHmepskTeveqw"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            NullCastAssert<CmsWebViewWithBannerDialogParams>(String(chars), args)
        }
    }
    val layoutManager = lazy { LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }
    private val helper: TimingTracker by lazy { TimingTracker() }
    /**
     * Maps list position to whether its impression was already reported; shared with
     * BannerScrollListener and cleared when the view is destroyed, so a new view reports again.
     */
    val reportedBanners = mutableMapOf<Int, Boolean>()
    private val adapter = lazy {
        BannerAdapter2(R.layout.pce, banners).apply {
            // A tap re-flags every banner and redraws the whole list so the selection highlight
            // moves, then replaces the WebView with one loading the tapped banner.
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                updateSelection()
                notifyDataSetChanged()
                reloadBanner()
            }
        }
    }

    override fun getBinding(): ViewDataBinding? {
        binding = RecyclerCardBinding.inflate(layoutInflater)
        binding?.setDetail(this)
        return binding
    }

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        reportedBanners.clear()
        super.onDestroyView()
    }

    override fun setupView() {
        banners = params.value?.items ?: emptyList()
        // indexOfFirst yields -1 when no banner matches; then nothing is selected and getOrNull
        // returns null, so an empty URL is loaded.
        selectedIndex = banners.indexOfFirst { it.bannerId == params.value?.bannerId }
        updateSelection()

        binding!!.run {
            recyclerView.layoutManager = layoutManager.value
            recyclerView.adapter = adapter.value

            recyclerView.addOnScrollListener(BannerScrollListener(this@CmsBannerDialogFragment))

            root.setThrottledClickListener(DismissOnClick(this@CmsBannerDialogFragment))

        }
        reloadBanner()
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView() = BaseWebView(requireContext(), null).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        OverlayPermission.overlayPermissionLazy.invoke()
        webViewClient = OfflineWebViewClient(LiveWebViewClient(this@CmsBannerDialogFragment))
        val clientActivity = activity as? AppCompatActivity
        val client = dialog
        if (clientActivity != null && client != null) {
            RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java).bindWebView(WeakReference(clientActivity), this, client)
        }


    }
    private fun updateSelection() {
        banners.forEachIndexed { index, banner ->
            banner.select = selectedIndex == index
        }
    }

    private fun reloadBanner() {
        // Any exception while swapping or loading the WebView, including a null binding, is logged
        // rather than thrown.
        kotlin.runCatching {
            binding!!.card.removeAllViews()
            val view = createWebView()
            webView = view
            binding!!.card.addView(view)
            val bannerInfo = banners.getOrNull(selectedIndex)
            loadUrl(bannerInfo?.findRealUrl().orEmpty())
        }.onFailure{ e ->
            Logger.e(decodeString("Gqw[ifZmi{[mxlFerrivHmepsk"), decodeString("Jempih xs vipseh [ifZmi{"), e)
        }
    }

    private fun loadUrl(url: String) {
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter(decodeString("ferrivcjvsq"), params.value?.bannerFrom ?: decodeString(""))
            .build().toString()
        Logger.d(decodeString("Gqw[ifZmi{[mxlFerrivHmepsk"), decodeString("pseh[if,- svmkmrep>") + url + decodeString(" ri{Yvp>") + uri)
        webView?.loadUrl(uri, JsHelper.buildCommonParams())
        (layoutManager.value as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex,
            (resources.displayMetrics.widthPixels - dipToPxInt(96)) / 2)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

/*
 * Shows a WebViewFragment in a single frame. initData copies the page URL and title from intent
 * extras, using a decoded default when an extra is absent, and afterInitConfig swaps the fragment
 * into the frame container. The fragment reads pageUrl and pageTitle only on first access, so
 * initData must run before that or the defaults are captured.
 */
package com.syradex.lite.vibe.app.lib_commons.jsb

import androidx.databinding.kg_2
import androidx.fragment.app.commit
import com.syradex.lite.vibe.app.R
import app.databinding.FrameBinding
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import app.viewmodel2.WebViewFragment

class CommonWebActivity : BaseActivity() {
    private var pageUrl: String = ReviewConfig.decode("")
    private var pageTitle: String = ReviewConfig.decode("")

    override fun initData() {
        pageUrl = intent.getStringExtra(ReviewConfig.decode("yvp")) ?: ReviewConfig.decode("")
        pageTitle = intent.getStringExtra(ReviewConfig.decode("fkcgspsv")) ?: ReviewConfig.decode("")
    }

    override fun getLayoutId(): Int {
        return R.layout.ocq
    }

    /**
     * NONE mode skips locking, so access this from the main thread only.
     */
    private val fragment by lazy(mode = LazyThreadSafetyMode.NONE) {
        WebViewFragment().apply {
            url = pageUrl
            title = pageTitle
        }
    }
    private val binding: FrameBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        kg_2.u(rootView, R.layout.ocq, null) as FrameBinding
    }

    override fun afterInitConfig() {
        supportFragmentManager.commit {
            replace(
                binding.frame.id,
                fragment,
            )
        }
    }
}

/*
 * Hosts a single image screen: it inflates a view binding, uses its root as the content view and,
 * in initData, adds the fragment from ImageMainFragment.newInstance() into the container with id
 * fr9. The base class drives the order, so the binding exists before initViews wires the back view
 * and before initData pads it for the status bar and commits the fragment transaction.
 */
package com.syradex.lite.vibe.app.internal.activity.search

import android.view.View

import androidx.appcompat.widget.DB

import app.ui5.BaseActivity

import navigation.BackClickListener as ActivityClickListener

import com.syradex.lite.vibe.app.R

import app.binding2.IncludedImageBinding

import ext.fitStatusBar

import fragment.ImageMainFragment

class ImageMainWrapperActivity : BaseActivity() {

    /**
     * The binding is created on first access, from the activity's own inflater, and is shared by
     * every lifecycle callback below.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IncludedImageBinding.inflate(layoutInflater)
    }

    /**
     * Returning 0 leaves the layout to createContentView, which supplies the binding root.
     */
    override fun getLayoutId(): Int = 0

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding.backView.setOnClickListener(ActivityClickListener(this, 2))
    }

    override fun initData() {
        binding.backView.fitStatusBar(height = statusBarHeight())

        // The fragment is added rather than replaced, so each run of initData adds another
        // instance to the same container.
        val fragment = supportFragmentManager.beginTransaction()
        fragment.add(
            R.id.fr9,
            ImageMainFragment.newInstance()
        )
        fragment.commit()
    }

    override fun onDestroy() {
        // Decode the obfuscated string into the shared field
        val chars = CharArray(0)
        for (i in 0 until 0) {
            var code = ""[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        decoder = String(chars)
        super.onDestroy()
    }

    companion object {
        @JvmField
        var decoder: String = ""
    }

}

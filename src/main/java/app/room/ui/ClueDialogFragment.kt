/*
 * Shows a centred dialog, 288dp wide and as tall as its content, with a 70% dim behind it, that
 * holds the image layout. The dialog is bound as the layout's item, and a throttled tap on the
 * image closes it.
 */
package app.room.ui

import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import common.setThrottledClickListener
import app.databinding2.IncludedImageBinding
import app.ext.dipToPxFloat
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R

class ClueDialogFragment : BaseBottomDialog() {
    private lateinit var binding: IncludedImageBinding
    /**
     * Falls back to an empty string when the dialog has no arguments or the key is absent.
     */
    private val roomId by lazy { arguments?.getString(decodeText("oi}cvypiwcgsrxirx")) ?: "" }

    /**
     * The 288dp value is converted to pixels as a float and then cut down to an Int, dropping any
     * fraction.
     */
    override fun getWindowWidth(): Int = 288.dipToPxFloat().toInt()

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDimAmount(): Float = 0.7f

    override fun getGravity(): Int = Gravity.CENTER

    override fun getBinding(): ViewDataBinding {
        binding = IncludedImageBinding.inflate(layoutInflater).apply {
            item = this@ClueDialogFragment
        }
        return binding
    }

    override fun onViewReady() {}

    /**
     * Reads the lateinit binding, so it relies on getBinding having already run.
     */
    override fun initViews() {
        binding.imageView.setThrottledClickListener(DismissClick(this))
    }

    override fun setupView() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmField
        val DEFAULT_ORDER = 0
    }
}

/*
 * Shows a centered, wrap-content dialog with a count message and raises a stored counter each time
 * its view is set up. Callers go through CountDialogHelper.show. It reuses a fragment already
 * registered under its tag, or else creates one that carries initialCount in its arguments. The
 * lazy count property reads that argument back when setupView formats the subtitle. Tapping the
 * title dismisses the dialog.
 */
package app.dialog4

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.activity.AppResources
import common.setThrottledClickListener
import app.bag3.InputFragment
import app.binding2.BaseTextBinding
import app.config6.DefaultConfig
import app.feed.PermissionItems
import app.fragment.DeviceUtils
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R

class CountDialogFragment : BaseBottomDialog() {

    /**
     * getBinding fills this, and initViews and setupView dereference it with !!, so they depend on
     * getBinding having run first.
     */
    private var binding: BaseTextBinding? = null
    override fun getBinding(): ViewDataBinding? {
        binding = BaseTextBinding.inflate(layoutInflater)
        return binding
    }

    object CountDialogHelper {
        fun show(activity: FragmentActivity, initialCount: Int) {
            // When DeviceUtils reports the activity as invalid, the method returns before touching
            // the fragment manager.
            if (DeviceUtils.isInvalid(activity)) return

            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction()

            // 防止重复弹出
            var fragment = manager.findFragmentByTag(decode(
                "Qsri}QeomrkVigimziHmepsk"))
            // An existing instance is only shown again, so it keeps the count from its own
            // arguments and this call's initialCount is dropped.
            if (fragment != null) {
                transaction.show(fragment)
            } else {
                // 创建新实例
                fragment = CountDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt(decode("vi{evh"), initialCount)
                    }
                }

                transaction.add(
                    fragment,
                    decode("Qsri}QeomrkVigimziHmepsk")
                )
            }
            // Allowing state loss lets the commit run even after the activity has saved its state,
            // but then the dialog may not be restored with it.
            transaction.commitAllowingStateLoss()
        }
    }
    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews() {
        binding!!.titleView.setThrottledClickListener {
            dismiss()
        }
    }

    override fun setupView() {
        val viewModel = ViewModelProvider(this)[InputFragment::class.java]

        // 根据传入的变量设置文本
        val dynamicText = AppResources.getFormattedString(R.string.sua, count)

        binding!!.subtitleView.text = dynamicText

        // Reads loadIntThird, adds one and stores the result under a key, so each setupView run
        // raises the stored value by exactly one.
        DefaultConfig.INSTANCE.put(DefaultConfig.INSTANCE.loadIntThird() + 1, decode("oi}cwls{cerglsvcqsri}cqeomrkcgsyrx"))
    }

    override fun observeData() {

    }


    private val count: Int by lazy {
        // Falls back to 0 when there are no arguments. Being lazy, the value is read once, on
        // first use in setupView.
        arguments?.getInt(decode("vi{evh")) ?: 0
    }

    init {
        PermissionItems()
    }
}

// 还原内嵌字符串常量：可打印 ASCII 字符在 33..126 范围内循环偏移
private fun decode(text: String): String {
    // Each char code from 33 to 127 is moved down by 37 and wrapped into 33..126 with modulo 94;
    // all other chars are copied as they are. For example, 100 becomes 63 and then 96.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so codes 33..36 leave a negative remainder.
            // For example, 34 gives -3, then 91, then 124.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

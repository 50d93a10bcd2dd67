/*
 * Hosts a DailyTaskFragment under a header bar, using the lazily inflated header binding as the
 * content view. afterInitConfig fills the header views, builds the fragment's argument bundle from
 * an intent extra, and then adds the fragment to container ic1. The logo and title show only when
 * ThemeState.rankUpdateDays is non-zero.
 */
package app.ui.container

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.DB
import androidx.fragment.app.commit
import app.account.DispatchClick
import app.binding2.HeaderBinding
import app.bootstrap2.ThemeState
import app.click.ClickOnceListener
import app.image3.ImageLoader
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import dailytask.ui.DailyTaskFragment
import extensions.visibleOrGone
import extras.IntentExtras

class ContainerActivity : BaseActivity() {

    /**
     * NONE mode does no locking, so the first read must happen on a single thread; here only
     * activity callbacks read it.
     */
    val binding: HeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        HeaderBinding.inflate(layoutInflater)
    }

    /**
     * Resolves the extra once; a null intent or an absent extra yields an empty string.
     */
    private val extraValue: String by lazy {
        val currentIntent = intent
        if (currentIntent != null) {
            // Shifts each printable character back to build the extra key
            val chars = CharArray(9)
            for (i in 0 until 9) {
                var code = "xewocjvsq"[i].code
                // Only codes 33 through 127 are shifted: each moves back 37 and wraps modulo 94
                // into 33..126. For example, 34 becomes -3, wraps to 91 and ends as 124.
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
            val value = IntentExtras.stringExtra(chars, currentIntent)
            if (value != null) {
                return@lazy value
            }
        }
        ""
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {}

    override fun getLayoutId(): Int {
        // The content view comes from createContentView, so no layout id is given.
        return 0
    }

    override fun afterInitConfig() {
        binding.subtitle.setText(R.string.nu0)
        ImageLoader.loadResource(
            this,
            binding.logo,
            R.mipmap.msp
        )
        binding.logo.visibleOrGone(ThemeState.rankUpdateDays != 0)
        binding.title.visibleOrGone(ThemeState.rankUpdateDays != 0)

        val value = extraValue
        // Shifts each printable character back to build the argument value
        val chars = CharArray(9)
        for (i in 0 until 9) {
            var code = "q}cvi{evh"[i].code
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
        // Built with the same shift and wrap as the extra key in extraValue.
        val flag = String(chars)
        val fragment = DailyTaskFragment()
        val bundle = Bundle()
        DB.cN("jvsq", bundle, value, "wgiri", flag)
        bundle.putString(ReviewConfig.decodeString("pmzicmh"), null)
        fragment.arguments = bundle

        // The commit block runs one fragment transaction, which adds the fragment without a tag.
        supportFragmentManager.commit {
            add(R.id.ic1, fragment, null)
        }
    }

    override fun isDarkStatusBarAllowed(): Boolean {
        return true
    }

    override fun initViews() {
        binding.avatar.setOnClickListener(DispatchClick(this, 1))

        val view = binding.title
        view.setOnClickListener(ClickOnceListener(view, this))
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}

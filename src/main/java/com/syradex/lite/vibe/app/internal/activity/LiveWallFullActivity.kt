/*
 * Hosts a live wall fragment in a full page that has a header title and a close icon. Three lazy
 * properties read launch arguments from the intent extras, and their keys are rebuilt by a
 * character shift. Each one falls back to an empty string. The base class takes its view from
 * createContentView, which inflates the binding. initData then fills the header and commits a
 * single tagged fragment into the binding's frame, passing the title and subtitle arguments.
 * contentView wraps the binding's header, so the binding must exist before the header is touched;
 * reading either lazy inflates it.
 */
package com.syradex.lite.vibe.app.internal.activity

import android.view.View
import androidx.fragment.app.commit
import app.activity.ClickUtils
import app.banner2.LiveWallFragment2.LiveWallFactory
import app.binding2.FrameBaseBinding3
import app.game2.BundleUtil
import app.notification.CallAnimViewHolder
import app.notification.NotificationLazies
import app.strings.StringDecoder
import app.ui5.BaseActivity

class LiveWallFullActivity : BaseActivity() {
    /**
     * NONE skips locking, so this lazy should only be touched from one thread; createContentView,
     * initData and contentView all read it.
     */
    private val binding: Lazy<FrameBaseBinding3> =
        lazy(mode = LazyThreadSafetyMode.NONE) {
            FrameBaseBinding3.inflate(layoutInflater)
        }

    /**
     * Computed once, on first access: with no extras, or a null read, the value is an empty
     * string, so the views and the fragment never get null.
     */
    private val sourceArg: Lazy<String> = lazy {
        val extras = intent.extras
        val value = if (extras != null) {
            // Shifts each printable ASCII character back by four positions, wrapping within the printable range
            val chars = CharArray(8)
            for (i in 0 until 8) {
                var code = "xekcreqi"[i].code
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
            // The shifted CharArray itself is passed as the key, not a String built from it.
            BundleUtil.readString(chars, extras)
        } else {
            null
        }
        value ?: ""
    }

    private val titleArg: Lazy<String> = lazy {
        val extras = intent.extras
        // Same fallback as sourceArg; the value goes to the fragment as its second argument.
        val value = if (extras != null) {
            // Shifts each printable ASCII character back by four positions, wrapping within the printable range
            val chars = CharArray(9)
            for (i in 0 until 9) {
                var code = "xekcteveq"[i].code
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
            BundleUtil.readString(chars, extras)
        } else {
            null
        }
        value ?: ""
    }

    private val subtitleArg: Lazy<String> = lazy {
        val extras = intent.extras
        // Same fallback; this value becomes the fragment's third argument.
        val value = if (extras != null) {
            // Shifts each printable ASCII character back by four positions, wrapping within the printable range
            val chars = CharArray(16)
            for (i in 0 until 16) {
                var code = "teveqcerglsvcymh"[i].code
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
            BundleUtil.readString(chars, extras)
        } else {
            null
        }
        value ?: ""
    }

    override fun initData() {
        // The header shows sourceArg; titleArg and subtitleArg are only passed on to the fragment.
        contentView.value.titleView?.text = sourceArg.value
        ClickUtils.setThrottledClickListener(contentView.value.icon) {
            finish()
        }

        // allowStateLoss lets the commit go through even after the state has been saved, but the
        // transaction can be lost if the activity is restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            val tag = StringDecoder.decodeString("Pmzi[eppJvekqirx")
            // Any fragment already under this tag is removed in the same transaction, so the
            // container ends with one fragment carrying it.
            supportFragmentManager.findFragmentByTag(tag)?.let { existing ->
                remove(existing)
            }
            add(
                binding.value.frameLayout.id,
                LiveWallFactory.newInstance(
                    StringDecoder.decodeString("pmzicxekcteki"),
                    titleArg.value,
                    subtitleArg.value
                ),
                tag
            )
        }
    }

    /**
     * No layout resource is used; the content view comes from createContentView instead.
     */
    override fun getLayoutId(): Int = 0

    override fun createContentView(): View = binding.value.root

    /**
     * Declared after the other properties but lazy: the block runs on first use in initData, and
     * that use inflates the binding if it is not inflated yet.
     */
    private val contentView: Lazy<CallAnimViewHolder> = NotificationLazies.createLazy {
        binding.value.contentNestedScrollViewHeader
    }
}

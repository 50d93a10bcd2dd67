/*
 * Shows a user profile screen whose user id arrives as an intent extra through ProfileLauncher.
 * initData creates the SVGA parser, reads the id, loads the user on an IO coroutine and reports an
 * analytics event. afterInitConfig then needs that parser and id: it parses an SVGA animation and
 * loads avatar images into a shared DrawCallback that the displayed SvgaDrawable also receives.
 * userInfo is shared between the coroutines started in both methods, and the back key is
 * swallowed.
 */
package app.home.ui.screen.profile

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.databinding.kg_2
import androidx.lifecycle.coroutineScope
import analytics.AnalyticsTracker
import app.binding2.ContainerBinding
import app.block.UserInfoRepository
import app.download7.DrawCallback
import app.download7.SvgaDrawable
import analytics.AnalyticsTracker as TrackEvent
import app.listener.ActionClickListener
import app.fakematch.ExitClickListener
import app.fakematch.ImageLoadListener
import app.strings.ReviewConfig
import eventparams.TrackerParams as EventParams
import app.ui5.BaseActivity
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.cD
import dg2.g2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shifts printable ASCII characters back by four positions.
private fun decodeText(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Codes 33..127 rotate within a cycle of 94 starting at 33, so 'A' (65) gives
        // (65-37)%94+33 = 61, '=', and '!' (33) wraps to 90+33 = 123, '{'; 127 lands where 33
        // does, while space and anything above 127 pass through unchanged.
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 give -4..-1 and need 94
            // added to wrap to the top of the range.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in initData and read in afterInitConfig, so initData must run first or the lateinit
     * access throws; userId follows the same rule.
     */
    lateinit var svgaParser: cD
    lateinit var userId: String
    /**
     * Inflated on first access and reused, so createContentView and every later binding access
     * share one view tree.
     */
    private val binding: ContainerBinding by lazy {
        kg_2.hW(layoutInflater, R.layout.ocu, null, false, null) as ContainerBinding
    }
    companion object {
        const val INITIAL_STATE = 0

        /**
         * Builds an image request for url and hands the result to an ImageLoadListener carrying
         * callback and key.
         */
        fun loadAvatar(
            activity: ProfileActivity,
            url: String,
            callback: DrawCallback,
            key: String
        ) {
            val request = com.bumptech.glide.aK.hW(activity).aK().J3(url)
            // Shared request options, created once
            if (g2.Ev == null) {
                val options = g2().xK(db2.kg_2.aK, db2.eh()) as g2
                options.aK()
                g2.Ev = options
            }
            request.u(g2.Ev).C0(
                ImageLoadListener(
                    callback, key
                )
            ).Oa(Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

    override fun createContentView(): View {
        return binding.getRoot()
    }

    override fun initData() {
        svgaParser = cD(this)
        // 从intent中获取userId
        val intent = intent
        // A missing extra falls back to another decoded value rather than leaving userId unset.
        userId = intent.getStringExtra(ReviewConfig.decodeString("xevkixYmh")) ?: ReviewConfig.decodeString("")

        // 使用协程加载用户信息
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            userInfo = UserInfoRepository.loadUser(userId)
            withContext(Dispatchers.Main) {
                // A null user or nickname still shows the decoded suffix on its own.
                binding.nicknameText.setText("${userInfo?.nickName ?: ""}${decodeText(" mw mrzmxmrk }sy xs e tvmzexi glex")}")
            }
        }
        val s = ReviewConfig.decodeString("wls{")
        val info = UserRepository.getUserInfo2()
        // A null user or role falls back to a decoded default for the event parameter.
        val logFrom :String = info?.role ?: ReviewConfig.decodeString("ywiv")
        val event = TrackEvent(ReviewConfig.decodeString("jeoicqexglcgeppcteki"))
        EventParams.putParams("izirxcegxmsr", event, s, "vspi", logFrom)
        AnalyticsTracker.report(event, false, 3)
    }

    override fun getLayoutId(): Int {
        return R.layout.ocu
    }

    override fun afterInitConfig() {
        cD.u(svgaParser,decodeText("ermq3ermqcjeoicqexglcwyggiww2wzke"),object : com.opensource.svgaplayer.g(binding.avatarAnimation){
            override fun u(videoItem: SVGAVideoEntity) {
                // One DrawCallback instance goes to both avatar loads, each tagged with its own
                // key, and to the SvgaDrawable.
                val callback = DrawCallback()
                try {
                    loadAvatar(
                        this@ProfileActivity,
                        UserRepository.getUserInfo2()?.avatarUrl ?: "",
                        callback,
                        decodeText("mqk45")
                    )
                    lifecycle.coroutineScope.launch(Dispatchers.IO) {
                        // Reuses the user from initData's coroutine if it has already finished;
                        // otherwise the user is loaded a second time.
                        if (userInfo == null) {
                            userInfo =
                                UserInfoRepository.loadUser(userId)
                        }
                        // The second avatar load starts on the main thread after the user lookup.
                        withContext(Dispatchers.Main) {
                            loadAvatar(
                                this@ProfileActivity,
                                userInfo?.avatarUrl ?: "",
                                callback,
                                decodeText("mqk46")
                            )
                        }
                    }
                    // The drawable is set right away, before the second avatar load completes.
                    binding.avatarAnimation.setImageDrawable(
                        SvgaDrawable(
                            videoItem,
                            callback
                        )
                    )
                    binding.avatarAnimation.cN()
                } catch (e: Exception) {
                }
            }

            override fun onError() {
            }
        })
    }

    override fun initViews() {
        binding.actionButton.setOnClickListener(
            ActionClickListener(
                binding.actionButton,
                this as BaseActivity
            )
        )
        binding.exitButton.setOnClickListener(
            ExitClickListener(
                binding.exitButton,
                this as BaseActivity
            )
        )
    }


    object ProfileLauncher {
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ProfileActivity::class.java).apply {
                putExtra(decodeText("xevkixYmh"), userId)
            }
            context.startActivity(intent)
        }
    }

    var userInfo: UserInfo? = null

    /**
     * Returning true for back consumes the key so the screen stays open; every other key gets the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}

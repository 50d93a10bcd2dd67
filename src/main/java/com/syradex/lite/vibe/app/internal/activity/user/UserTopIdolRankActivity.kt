/*
 * Shows a user's ranking list as a four-column grid, reading the user id from the launch intent
 * and loading pages through a RankRequester view model. The base class hooks fill state in turn:
 * initData sets userId, afterInitConfig uses it to decide the right icon's visibility and attaches
 * the adapter, initViews wires click listeners, and initListeners requests the first page with the
 * current rankType and startIndex fields. loadRanking observes each result with the page's
 * startIndex and shows a dialog bound to the same request event.
 */
package com.syradex.lite.vibe.app.internal.activity.user

import app.user.UserRepository
import android.content.Intent
import androidx.activity.viewModels
import androidx.appcompat.widget.DB
import androidx.databinding.kg_2
import androidx.recyclerview.widget.GridLayoutManager
import app.ui5.BaseActivity
import clicks.AnimationValue
import clicks.LeftIconClickListener
import clicks.RightIconClickListener
import clicks.TitleClickListener
import com.syradex.lite.vibe.app.R
import app.binding2.RecyclerBinding
import app.dispatch3.ClickDispatcher
import extras.IntentExtras
import app.bag3.RankRequester
import app.feed.RankItemAdapter
import app.ui6.DialogHelper
import kotlinx.coroutines.Job as CancellableTask
import app.activity.AppResources
import common.setOnEffectiveClickListener
import app.ext.setVisible

/**
 * 用户排行榜：Top 偶像榜
 */
class UserTopIdolRankActivity : BaseActivity() {

    var startIndex = 0
    var userId = ""
    var pendingRequest: CancellableTask? = null
    var rankType = 0
    var isLoading = false

    val adapter by lazy(LazyThreadSafetyMode.NONE) { RankItemAdapter(this) }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        kg_2.u(rootView, R.layout.oi0, null) as RecyclerBinding
    }

    private val viewModel by viewModels<RankRequester>()

    override fun getLayoutId(): Int = R.layout.oi0

    override fun getBackgroundRes(): Int = R.drawable.dy1

    override fun initData() {
        // With no launch intent the extra stays null and the key string is never built.
        val launchIntent: Intent? = intent
        val extra: String? = if (launchIntent != null) {
            // 运行时还原混淆字符串
            val cs = CharArray(9)
            // Builds the extra key one character at a time: codes outside 33..127 are copied
            // unchanged, and in-range codes go through DB.hW, where a negative result is raised by
            // 94 before 33 is added.
            for (i in 0 until 9) {
                var charAt = "xevkixYmh"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                cs[i] = charAt.toChar()
            }
            IntentExtras.getString(cs, launchIntent)
        } else {
            null
        }
        // toString() on a null extra yields the text "null", not an empty id.
        userId = extra.toString()
    }

    override fun afterInitConfig() {
        binding.footerText.setText(AppResources.getStringById(R.string.nny))
        // The right icon appears only when the shown ranking belongs to the signed-in user.
        binding.rightIcon.setVisible(userId == UserRepository.getUid())

        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        adapter.dispatcher = ClickDispatcher(this, 3)
    }

    override fun initViews() {
        binding.leftIcon.setOnEffectiveClickListener(LeftIconClickListener(this))
        binding.rightIcon.setOnEffectiveClickListener(RightIconClickListener(this))
        binding.titleView.setOnEffectiveClickListener(TitleClickListener(this))
    }

    override fun initListeners() {
        // The first request uses the field defaults, rankType 0 and startIndex 0.
        loadRanking(rankType, startIndex)
    }

    /**
     * 排行榜数据请求
     */
    fun loadRanking(rankType: Int, startIndex: Int) {
        val requester = viewModel
        // 运行时还原混淆字符串
        val cs = CharArray(8)
        // Each in-range code becomes ((code - 37) mod 94) + 33. For example, 33 gives -4, which is
        // lifted to 90, giving 123.
        for (i in 0 until 8) {
            var charAt = "xstcmhsp"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            cs[i] = charAt.toChar()
        }
        requester.fetchRankPage(
            String(cs),
            userId,
            rankType = rankType,
            startIndex = startIndex
        ).also { event ->
            event.dataEvent.observe(null, AnimationValue(this, startIndex))
            DialogHelper.showNow(event, this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The safe call does nothing when no task is stored.
        pendingRequest?.cancel(null)
    }
}

/*
 * Shows a grid of a user's gifts. Two intent extras control it: one picks the title, with
 * "gifts_sent" choosing one string and any other value the other, and the other names the user
 * whose gift wall is requested. initData registers an observer on the view model's gift list and
 * then starts a request whose success handler passes the result to that view model, so the
 * observer fills the adapter. afterInitConfig must attach the adapter to the RecyclerView before
 * data can show.
 */
package com.syradex.lite.vibe.app.internal.activity.user

import android.content.Intent
import android.view.View

import actions.GiftListObserver

import adapter.GiftWallAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import api.apiService

import app.ui5.BaseActivity

import com.syradex.lite.vibe.app.R

import app.binding2.RecyclerListBinding

import app.decoration.GridItemDecoration

import ext.execute

import extras.IntentExtras.getString as readStringExtra

import navigation.BackClickListener as ViewClickHandler

import insets.applyStatusBarPadding

import kotlinx.coroutines.CoroutineStart

import request.toRequest

import utils.ResUtils.getString as stringOf

import viewmodel.GiftListResultHandler
import app.avatar2.GiftListViewModel

import app.ext.dp

class UserGiftWallActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerListBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = 0

    override fun isDarkStatusBarAllowed(): Boolean = false

    override fun createContentView(): View = binding.root

    /**
     * The view model is scoped to this activity, so the list it holds outlives configuration
     * changes.
     */
    private val viewModel by lazy { ViewModelProvider(this@UserGiftWallActivity)[GiftListViewModel::class.java] }

    /**
     * Read once, on first use. It is null when the activity has no intent.
     */
    private val source by lazy {
        val intent: Intent? = intent
        if (intent != null) {
            // Decode the obfuscated string
            val chars = CharArray(4)
            for (i in 0 until 4) {
                var code = "x}ti"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            readStringExtra(chars, intent)
        } else {
            null
        }
    }
    /**
     * Built the same way as source, and also null without an intent.
     */
    private val userId by lazy {
        val intent: Intent? = intent
        if (intent != null) {
            // Decode the obfuscated string
            val chars = CharArray(10)
            for (i in 0 until 10) {
                var code = "xevkixcymh"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            readStringExtra(chars, intent)
        } else {
            null
        }
    }

    private val adapter: GiftWallAdapter by lazy {
        GiftWallAdapter()
    }

    override fun getBackgroundRes(): Int = R.drawable.dva

    override fun afterInitConfig() {
        applyStatusBarPadding(binding.titleBar, statusBarHeight())

        if (source == "gifts_sent") {
            binding.tvTitle.text = stringOf(R.string.nnm)
        } else {
            binding.tvTitle.text = stringOf(R.string.nng)
        }

        // A four-column grid with 8 dp spacing; the third argument is passed as true.
        binding.recyclerView.addItemDecoration(GridItemDecoration(4, dp(8), true))

        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.giftList.observe(this, GiftListObserver(this))

        // Request the gift wall of the user and hand the result to the view model
        val value = viewModel
        // A missing user id is sent as an empty string and is not rejected.
        val uid = userId ?: ""
        val request = toRequest(apiService().getUserGiftWall(uid))
        // compareAndSet only installs the handler when no success callback is set yet, so an
        // existing callback is kept.
        request.onSuccess.compareAndSet(null, GiftListResultHandler(value))
        request.launch(value.viewModelScope, CoroutineStart.DEFAULT)
        execute(request)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener(ViewClickHandler(this, 1))
    }

}

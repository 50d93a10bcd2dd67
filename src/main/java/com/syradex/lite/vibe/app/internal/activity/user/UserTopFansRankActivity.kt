/*
 * Shows a fans ranking for one user as a three-place podium followed by a list of everyone ranked
 * below third. initData reads the target user id from the intent, afterInitConfig sets up the
 * title, the owner-only action and the list, and initListeners loads the first page with the
 * current page and rankType fields. Each successful load replaces the podium and the list, starts
 * a countdown from the response's extra JSON and stores its Job so onDestroy can cancel it. The
 * click actions receive this activity and can call loadRank again, for example to switch the rank
 * type.
 */
package com.syradex.lite.vibe.app.internal.activity.user

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import app.user.UserRepository

import actions.BackClickAction
import actions.CountdownAction
import actions.OwnerClickAction
import actions.RankTypeClickAction

import adapter.FansRankAdapter

import androidx.activity.viewModels
import androidx.appcompat.widget.DB
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import avatar.AvatarPlaceholder

import app.ui5.BaseActivity

import codec.StringCodec

import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.RankDataInfo
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserGalvoVioInfo
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView

import app.binding2.BaseItemBinding

import ext.execute

import extras.IntentExtras.getString as readStringExtra

import kotlinx.coroutines.Job

import app.prefs.PrefsAccess.getLevelThreshold as minShowLevel

import listeners.RankItemClickListener

import page.PageFrom

import profile.openUserProfile

import rank.UserRankViewModel

import androidx.core.content.ContextCompat

import common.setThrottledClickListener as onClick
import app.activity.LevelConfigs.loadLevelIcon as showLevelIcon
import util.startCountdown
import utils.ResUtils.getString as stringOf

import app.ext.setVisible
import app.ext.setVisibleOrInvisible

class UserTopFansRankActivity : BaseActivity() {

    /**
     * Binds to rootView rather than inflating, so it depends on the base class having already
     * inflated the layout from getLayoutId.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        BaseItemBinding.bind(rootView)
    }

    override fun getBackgroundRes(): Int = R.drawable.doi

    private val viewModel: UserRankViewModel by viewModels()

    /**
     * Stays empty until initData runs. It is used both for the request and to decide whether the
     * owner action is shown.
     */
    var targetId = ""

    /**
     * Holds the rank type whose data is on screen. It is only updated after a successful,
     * non-empty load.
     */
    var rankType = 0

    var page = 0

    var rankJob: Job? = null

    /**
     * Set from the response's extra JSON. Nothing in this class reads it.
     */
    var hasMore = false

    private val defaultAvatar: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        // The non-null assertion throws if the drawable cannot be resolved.
        ContextCompat.getDrawable(this, R.mipmap.px5)!!
    }

    val rankAdapter: FansRankAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FansRankAdapter(defaultAvatar)
    }

    override fun getLayoutId(): Int = R.layout.oiz

    override fun initData() {
        val intent: Intent? = intent
        val extra = if (intent != null) {
            // Decode the obfuscated string
            val chars = CharArray(9)
            for (i in 0 until 9) {
                var code = "xevkixYmh"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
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
        // Calling toString on a null extra gives the text "null", not an empty id.
        targetId = extra.toString()
    }

    override fun afterInitConfig() {
        binding.tvTitle.text = stringOf(R.string.nns)
        // The owner action is visible only when the ranking belongs to the signed-in user.
        setVisible(binding.ivOwnerAction, targetId == UserRepository.getUid())
        val layoutManager = LinearLayoutManager(this)
        binding.rvRank.layoutManager = layoutManager
        binding.rvRank.adapter = rankAdapter
        rankAdapter.onItemClickListener = RankItemClickListener(this, 5)
    }

    override fun initListeners() {
        loadRank(page, rankType)
    }

    override fun initViews() {
        onClick(binding.ivBack, BackClickAction(this))
        onClick(binding.ivOwnerAction, OwnerClickAction(this))
        onClick(binding.tvRankType, RankTypeClickAction(this))
    }

    fun loadRank(
        page: Int,
        rankType: Int
    ) {
        val rankViewModel = viewModel
        // Decode the obfuscated string
        val chars = CharArray(8)
        for (i in 0 until 8) {
            var code = "xstcjerw"[i].code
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
        val request = rankViewModel.getUserRank(
            String(chars), targetId,
            page = page, rankType = rankType
        )
        // The result is handled only if it is non-null, its first entry is non-null and dataList
        // is not empty. Otherwise the screen and rankType are left unchanged.
        request.onSuccess.compareAndSet(null) { data ->
            val result = data as UserGalvoVioInfo?
            if (result != null && result.dataList.isNotEmpty() && result.dataList[0] != null) {
                this.rankType = rankType

                binding.tvRankType.text = stringOf(
                    if (rankType == 0) R.string.sf_ else R.string.sf4
                )
                setVisibleOrInvisible(binding.tvRankTip, rankType == 0)
                // Clears the previous list before the new one is bound, so results from an earlier
                // type or page are not mixed in.
                binding.rvRank.removeAllViews()
                rankAdapter.data.clear()

                rankAdapter.setNewData(null)

                val list = (result.dataList[0] as RankDataInfo).itemList

                // The first three items fill the podium in order. getOrNull gives null for a
                // missing place, and bindRankItem then shows the empty placeholder for that place.
                bindRankItem(
                    list.getOrNull(0),
                    binding.tvName1, binding.tvLabel1, binding.tvScore1, binding.ivAvatar1,
                    binding.ivCountry1, binding.ivLevel1, binding.ivEmpty1, binding.tvEmpty1
                )
                bindRankItem(
                    list.getOrNull(1),
                    binding.tvName2, binding.tvLabel2, binding.tvScore2, binding.ivAvatar2,
                    binding.ivCountry2, binding.ivLevel2, binding.ivEmpty2, binding.tvEmpty2
                )
                bindRankItem(
                    list.getOrNull(2),
                    binding.tvName3, binding.tvLabel3, binding.tvScore3, binding.ivAvatar3,
                    binding.ivCountry3, binding.ivLevel3, binding.ivEmpty3, binding.tvEmpty3
                )

                // The list only takes items after the third. With five items, indexes 0 to 2 fill
                // the podium, the adapter gets items 3 and 4, and the empty view stays hidden.
                // With three or fewer items the adapter stays empty and the empty view is shown.
                if ((result.dataList[0] as RankDataInfo).itemList.size > 3) {
                    rankAdapter.setNewData(
                        (result.dataList[0] as RankDataInfo).itemList.subList(
                            3,
                            (result.dataList[0] as RankDataInfo).itemList.size
                        )
                    )
                }

                setVisible(
                    binding.emptyView,
                    (result.dataList[0] as RankDataInfo).itemList.size <= 3
                )
                // extendStr must be a JSON object that has both decoded keys. Otherwise parsing or
                // the asInt and asBoolean calls throw inside the success callback.
                val extInfo =
                    JsonParser.parseString((result.dataList[0] as RankDataInfo).extendStr).asJsonObject
                // The countdown runs in the lifecycle coroutine scope, and its Job is kept so
                // onDestroy can cancel it.
                rankJob = startCountdown(
                    extInfo.get(StringCodec.decode("gsyrxhs{rcwig")).asInt,
                    lifecycle.coroutineScope,
                    CountdownAction(this)
                )
                hasMore = extInfo.get(StringCodec.decode("wls{cvero")).asBoolean
            }
        }
        execute(request)
    }

    fun bindRankItem(
        item: RankItemInfo?, nameView: TextView, labelView: TextView, scoreView: TextView,
        avatarView: AvatarImageView, countryView: ImageView, levelView: ImageView,
        emptyImageView: ImageView, emptyTextView: TextView
    ) {
        // A null item skips all binding and only the visibility toggles below apply, so a missing
        // place shows its placeholder image and text.
        if (item != null) {
            nameView.text = item.rankExtend?.nickName
            avatarView.setAvatar(
                avatarUrl = item.rankExtend?.avatarUrl,
                frameUrl = item.rankExtend?.biz?.avatarFrame?.rscUrl,
                type = item.rankExtend?.biz?.avatarFrame?.rscType,
                defaultAvatar = AvatarPlaceholder(defaultAvatar)
            )
            Glide.with(this)
                .load(item.rankExtend?.biz?.couIcon)
                .into(countryView)
            showLevelIcon(
                item.rankExtend?.biz?.level ?: 0,
                levelView,
                item.rankExtend?.biz?.isAnchor == true
            )
            // The level icon is shown only when the level reaches the threshold from preferences.
            // A missing level counts as 0.
            setVisible(
                levelView,
                (item.rankExtend?.biz?.level ?: 0) >= minShowLevel()
            )
            scoreView.text = item.score.toString()
            // The click listener is registered again on every bind and opens the ranked user's
            // profile. A missing uid is passed as an empty string.
            onClick(avatarView) {
                openUserProfile(
                    activity = this,
                    userId = item.uid ?: "",
                    pageFrom = PageFrom.GalvoVio
                )
            }
        }
        setVisible(emptyImageView, item == null)
        setVisible(emptyTextView, item == null)
        setVisible(scoreView, item != null)
        setVisible(labelView, item != null)
        setVisible(nameView, item != null)
        setVisible(avatarView, item != null)
        // The country flag needs both an item and a non-empty icon URL.
        setVisible(
            countryView,
            item != null && !item.rankExtend?.biz?.couIcon.isNullOrEmpty()
        )
        setVisible(levelView, item != null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still running, so its action does not fire after the activity
        // is gone.
        rankJob?.cancel(null)
    }

}

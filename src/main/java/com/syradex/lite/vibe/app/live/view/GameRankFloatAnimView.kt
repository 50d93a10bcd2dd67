/*
 * Shows a floating rank card. setData stores a RankPopup, picks one of two icons by its style,
 * sets the title and fills a vertical list of ranked users through a LevelBadgeBinder adapter. A
 * throttled click on the root hands the last stored popup to onGameRankFloatAnimClick, and nothing
 * fires before setData.
 */
package com.syradex.lite.vibe.app.live.view

import adapter.AdapterBase
import adapter.HolderBase
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import app.databinding2.ItemBindingBase
import app.live.model2.RankPopup
import app.live.model2.RankUserInfo
import app.home.gamelist.LevelBadgeBinder
import common.setThrottledClickListener

class GameRankFloatAnimView(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    val binding = ItemBindingBase.inflate(context.layoutInflater, this, true)
    private var data: RankPopup? = null
    var onGameRankFloatAnimClick: ((data: RankPopup) -> Unit)? = null

    init {
        setThrottledClickListener(binding.root) {
            data?.let { data ->
                onGameRankFloatAnimClick?.invoke(data)
            }
        }
    }

    /**
     * Style 0 gets one icon and any other value gets the other. Each call builds a new adapter and
     * layout manager, so repeated calls replace the list rather than update it.
     */
    fun setData(data: RankPopup) {
        this.data = data
        if(data.style == 0){
            binding.iconView.setBackgroundResource(R.mipmap.pye)
        }else{
            binding.iconView.setBackgroundResource(R.mipmap.pyb)
        }
        binding.titleView.text = data.title

        val adapter: AdapterBase<RankUserInfo, HolderBase> = LevelBadgeBinder()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        adapter.setNewData(data.rankItems)
    }

}

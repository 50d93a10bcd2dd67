package app.home.gamelist

import android.widget.ImageView
import android.widget.TextView
import AdapterBase.BaseViewHolder
import app.adapterbase.BaseBinderAdapter
import app.image3.ImageLoader
import app.live.model2.RankItem
import com.syradex.lite.vibe.app.R

/**
 * The PK rank list of app.live.room3.RankListFragment: one row per RankItem (place, avatar,
 * nickname, coins), paged by the fragment through the load-more calls. A row click hands the
 * user's uid to [sendAction] (the fragment opens that user's card).
 */
class GameListAdapter : BaseBinderAdapter(R.layout.item_pk_rank) {
    var sendAction: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        val rankItem = item as RankItem
        val user = rankItem.userInfo
        holder.getView<TextView>(R.id.pk_rank_place).text = rankItem.rank.toString()
        holder.getView<TextView>(R.id.pk_rank_name).text = user?.nickName
        holder.getView<TextView>(R.id.pk_rank_coins).text = rankItem.displayCoins.toString()
        ImageLoader.loadUrlWithPlaceholder(holder.itemView.context, holder.getView<ImageView>(R.id.pk_rank_avatar), user?.avatarUrl)
        holder.itemView.setOnClickListener {
            val uid = user?.uid
            if (!uid.isNullOrEmpty()) {
                sendAction?.invoke(uid)
            }
        }
    }
}

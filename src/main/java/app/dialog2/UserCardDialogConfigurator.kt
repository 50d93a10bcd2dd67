/*
 * Builds a two-button dialog that also carries a custom view summarising a user: avatar, name,
 * cover, compact follower and following counts, and a horizontal strip of photos when there are
 * any. Both buttons report an analytics event under one shared event name with a different
 * composed label. They then pass the dialog from the shared Ref to onPositive or onNegative. The
 * view is built by the anchorView lambda, so inflation and image loading happen only when the
 * overlay calls it, and again on each call.
 */
package app.dialog2

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import EventLabels
import analytics.AnalyticsTracker as AnalyticsEvent
import app.account2.DialogDismissHandler
import app.account2.ShowAccountDialog
import androidx.activity.ComponentActivity
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.lazy.CommonUtils
import app.overlay3.OverlayConfig
import app.ui.list.ItemSpacingDecoration
import app.ui.list.OutfitAdapter
import unnamed.StringHelper
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import app.di.EventReporter
import tracking.PageInfo

class UserCardDialogConfigurator(
    private val context: ComponentActivity,
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val onPositive: DialogDismissHandler,
    private val onNegative: ShowAccountDialog,
    private val user: UserSummary
) : (OverlayConfig) -> Unit {

    override fun invoke(config: OverlayConfig) {
        config.title = context.getString(R.string.sd3)
        config.message = context.getString(R.string.sd6)
        config.buttonText = context.getString(R.string.s8w)
        // Reports first, then calls onPositive; a null Ref skips only the handler, not the event.
        config.onConfirm = {
            val action = EventLabels.compose(
                "vitsvxEggsyrxHiegxmzexihHmepskViegxmzi",
                PageInfo.current,
                StringHelper.decode("HipixiEggsyrxVitsvxiv"),
                "Viegxmzi"
            )
            val event = AnalyticsEvent(StringHelper.decode("hipixiceggsyrxcgsspmrkcsjjctivmsh"))
            event.put(StringHelper.decode("izirxcegxmsr"), action)
            EventReporter.report(event)
            dialog.element?.let(onPositive)
        }
        config.secondaryText = context.getString(R.string.sd2)
        // Mirrors confirm with the cancel label, handing the dialog to onNegative instead.
        config.onCancel = {
            val action = EventLabels.compose(
                "vitsvxEggsyrxHiegxmzexihHmepskGergip",
                PageInfo.current,
                StringHelper.decode("HipixiEggsyrxVitsvxiv"),
                "Gergip"
            )
            val event = AnalyticsEvent(StringHelper.decode("hipixiceggsyrxcgsspmrkcsjjctivmsh"))
            event.put(StringHelper.decode("izirxcegxmsr"), action)
            EventReporter.report(event)
            dialog.element?.let(onNegative)
        }
        // Inflates with no parent, so root layout params from the XML are not applied here. The
        // single-field lookups use safe calls, so a view absent from the layout is simply left
        // unfilled.
        config.anchorView = {
            val anchor = LayoutInflaters.from(context).inflate(R.layout.pm3, null)

            anchor.findViewById<ImageView?>(R.id.ivAvatar)?.let {
                // The avatar falls back to a placeholder mipmap, while the cover below relies only
                // on the loader's defaults.
                ImageLoader.loadAvatarWithDefaults(
                    context,
                    it,
                    user.avatarUrl,
                    placeholderRes = R.mipmap.px5
                )
            }

            anchor.findViewById<TextView?>(R.id.tvName)?.text = user.name
            anchor.findViewById<ImageView?>(R.id.lcp)?.let {
                ImageLoader.loadWithDefaults(context, it, user.coverUrl)
            }
            anchor.findViewById<TextView?>(R.id.ipt)?.text =
                CommonUtils.formatCompact(user.followerCount)
            anchor.findViewById<TextView?>(R.id.ign)?.text =
                CommonUtils.formatCompact(user.followingCount)

            val recyclerView = anchor.findViewById<RecyclerView>(R.id.i73)
            val titleOutfits = anchor.findViewById<TextView?>(R.id.inn)
            val visible = if (user.photos.isNotEmpty()) View.VISIBLE else View.GONE
            titleOutfits?.visibility = visible
            recyclerView?.visibility = visible
            if (user.photos.isNotEmpty()) {
                // Reached only when photos is non-empty: with photos = [], both the list and its
                // title are GONE and this block is skipped, while a single photo shows both.
                recyclerView.adapter = OutfitAdapter(user.photos)
                // The list scrolls horizontally in normal order, not reversed.
                recyclerView.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // The view is freshly inflated on each call, so this decoration does not stack.
                // Only its fifth argument is non-zero: 6 dp converted to whole pixels.
                recyclerView.addItemDecoration(
                    ItemSpacingDecoration(0, 0, 0, 0, AppUtils.dipToPxInt(6), 0)
                )
            }
            anchor
        }
    }
}

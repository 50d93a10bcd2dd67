/*
 * One class serves four callback interfaces, and each callback reads target and payload as the
 * types it needs. perform checks the app settings and a server-side switch. When both allow it and
 * no check is running, it sets CodelessState.isChecking and queues BackgroundTask kind 0 on the
 * Facebook SDK executor. invoke forwards an analytics event to a DefaultAnalyticsCollector helper
 * chosen by kind. onItemClick reports a picked item, and onConfigureTab builds a tab's custom view
 * from a contact tag.
 */
package app.contacts.ui

import actions.Action
import adapter.RecyclerAdapter
import android.view.View
import android.widget.TextView
import com.facebook.FacebookSdk
import com.facebook.eh
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ImContactsTag
import contacts.ContactTagsFragment
import guard.ErrorGuard
import items.ItemAdapter
import picker.ItemPicker
import res.Drawables
import util.Dimens
import com.facebook.internal.FetchedAppSettings as AppSettings

class EventChannelHolder(
    val kind:Int,
    val target: Any?,
    val payload: Any?
) : Action,
    ListenerSet.Event<Any>,
    RecyclerAdapter.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy{

    override fun perform() {
        val layout=target as AppSettings?
        val bid: String? =payload as String?
        val errCache=ErrorGuard.crashingObjects
        // Returns without doing any work once CodelessState's class is listed as crashing.
        if(errCache.contains(CodelessState::class.java)){return}
        try{
            // Null settings count as disabled.
            val codeless_setup_enabled: Boolean =layout!=null && layout.codelessEventsEnabled
            var codeless_server_enabled:Boolean=false
            // The server switch stays false when eh is listed as crashing or its calls throw. That
            // failure is reported under eh's class and does not stop perform.
            if(!errCache.contains(eh::class.java)){
                try {
                    eh.u.dx()
                    codeless_server_enabled=eh.fR.u()
                }catch (throwable:Throwable){
                    ErrorGuard.handleThrowable(eh::class.java,throwable)
                    codeless_server_enabled=false
                }
            }
            if(codeless_setup_enabled&&codeless_server_enabled){
                if(!ErrorGuard.crashingObjects.contains(CodelessState)){
                    try {
                        // isChecking is set before queueing, so another perform while the task is
                        // pending does nothing. BackgroundTask clears the flag when its request
                        // finishes.
                        if(!CodelessState.isChecking){
                            CodelessState.isChecking=true
                            FacebookSdk.getExecutor().execute(BackgroundTask(bid, 0))
                        }
                    }catch (e: Throwable){
                        ErrorGuard.handleThrowable(CodelessState, e)
                    }
                }
            }
        }catch (e: Throwable){
            ErrorGuard.handleThrowable(CodelessState::class.java, e)
        }
    }

    override fun onItemClick(view: RecyclerAdapter, itemView: View, position: Int) {
        val fragment=target as ItemPicker
        val adapter=payload as ItemAdapter
        // position indexes the adapter's current items. The picked value goes to onItemPicked, and
        // nothing happens if that callback is null.
        fragment.onItemPicked?.invoke(adapter.items()[position].value())
    }

    override fun invoke(listener: Any) {
        // target is always the event time. Kind 1 carries a PlaybackException, kind 2 a
        // MediaLoadData, and any other kind an Exception.
        when(kind){
            1->{
                DefaultAnalyticsCollector.agE(
                    target as AnalyticsListener.EventTime,
                    payload as PlaybackException,
                    listener as AnalyticsListener)
            }
            2->{
                DefaultAnalyticsCollector.jY(
                    target as AnalyticsListener.EventTime,
                    payload as MediaLoadData,
                    listener as AnalyticsListener
                )
            }
            else->{
                DefaultAnalyticsCollector.ahc(
                    target as AnalyticsListener.EventTime,
                    payload as Exception,
                    listener as AnalyticsListener
                )
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment=target as ContactTagsFragment
        val vh=payload as ContactTagsFragment.TagsHolder
        val customView: View =fragment.getLayoutInflater().inflate(R.layout.pft, null)
        val textView: TextView=customView.findViewById(R.id.ivk)
        // getOrNull gives null for a position past the tag list. The text view is then left
        // unfilled but is still styled and attached.
        val tagItem:ImContactsTag?= vh.tags.getOrNull(position) as ImContactsTag?
        if(null!=tagItem){
            textView.text=tagItem.name
            // 4 is converted through Dimens.toPx before it is used as drawable padding.
            textView.compoundDrawablePadding= Dimens.toPx(4).toInt()
            // Only the close_friends and friends tags get a leading icon. Other tags show just the
            // name.
            if (tagItem.enum== "close_friends") {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    Drawables.get(R.mipmap.m42), null, null, null
                )
            } else if (tagItem.enum== "friends") {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    Drawables.get(R.mipmap.m7w), null, null, null
                )
            }
        }
        ContactTagsFragment.styleTab(textView)
        tab.setCustomView(customView)
    }
}

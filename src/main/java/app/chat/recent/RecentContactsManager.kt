/*
 * Singleton that owns the in-memory recent contact list and a pending list. The three SDK
 * observers and the query callback mutate both lists and pass them to kg_2.aHC. onCreate registers
 * the observers and launches LoadRecentSessionsAction on a scope it creates. onDestroy undoes all
 * of this only when no HomeActivity is tracked. The object also supplies the ordering comparator,
 * a suspending fetch and full session deletion.
 */
package app.chat.recent

import androidx.lifecycle.LifecycleOwner as ue
import app.activity.ActivityTracker2
import logging.Logger
import app.home.HomeActivity
import app.strings.StringTable.ReviewConfig
import app.ui5.LifecycleCallbacks
import app.utils.CoroutineLauncher
import app.utils.Cs as CoroutineContextRef
import app.utils.DispatcherProvider
import unnamed.Logger2 as MiscHelper
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlin.coroutines.suspendCoroutine

object RecentContactsManager : LifecycleCallbacks {

    /**
     * getContacts hands out this instance itself, so every caller edits the same list in place.
     */
    private val contacts: ArrayList<RecentContact> = ArrayList()
    /**
     * Created in onCreate and cancelled and nulled in onDestroy; the load at onCreate launches
     * only while it is non-null.
     */
    var syncJob: CoroutineContextRef? = null
    private val pendingContacts = ArrayList<RecentContact>()
    /**
     * Kotlin lazy computes the service once and caches the result, including a null one, for all
     * later getMsgService calls.
     */
    private val msgServiceLazy = lazy { NimHelper.msgService() }

    override fun onCreate() {
        syncJob = app.utils.Ax_2.u(DispatcherProvider)
        Logger.info(ReviewConfig.decodeString("VigirxGsrxegxGegli"), ReviewConfig.decodeString("srGviexi"))
        observeRecentContacts(true)
        syncJob?.let { CoroutineLauncher.launch(it, null, null, LoadRecentSessionsAction(2, null), 3) }
    }

    /**
     * While a HomeActivity is still tracked this returns early, so observers stay registered and
     * both lists keep their contents.
     */
    override fun onDestroy(owner: ue) {
        val homeActivity = ActivityTracker2.findActivityOfClass(HomeActivity::class.java)
        if (homeActivity != null) {
            return
        }
        Logger.info(ReviewConfig.decodeString("VigirxGsrxegxGegli"), ReviewConfig.decodeString("srHiwxvs}"))
        observeRecentContacts(false)
        contacts.clear()
        pendingContacts.clear()
        // The scope's context is cancelled before the reference is dropped, so a pending load does
        // not outlive the teardown.
        syncJob?.coroutineContext?.let { MiscHelper.cancelJob(it, null) }
        syncJob = null
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    /**
     * The caller resumes when RecentContactsQueryCallback receives the SDK result, and gets the
     * unfiltered list or null.
     */
    suspend fun fetchRecentContacts(): List<RecentContact>? = suspendCoroutine { continuation ->
        Logger.info(ReviewConfig.decodeString("VigirxGsrxegxGegli"), ReviewConfig.decodeString("uyiv} vigirx gsrxegxw"))
        NimHelper.msgService()?.queryRecentContacts()?.setCallback(RecentContactsQueryCallback(continuation))
    }

    /**
     * Matches on both contactId and sessionType, removes only the first match, and does nothing
     * when no entry matches.
     */
    fun removeContact(list: ArrayList<RecentContact>, target: RecentContact) {
        val index = list.indexOfFirst {
            target.contactId == it.contactId && target.sessionType == it.sessionType
        }
        if (index >= 0) {
            list.removeAt(index)
        }
    }

    fun getContacts(): ArrayList<RecentContact> = contacts

    fun getPendingContacts(): ArrayList<RecentContact> = pendingContacts

    fun getMsgService(): MsgService? = msgServiceLazy.value

    /**
     * These observers are created once so that the same instances are passed when registering and
     * when unregistering in observeRecentContacts.
     */
    val recentObserver: Observer<List<RecentContact>> = RecentContactsListObserver()

    val deletedObserver: Observer<RecentContact> = RecentContactRemovedObserver()

    val statusObserver: Observer<IMMessage> = MessageStatusObserver()

    /**
     * true registers all three observers and false unregisters them; a null observe service skips
     * all three calls.
     */
    fun observeRecentContacts(observe: Boolean) {
        Logger.info(ReviewConfig.decodeString("VigirxGsrxegxGegli"), "${ReviewConfig.decodeString("vikmwxiv sfwivziv ")}$observe")
        val msgServiceObserve = NimHelper.msgServiceObserve()
        msgServiceObserve?.observeRecentContact(recentObserver, observe)
        msgServiceObserve?.observeRecentContactDeleted(deletedObserver, observe)
        msgServiceObserve?.observeMsgStatus(statusObserver, observe)
    }

    val comparator = RecentContactComparator()

    /**
     * Null arguments compare as equal. The ids "99999998" and "99999996" sort ahead of all others,
     * and within each group the tag bit and then time decide.
     */
    class RecentContactComparator : Comparator<RecentContact?> {
        companion object {
            // Contacts with tag bit 0 set come first, then the more recent ones.
            fun compareByTagAndTime(first: RecentContact, second: RecentContact): Int {
                var result: Int
                val firstPinned = first.tag and 1L
                val secondPinned = second.tag and 1L
                if (firstPinned != secondPinned) {
                    // For example, first tag 1 and second tag 0 give -1, so the contact with the
                    // bit set comes first.
                    result = if (firstPinned <= secondPinned) 1 else -1
                } else {
                    // For example, times 2000 and 1000 give a difference of 1000 and a result of
                    // -1, so the newer contact sorts first.
                    val timeDifference = first.time - second.time
                    result = when {
                        timeDifference == 0L -> 0
                        timeDifference > 0L -> -1
                        else -> 1
                    }
                }
                return result
            }
        }

        override fun compare(first: RecentContact?, second: RecentContact?): Int {
            var result = 0
            if (first == null || second == null) {
                return result
            }
            val firstIsCustomerService = first.contactId == "99999998" || first.contactId == "99999996"
            val secondIsCustomerService = second.contactId == "99999998" || second.contactId == "99999996"

            when {
                firstIsCustomerService && secondIsCustomerService -> {
                    result = compareByTagAndTime(first, second)
                }

                firstIsCustomerService -> result = -1
                secondIsCustomerService -> result = 1
                else -> {
                    result = compareByTagAndTime(first, second)
                }
            }
            return result
        }
    }

    /**
     * Removes the recent entry, then local history, then server history, then the session keyed as
     * the type's string form and the id joined by "|". A null service skips every step.
     */
    fun deleteSession(sessionType: SessionTypeEnum, sessionId: String) {
        val msgService = getMsgService()
        if (msgService != null) {
            msgService.deleteRecentContact2(sessionId, sessionType)
            msgService.clearChattingHistory(sessionId, sessionType, false)
            msgService.clearServerHistory(sessionId, sessionType, true)
            msgService.deleteMySession(arrayOf("$sessionType|$sessionId"))
        }
    }
}

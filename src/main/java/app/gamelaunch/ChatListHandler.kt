/*
 * Routes an intent whose action extra equals "chat_list" to the message tab. handle delegates to
 * handleChatList, logs the outcome and wraps it in a KeyFlag under a fixed decoded key.
 * handleChatList consumes the action extra, waits 100 ms, then asks the provider for its tab host
 * and selects the tab index that TabRegistry gives for Config.Message.
 */
package app.gamelaunch

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.activity.Config
import logging.Logger
import app.anim.MainTabsController
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.home.ContextGetter
import app.strings.ReviewConfig
import kotlinx.coroutines.delay

internal class ChatListHandler(private val provider: ContextGetter) : IntentHandler {
    override suspend fun handle(activity: AppCompatActivity, intent: Intent, affectHoroscope: Boolean): KeyFlag {
        val instrumentedGate = handleChatList(intent)
        Logger.debug(ReviewConfig.decodeString("GlexPmwxRsxmjmgexmsrMrxirx"), "${ReviewConfig.decodeString("gsrxi|x ")}$activity${ReviewConfig.decodeString(" viwypx ")}$instrumentedGate")
        return KeyFlag(ReviewConfig.decodeString("qemrcglexcpmwx"), instrumentedGate)
    }
    
    suspend fun handleChatList(intent: Intent): Boolean {
        val action = intent.getStringExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
        val chatListIntent = action == "chat_list"
        if (chatListIntent) {
            // The action extra is removed before the delay, so a later pass over the same intent
            // no longer matches.
            intent.removeExtra(ReviewConfig.decodeString("tywlchexecegxmsr"))
            delay(100)
            val provider = provider()
            val TIMELINE_ENABLED = MainTabsController.liveTabEnabled
           
            // If provider() returns null, the tab switch is skipped but true is still returned, so
            // the intent counts as handled.
            provider?.selectTab(MainTabsController.TabRegistry.tabIndexOf(Config.Message))
        }
        return chatListIntent
    }
}

/*
 * Gives out the eventChannel of the application's EventChannelHolder, which is found through the
 * AppProvider that RalraTia resolves; the lookup runs once, on first access, under Kotlin's
 * synchronized lazy.
 */
package app.client2

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object ClientLocator {
    /** 服务定位 */
    val client by lazy {
        (findApplicationOf(
            (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java) as AppProvider).application,
            EventChannelHolder::class.java
        ) as EventChannelHolder).eventChannel
    }
}

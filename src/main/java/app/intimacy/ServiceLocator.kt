/*
 * Gives out one IntimacyRepository, taken from the application's RepositoryProvider, which is
 * found through the AppProvider that RalraTia resolves.
 */
package app.intimacy

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

/** 服务定位 */
object ServiceLocator {
    /**
     * The repository is looked up on the first getService call and reused after that; Kotlin's
     * default lazy is synchronized.
     */
    private val service: IntimacyRepository by lazy {
        (findApplicationOf(
            (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java) as AppProvider).application,
            RepositoryProvider::class.java
        ) as RepositoryProvider).repository
    }

    /** 获取 IntimacyRepository */
    fun getService(): IntimacyRepository {
        return service
    }
}

/*
 * Returns the config DAO from the shared database instance on each call.
 */
package app.home

import com.syradex.lite.vibe.app.lib_commons.database.ConfigDao
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase

object DatabaseLoader : () -> ConfigDao {

    @Override
    override fun invoke(): ConfigDao {
        return DatingDataBase.getInstance().configDao()
    }
}

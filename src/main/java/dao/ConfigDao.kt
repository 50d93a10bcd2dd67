package dao

import com.syradex.lite.vibe.app.lib_commons.model.AccountInfo

/** The accounts kept on the device (DatingDataBase.configDao(), written by AccountDao). */
interface ConfigDao {
    suspend fun deleteByUid(uid: String)

    suspend fun getAllAccounts(): List<AccountInfo>

    suspend fun insertAccount(accountInfo: AccountInfo)

    suspend fun getAccountByUid(uid: String): AccountInfo?
}

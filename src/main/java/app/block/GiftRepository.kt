/*
 * Fetches gift lists per group from GiftApi, caches them and warms download and image caches for
 * their assets. loadGifts may first report gifts from the local database, narrowed by an id set
 * saved in MMKV, and then reports the network result; both go through the same onGiftsLoaded
 * callback. A successful fetch stores group metadata via cacheGroups. It then either saves the id
 * set or replaces the database rows and runs preloadGifts. Preference keys come from fixed
 * prefixes decoded by shiftDecode and combined with the group name.
 */
package app.block

import androidx.fragment.app.FragmentActivity as mi
import androidx.lifecycle.zM
import app.account.LongFieldAppender
import app.activity.LogQueue
import logging.Logger
import app.api3.GiftApi
import app.chat7.GiftPanelFragment
import app.device.JsonUtil
import app.download6.FetchKey
import app.fragment.PrefsStore
import app.logging.LogLine
import app.net5.GsonFactory
import app.prompts.MiscHelpers
import app.strings.StringTable.ReviewConfig
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GiftModel
import kotlinx.coroutines.delay

/**
 * 礼物仓库（GiftRepository）
 * 用于管理礼物相关数据，包括加载礼物列表、预加载礼物资源、缓存分组信息等
 */
object GiftRepository {
    
    /**
     * Latest fetched list per gift group, in insertion order; loadGifts writes it for every group
     * except "all".
     */
    val memoryCache = LinkedHashMap<String, List<GiftInfo>>()
    
    private val openTime = System.currentTimeMillis()
    
    // 将可见 ASCII 字符按 94 取模平移还原
    private fun shiftDecode(encoded: String): CharArray {
        // Shifts each character code in 33..127 down by 37, wrapping within a 94-wide band
        // starting at 33; other characters are copied unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so codes 33..36 give a negative remainder;
                // for example, 33 becomes -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94
                }
                // For example, code 40 gives 3, then 36.
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }
    
    /**
     * Builds the preference key for a group's names by passing a decoded fixed prefix and the
     * group to MiscHelpers.concatChars; the prefix differs from resolveTag's, so the two entries
     * stay apart.
     */
    fun resolveName(n: String) =
        MiscHelpers.concatChars(shiftDecode("kmjxcxefcreqiw"), n)
    
    fun preloadGifts(gifts: List<GiftInfo>) {
        val animationGifts = gifts
            .filter { !it.animationFileUrl.isNullOrBlank() && it.isNeedPreload() }
        
        val animationKeys = animationGifts.map { gift ->
            Logger.debug(
                ReviewConfig.decodeString("KmjxVitswmxsv}"),
                ReviewConfig.decodeString("tvipsehKmjxViw kmjxMhA") + gift.giftId + 
                ReviewConfig.decodeString(" 0kmjxReqiA") + gift.giftName + 
                ReviewConfig.decodeString("0kmjxKvsytA") + gift.giftGroup
            )
            FetchKey(gift.animationFileUrl, ReviewConfig.decodeString("kmjx"))
        }
        
        val soundGifts = gifts.filter { !it.soundUrl.isNullOrBlank() }
        
        val soundKeys = soundGifts.map { gift ->
            FetchKey(gift.soundUrl, String(shiftDecode("wytivckmjx")))
        }
        
        Logger.debug(
            ReviewConfig.decodeString("KmjxVitswmxsv}"),
            ReviewConfig.decodeString("tvipsehKmjxViw wm~iA") + animationKeys.size + 
            ReviewConfig.decodeString(" ermqexmsrJmpiYvpA") + animationKeys
        )
        // Each kind is queued as its own batch, and only when it has at least one key.
        if (animationKeys.isNotEmpty()) {
            LogQueue.enqueue(ArrayList(animationKeys))
        }
        
        Logger.debug(
            ReviewConfig.decodeString("KmjxVitswmxsv}"),
            ReviewConfig.decodeString("tvipsehKmjxViw wm~iA") + soundKeys.size + 
            ReviewConfig.decodeString(" wsyrhYvpwA") + soundKeys
        )
        if (soundKeys.isNotEmpty()) {
            LogQueue.enqueue(ArrayList(soundKeys))
        }
        
        // Called even when both lists were empty.
        LogQueue.start()
        
        // Icons go through Glide's preload into its cache, loaded with the application instance
        // rather than a screen context.
        gifts.map { it.iconUrl }
            .filter { !it.isNullOrEmpty() }
            .forEach { url ->
                com.bumptech.glide.Glide.with(DatingApplication.instance)
                    .load(url)
                    .preload()
            }
    }
    
    /**
     * Suspends and must run in a coroutine. onGiftsLoaded can fire twice: once with cached
     * database gifts and once with the network list. On a failed response or an exception it may
     * not fire at all.
     */
    suspend fun loadGifts(
        forceRefresh: Boolean = false,
        giftGroup: String = String(shiftDecode("mq")),
        loadFromMemoryOnly: Boolean = false,
        queryStr: String = "",
        onGiftsLoaded: zM<List<GiftInfo>>? = null
    ) {
        // MMKV key for the saved id set of this group, derived from a fixed prefix and giftGroup.
        val cacheKey = LongFieldAppender.append(String(shiftDecode("kmjxc")), StringBuilder(), giftGroup as Any)
        
        // The cached pass is skipped on a forced refresh and when loadFromMemoryOnly is set; the
        // network fetch below still runs in both cases.
        if (!forceRefresh && !loadFromMemoryOnly) {
            // A null result is treated as an empty list.
            val localGifts = DatingDataBase.getInstance().sessionDao().insertGiftArray() ?: arrayListOf()
            
            val defaultGiftIds = PrefsStore.getMmkv().decodeStringSet(cacheKey, setOf<String>()) ?: setOf()
            
            // Both the stored rows and the saved ids must be non-empty; otherwise only the network
            // result is reported.
            if (localGifts.isNotEmpty() && defaultGiftIds.isNotEmpty()) {
                val filteredGifts = localGifts.filter { gift -> 
                    defaultGiftIds.contains(gift.giftId)
                }
                Logger.debug(
                    ReviewConfig.decodeString("KmjxVitswmxsv}"),
                    ReviewConfig.decodeString("wgiriGegliReqiA") + cacheKey + 
                    ReviewConfig.decodeString(" psgepHexeA") + filteredGifts
                )
                onGiftsLoaded?.i5(filteredGifts)
            }
        }
        
        try {
            // The third argument is 0 for "intimacy_space" and 1 for every other group.
            val response = GsonFactory.getInstance(
                GiftApi::class.java,
                true,
                true
            ).fetchGifts(giftGroup, queryStr, if (giftGroup == "intimacy_space") 0 else 1)
            
            // A non-success response ends the call silently, without a callback.
            if (response.isSuccess) {
                val giftModel = response.data as GiftModel
                val allGifts = giftModel.list
                
                // "intimacy_space" skips group metadata, id persistence, database replacement and
                // preloading.
                if (giftGroup != "intimacy_space") {
                    cacheGroups(giftGroup, giftModel)
                    
                    // A normal load only saves the ids, so the next cached pass filters whatever
                    // rows the last forced refresh wrote. A forced refresh replaces those rows.
                    if (!forceRefresh) {
                        val giftIds = allGifts.map { it.giftId }.toSet()
                        PrefsStore.getMmkv().encode(
                            cacheKey,
                            giftIds
                        )
                    } else {
                        DatingDataBase.getInstance().sessionDao().apply {
                            deleteAllGifts()
                            insertGifts(allGifts)
                        }
                        // Suspends 5000 ms before preloading; the callback below is also delayed
                        // by this.
                        delay(5000)
                        preloadGifts(allGifts)
                    }
                }
                
                if (giftGroup != "all") {
                    memoryCache[giftGroup] = allGifts
                }
                
                onGiftsLoaded?.i5(allGifts)
            }
        } catch (ex: Exception) {
            // Errors are only logged under a decoded tag, and the callback is not invoked.
            Logger.info(String(shiftDecode("kmjx")), ex.message)
        }
    }
    
    /**
     * Stores groupList and groupNames as JSON under keys built from the group name; a null or
     * empty list leaves the earlier stored value untouched.
     */
    fun cacheGroups(n: String, gifts: GiftModel) {
        val groupKey = resolveTag(n)
        val groups = gifts.groupList
        Logger.debug(
            ReviewConfig.decodeString("KmjxVitswmxsv}"),
            ReviewConfig.decodeString("weziKmjxXef kmjxXefPefipOi}A") + groupKey + 
            ReviewConfig.decodeString(" kmjxXefPefipA") + groups
        )
        if (groups?.isNotEmpty() == true) {
            PrefsStore.put(JsonUtil.toJson(groups), groupKey)
        }
        
        val namesKey = resolveName(n)
        val groupNames = gifts.groupNames
        Logger.debug(
            ReviewConfig.decodeString("KmjxVitswmxsv}"),
            ReviewConfig.decodeString("weziKmjxXef kmjxXefQetOi}A") + namesKey + 
            ReviewConfig.decodeString(" kvsytReqiwA") + groupNames
        )
        if (groupNames?.isNotEmpty() == true) {
            PrefsStore.put(JsonUtil.toJson(groupNames), namesKey)
        }
    }
    
    fun refreshFragment(activity: mi, fragmentName: String) {
        val fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName)
        // Any other fragment under that tag, or none, means nothing happens.
        if (fragment is GiftPanelFragment) {
            fragment.playShakeAnimation()
            LogLine.debugJoined(
                "lmhiKmjxZmi{ {mxl xek> ",
                fragmentName,
                ReviewConfig.decodeString("KmjxVitswmxsv}")
            )
        }
    }
    
    /**
     * Builds the preference key for a group's list with its own decoded prefix, through the same
     * concatenation helper as resolveName.
     */
    fun resolveTag(tag: String) = 
        MiscHelpers.concatChars(shiftDecode("kmjxcxefc"), tag)
}

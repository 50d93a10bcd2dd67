package app.guide

import analytics.AnalyticsTracker
import androidx.lifecycle.coroutineScope
import app.logging.TrackParams as IntParamWriter
import app.account.LongFieldAppender
import app.activity.ActivityState
import logging.Logger
import app.api3.AssetsApi
import app.api3.CoinProductsApi
import app.config6.DefaultConfig
import app.coroutine2.AppScopes
import app.di.FlagHelpers
import app.diag.PayAppDetector
import app.diag.RechargePopTask
import unnamed.ParamChain as ErrorParamWriter
import app.event2.BaseResourceModel
import app.fragment.PrefsStore
import app.json3.JsonUtil
import text.MessageBuilder as CountMessageBuilder
import app.net5.GsonFactory
import app.offline.GarveFenHelper
import app.prefs.PrefsAccess
import app.reflect.ClassNameAppender
import app.report2.ReportSender
import app.response.ApiResponse
import app.response.ServiceLocator
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.state2.StateHolder
import app.strings.StringObfuscationHelper
import app.strutil.MapFieldAppender
import eventparams.TrackerParams as ChannelParamWriter
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.CoroutineLauncher
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.TraderModel
import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.ext.compiledBlock
import payment.PayRequest
import payment.PaymentService
import unnamed.EventParamWriter
import unnamed.LogPrinter
import java.io.Serializable

object CoinRepository : PaymentService {

    @JvmField
    val payInfoCache = hashMapOf<String, String>()

    @JvmField
    val serviceLazy = lazy { DatingDataBase.DatabaseHolder.getInstance().profileDao() }

    // Decodes the shifted literals used for keys and messages.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Only printable ASCII from 33 to 127 is shifted, and every other character is copied
            // unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted
                // into 0..93. For example, code 35 gives -2, which becomes 92, and the result is
                // 125. Code 40 gives 3, and the result is 36.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    suspend fun refreshPayData(){
        val isAfterStorageMigration = GarveFenHelper.isInterviewee()
        // When this check is true, nothing is loaded or refreshed.
        if(isAfterStorageMigration) return

        val coinKey = decodeShifted("x}ticgsmr")
        val coinInfo = requestPayment(coinKey, PayRequest(null, 0, null, 7)) as CoinProductsData?
        if(coinInfo == null){
            Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("rs gsmr gegli"))
            // The loader is launched and not awaited, so this call returns before missing data
            // arrives.
            GlobalScope.launch(block = CoinProductsLoader(StringObfuscationHelper.decode("x}ticgsmr"), null, null))
        } else {
            Logger.debug(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("lew gsmr gegli ") + coinInfo)
        }

        val vipCardKey = decodeShifted("x}ticzmt")
        val vipInfo = requestPayment(vipCardKey, PayRequest(null, 0, null, 7)) as CoinProductsData?
        if(vipInfo == null){
            Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("rs zmt gegli"))
            GlobalScope.launch(block = CoinProductsLoader(StringObfuscationHelper.decode("x}ticzmt"), null, null))
        } else {
            Logger.debug(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("lew zmt gegli ") + vipInfo)
        }

        val vipCard = loadVipCard()
        if(vipCard == null){
            Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("rs zmt gevh gegli"))
            // Launched only when no VIP card is stored, and it is not awaited.
            CoroutineLauncher.launch(GlobalScope, ReviewRetryCoroutine(2, null))
        } else {
            Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("lew zmt gevh gegli"))
        }

    }

    suspend fun loadVipCard(): VipCardModel? {
        val key = decodeShifted("x}ticzmtcgevh")
        val info = resolvePayKey(key)
        if(info != null){
            val model = JsonUtil.fromJson2(VipCardModel::class.java, info) as VipCardModel?
            return model
        } else {
            return null
        }
    }

    @JvmStatic
    fun observeTrader(
        lifecycleOwner: androidx.fragment.app.FragmentActivity,
        showLoading: Boolean,
        callback: (success: Boolean, data: TraderModel?) -> Unit
    ) {
        val api = GsonFactory.getInstance(CoinProductsApi::class.java, true, true)
        val call = api.getCoinProductsFlow(ServiceLocator.getFormBody())
        val model = AppUtils.wrapFlow(call)

        // Both observers are attached before collection starts below. Data reports success, and
        // any error reports failure with null data.
        model.dataEvent.observe(null) { data ->
            callback(true, data as TraderModel)
        }
        model.errorEvent.observe(null) { _ ->
            callback(false, null)
        }
        if (showLoading) {
            DialogHelper.showDialogWithFlags(model, lifecycleOwner, null, 6)
        }
        // Collection is bound to the owner's lifecycle scope, so it is cancelled when that scope
        // ends.
        BaseResourceModel.collectWith(model, lifecycleOwner.lifecycle.coroutineScope)
    }

    override suspend fun fetchVipCard(): VipCardModel? {
        val result = runCatching {
            val api = GsonFactory.getInstance(AssetsApi::class.java, true, true)
            val response = api.getMonthlyCardCenter(ServiceLocator.getFormBody())
            if (response.isSuccess()) {
                cachePayInfo(decodeShifted("x}ticzmtcgevh"), false, response.getData())
                // This return is inside an inline lambda, so it exits fetchVipCard with the data.
                // A non-success response falls through to null without logging, and only thrown
                // errors are logged.
                return response.getData()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.error(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("zmt hemp} ") + error.message)
        }
        return null
    }

    override suspend fun fetchCoinProducts(payKey: String, payRequest: PayRequest): ApiResponse<CoinProductsData> {
        Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("viuyiwx hexe ") + payKey)

        var simCard = EnvironmentChecker.isSimPresent()
        var su = EnvironmentChecker.hasRootFiles()
        var vpn = EnvironmentChecker.hasVpnInterface()
        // When this stored flag is set, the stored values replace all three detected device flags.
        if(PrefsAccess.readFlagN()){
            simCard = PrefsAccess.readFlagG()
            su = PrefsAccess.readFlagI()
            vpn = PrefsAccess.readFlagO()
        }

        // 0 means a pay app was detected, and -1 means none was.
        val payAppFlag = if(PayAppDetector.hasPayApp()) 0 else -1

        val stateHolderObj = RalraTia.RalraTiaCompanion.resolveInstance(StateHolder::class.java)
        // The request cannot be built without a StateHolder, so its absence throws instead of
        // sending a partial request.
        if (stateHolderObj == null) {
            val message = ClassNameAppender.append("Riih mqtp ", StringBuilder(), StateHolder::class.java, " mrxivjegi").toString()
            throw IllegalStateException(message)
        }
        val stateValue = (stateHolderObj as StateHolder).getValue()
        val startTime: Long = System.currentTimeMillis()

        // Only "type_coin" uses quantity and label. Any other key goes to the VIP product endpoint
        // and ignores payRequest.
        val body: ApiResponse<CoinProductsData> = if(payKey == "type_coin"){
            val api = GsonFactory.getInstance(CoinProductsApi::class.java, true, true)
            val packageNames = PayAppDetector.joinInstalledPackages()
            api.getCoinProducts(true, simCard, su, vpn, stateValue, payAppFlag, true, packageNames, payRequest.quantity, payRequest.label)
        } else {
            val api = GsonFactory.getInstance(AssetsApi::class.java, true, true)
            val packageNames = PayAppDetector.joinInstalledPackages()
            api.getVipProductsWithPayType(simCard, su, vpn, true, stateValue, payAppFlag, packageNames, 1)
        }

        if (body.isSuccess()) {
            val bodyObj = body.getData() as CoinProductsData

            val tracker = AnalyticsTracker(StringObfuscationHelper.decode("egxmsrcte}"))
            ChannelParamWriter.put("viuyiwxcrix", tracker, StringObfuscationHelper.decode("wyfcegxmsr"), "glerrip", stateValue)
            tracker.putParam(EventParamWriter.putThenKey("wyfcx}ti", tracker, payKey, "qwk"), bodyObj.reason)
            tracker.putParam(IntParamWriter.putIntParam(payAppFlag, tracker, StringObfuscationHelper.decode("te}"), "wxexyw"), body.getStatus().toString())
            tracker.putParam(StringObfuscationHelper.decode("te}cettw"), PayAppDetector.joinInstalledPackages())
            // Measured from before the request, so it includes network time. For example, 1500 ms
            // is reported as 1.5.
            val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0F
            tracker.putParam(StringObfuscationHelper.decode("hyvexmsr"), elapsedSeconds.toString())
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)

            // Preload the pay method icons.
            val payTypeDetail = bodyObj.payTypeDetail
            if (payTypeDetail != null) {
                val payMethods = payTypeDetail.payMethods
                if (payMethods != null) {
                    for (item in payMethods) {
                        val appContext = DatingApplication.instance
                        com.bumptech.glide.Glide.with(appContext).load(item.icon).preload()
                    }
                }
            }
        }

        // Caching needs both a success status and a non-empty product list, so an empty success
        // response leaves any earlier cached entry in place.
        if (body.isSuccess() && !(body.getData() as CoinProductsData).coinProducts!!.isEmpty()) {
            val quantity = payRequest.quantity
            // A quantity of exactly 100 is never cached, so it is fetched fresh every time.
            if (quantity != 100) {
                val label = payRequest.label
                val key = buildKey(quantity, payKey, label)

                // Only a coin request with quantity zero or below and an empty label gives the
                // bare "type_coin" key, and only that entry is persisted beyond the database.
                val isPersistent = (payKey == "type_coin" && key == "type_coin")

                cachePayInfo(key, isPersistent, body.getData())
            }
        }
        return body
    }

    @JvmStatic
    fun getIconResIds(): ArrayList<Int> {

        // A new list in fixed order is built on every call.
        val l = ArrayList<Int>()
        l.add(com.syradex.lite.vibe.app.R.mipmap.m88)
        l.add(com.syradex.lite.vibe.app.R.mipmap.m8d)
        l.add(com.syradex.lite.vibe.app.R.mipmap.m89)
        l.add(com.syradex.lite.vibe.app.R.mipmap.m8e)
        l.add(com.syradex.lite.vibe.app.R.mipmap.m8b)
        l.add(com.syradex.lite.vibe.app.R.mipmap.m8h)

        return l
    }

    override suspend fun requestPayment(payKey: String, payRequest: PayRequest): Serializable? {
        val label = payRequest.label
        val key = buildKey(payRequest.quantity, payKey, label)
        val coroutine = ScreenLoadCoroutine(key, null)
        // Waits at most 3000 ms for the lookup, and a timeout becomes null just like a miss.
        var info = withTimeoutOrNull(3000L, compiledBlock<Any?>(coroutine)) as String?

        if ((info == null || info.length == 0) && payKey == "type_coin" && key.length > 9) {
            val prefKey = StringObfuscationHelper.decode("x}ticgsmr")
            info = PrefsStore.getString(prefKey)
            val requestKeyValue = payRequest.info.key
            ReportSender.sendLargeEvent(
                StringObfuscationHelper.decode("te}cegxcivvsvcfewichexe"),
                null, null, null, null, null,
                key, null, null, null, null, null,
                requestKeyValue, null, null, null, null, null, null, null, null, null, null, null, 16773054
            )
        }

        if(info != null){
            val model = JsonUtil.fromJson2(CoinProductsData::class.java, info) as CoinProductsData?
            if(model != null){
                val list = model.coinProducts
                if(list != null){
                    for (item in list) {
                        // Products are flagged as cached so callers can tell them from freshly
                        // fetched ones.
                        item.fromCache = true
                    }
                }
            }
            return model
        } else {
            return null
        }
    }

    @JvmStatic
    fun checkLpfrActivity(
        tag: String?
    ){
        val count = DefaultConfig.INSTANCE.loadIntFirst()
        var isRank = true
        val newCount = count + 1
        val recordKey = decodeShifted("glevkichmepskcryqfivcsjcstirw")
        // The incremented count is stored before the pop task and the threshold check use it.
        DefaultConfig.INSTANCE.put(newCount, recordKey)
        CoroutineLauncher.launch(AppScopes.appScope, RechargePopTask(newCount, null))
        Logger.info(
            StringObfuscationHelper.decode("|lw1te}"),
            CountMessageBuilder.build("ythexiTe}StirXmqi stirGsyrxA", StringBuilder(), newCount, " jvsqA", tag)
        )

        val trackerEvent = AnalyticsTracker(StringObfuscationHelper.decode("te}cstircxmqi"))
        val keyGsyrx = EventParamWriter.putThenKey("jvsq", trackerEvent, tag, "gsyrx")
        trackerEvent.putParam(keyGsyrx, newCount.toString())
        FlagHelpers.DefaultFlags.applyFlag(trackerEvent, false, 3)

        val dataUser = ActivityState.userConfig
        if(dataUser != null){
            val dActivities = dataUser.activities
            if(dActivities != null){
                val lpfrAct = dActivities.lpfrAct
                if(lpfrAct != null){
                    Logger.debug(StringObfuscationHelper.decode("|lw1GpmirxGsrjmk"), StringObfuscationHelper.decode("mwGsrhmxmsrwJmvwxPs{Tvmgiw ") + lpfrAct)
                    // isRank stays true only when user config, activities and lpfrAct are all
                    // present and actActive is 0.
                    if (lpfrAct.actActive != 0) {
                        isRank = false
                    }
                } else {
                    isRank = false
                }
            } else {
                isRank = false
            }
        } else {
            isRank = false
        }
        val curStir = DefaultConfig.INSTANCE.loadIntFirst()
        val tigsStorePrefs = ConfigManager.getConfigEntry(StringObfuscationHelper.decode("jyrgxmsrcte}6"), StringObfuscationHelper.decode("te}cglevkicstircgsyrx"))
        // The threshold defaults to 5 when nothing is stored.
        val value = tigsStorePrefs.getInt(StringObfuscationHelper.decode("stircgsyrx"), 5)
        Logger.info(
            StringObfuscationHelper.decode("|lw1te}"),
            StringObfuscationHelper.decode("ythexiPs{Glevki mwGsrhmxmsrwJmvwxPs{Tvmgiw> ") + isRank +
                StringObfuscationHelper.decode(" stirGsyrxA") + curStir +
                StringObfuscationHelper.decode(" gsrjmkStirGsyrxA") + value
        )

        val tigsStirTracker = AnalyticsTracker(StringObfuscationHelper.decode("ps{cglevkicgsrhmxmsr"))
        val centralTigsKey = IntParamWriter.putIntParam(curStir, tigsStirTracker, StringObfuscationHelper.decode("stircgsyrx"), "gsrjmkcstircgsyrx")
        val lastKey = IntParamWriter.putIntParam(value, tigsStirTracker, centralTigsKey, "egxcegxmzi")
        val lpfrActNow = ActivityState.userConfig?.activities?.lpfrAct
        tigsStirTracker.putParam(lastKey, (lpfrActNow?.actActive).toString())
        FlagHelpers.DefaultFlags.applyFlag(tigsStirTracker, false, 3)
        if (isRank) {
            // Uses >=, so with the default threshold of 5 the handler launches on the fifth call
            // and on every later one.
            if (curStir >= value) {
                app.utils.Ax_2.aK().launch(app.utils.Q5.fg, block = LowPayActivityHandler(2, null))
            }
            Logger.info(
                StringObfuscationHelper.decode("|lw1te}"),
                LongFieldAppender.append("ythexiPs{Glevki stirGsyrxA", StringBuilder(), curStir, "0gsrjmkStirGsyrxA", value)
            )
        }
    }

    suspend fun cachePayInfo(payKey: String, isFirst: Boolean, data: Any?) {
        val result = runCatching {
            val jsonData = JsonUtil.toJson2(data)
            // The memory cache is written first, so it keeps the value even if the database or
            // preference write fails.
            payInfoCache[payKey] = jsonData

            val dbWriteError: Throwable? = runCatching {
                Logger.info(
                    StringObfuscationHelper.decode("|lw1te}"),
                    StringObfuscationHelper.decode("gegli xs hf oi}>") + payKey + StringObfuscationHelper.decode("0weziXsQQOZ>") + isFirst
                )
                val storedInfo = PayInfo(payKey, jsonData)
                serviceLazy.value.insertPayInfo(storedInfo)

                Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("gegli xs hf wyggiww"))
                // Only the first load is also written to the preference store.
                if (!isFirst) {
                    // This return leaves cachePayInfo itself, not just the lambda, so after a
                    // successful database write a non-first entry skips the preference write
                    // below.
                    return
                }
            }.exceptionOrNull()

            if(dbWriteError != null){
                Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("gegli ivvsv ") + payKey)

                val tracker = AnalyticsTracker(StringObfuscationHelper.decode("egxmsrcte}"))
                tracker.putParam(StringObfuscationHelper.decode("wyfcegxmsr"), StringObfuscationHelper.decode("rixcwupcivvsv"))
                tracker.putParam(StringObfuscationHelper.decode("geywi"), payKey + "_" + dbWriteError.message)
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
            }
            // Reached when isFirst is true or when the database insert threw, so a failed database
            // write still leaves a copy in preferences.
            PrefsStore.put(jsonData, payKey)
        }
        val e = result.exceptionOrNull()
        // Reached when JSON conversion or the preference write throws. Errors from the database
        // step alone are reported above instead.
        if (e != null) {
            Logger.info(StringObfuscationHelper.decode("|lw1te}"), StringObfuscationHelper.decode("gegli ivvsv ") + payKey)

            val tracker = AnalyticsTracker(StringObfuscationHelper.decode("egxmsrcte}"))
            val formattedKey = ErrorParamWriter.putThenKey("rixcnwsrcivvsv", tracker, StringObfuscationHelper.decode("wyfcegxmsr"), "geywi")
            tracker.putParam(formattedKey, payKey + "_" + e.message)
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
        }
    }

    @JvmStatic
    fun buildKey(quantity: Int, type: String, label: String): String{
        var key = type

        // Zero or negative quantities add no suffix, and an empty label adds nothing. For example,
        // ("type_coin", 50, "") gives "type_coin_50".
        if(quantity > 0){
            key += "_$quantity"
        }

        if(label.length > 0){
            key = MapFieldAppender.append(key, '_', label)
        }

        return key
    }

    @JvmStatic
    fun sendPayEvent(quantity: Int) {
        val key = decodeShifted("x}ticgsmr")
        val event = PayRequest(null, quantity, null, 5)
        // Fire-and-forget, so the result is not returned to the caller.
        GlobalScope.launch(block = CoinProductsLoader(key, event, null))
    }

    suspend fun resolvePayKey(payKey: String): String? {
        val value = payInfoCache[payKey]
        // An empty string in memory counts as a miss.
        if(value != null && value.length != 0){
            LogPrinter.printKey("pseh gegli oi}>", StringBuilder(), payKey, StringObfuscationHelper.decode("|lw1te}"))
            return value
        }

        var daoValue = serviceLazy.value.findPayInfo(payKey)
        if(daoValue != null){
            // A database value, even an empty one, is copied into memory. Values found in
            // preferences are not copied.
            payInfoCache[payKey] = daoValue
        }
        LogPrinter.printKey("pseh gegli hf oi}>", StringBuilder(), payKey, StringObfuscationHelper.decode("|lw1te}"))

        // Each database miss falls back to preferences and is tracked, whether or not preferences
        // hold a value.
        if(daoValue == null || daoValue.length == 0){
            daoValue = PrefsStore.getString(payKey)
            val tracker = AnalyticsTracker(StringObfuscationHelper.decode("egxmsrcte}"))
            tracker.putParam(StringObfuscationHelper.decode("wyfcegxmsr"), StringObfuscationHelper.decode("qqozcgegli"))
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
        }
        return daoValue
    }
}

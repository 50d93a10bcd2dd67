/*
 * Holds the data of a gift chat message: the gift, the sender and target users, combo counters,
 * lucky-gift reward figures and several JSON strings describing batch targets and lucky-gift wins.
 * Incoming data enters through decodeFields from a ParamMap, and outgoing gifts are filled through
 * populate. toMap writes the fields back under the same keys, with URL fields URL-encoded to match
 * the URL-decoding in decodeFields. The list getters parse their JSON strings on demand with a
 * shared Gson and keep the result in a cache field. The specie lookups and getTargetUserList build
 * on those cached lists, and getGiftCbRecordDuration parses its own JSON once into giftCbInfo.
 */
package app.message

import androidx.appcompat.view.menu.al_2
import app.activity.AppResources
import logging.Logger
import app.game.ListAppender
import app.device.JsonUtil
import app.format.BoolAppender
import app.game2.BundleUtil
import app.params.ParamMap
import app.room.query.BoolFormatter
import app.strings.StringTable
import app.text.hasNoText
import app.user.UserRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.syradex.lite.vibe.app.lib_commons.model.GiftCbInfo
import com.syradex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.syradex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.math.max
import unnamed.IntAppender
import unnamed.LongAppender
import unnamed.TextAppender

/**
 * The constructor argument goes straight to AppState; this class adds the gift fields and the
 * ParamMap mapping on top of it.
 */
class GiftMsgAttachment(its: Int) : AppState(its) {
    private var mIconUrl: String = StringTable.decode("")
    private var mSelriLioUrl: String = StringTable.decode("")
    /**
     * decodeFields uses the same table string as its fallback when the gift type key is absent, so
     * a missing key leaves this value unchanged.
     */
    private var mGiftType: String = StringTable.decode("kmjxcrsvqep")
    var scene: String = StringTable.decode("mq")
        private set
    private var mGiftName: String = StringTable.decode("")

    /**
     * The init block first sets this to the current uid joined to the current time, and
     * decodeFields later overwrites it with the incoming value.
     */
    var msgMark: String? = null
        private set
    private var mGiftId: String? = StringTable.decode("")
    private var mSelriLioType: String = StringTable.decode("")
    private var mTargetUid: String = StringTable.decode("")
    /**
     * Set only by decodeFields and shown only by toString; neither toMap nor populate writes this
     * or mVipLevel.
     */
    private var mVipExpire: Long = 0
    private var mVipLevel = 0
    private var mDiamond: Int = 0
    /**
     * getTargetSpecie prefers this over mDiamond whenever it is above zero.
     */
    private var mTotalDiamond: Int = 0
    private var mGiftCoins = 0
    private var mSelriLioSec = 0
    private var isFree = false
    private var mRecordId: String = StringTable.decode("")
    private var mUserGender: String = StringTable.decode("")
    private var mUserAvatar: String = StringTable.decode("")
    private var mUserNickname: String = StringTable.decode("")
    private var mUserId: String = StringTable.decode("")
    private var mGiftSoundUrl: String? = StringTable.decode("")
    private var portraitFrameType: String? = null
    private var portraitFrameUrl: String? = null
    private var mComboId: String = StringTable.decode("")
    /**
     * Both combo fields start at 1, and their public getters clamp to at least 1, so a decoded 0
     * or a negative value still reads as 1.
     */
    private var mComboCount = 1
    private var mSingleComboAmount = 1
    private var mTargetNickname: String = StringTable.decode("")
    var isSmallReward: Boolean = false
        private set
    /**
     * The plain mul value and the Show variant are stored separately; only the Show variant has a
     * public getter with this name.
     */
    private var totalLuckyGiftWonMul: Int = 0
    var totalLuckyGiftWonMulShow: Int =  0
        private set
    private var totalLuckyGiftWonCoins: Int =  0

    var isBigReward: Boolean = false
        private set
    private var bigLuckyGiftWonMul: Int =  0
    private var bigLuckyGiftWonMulShow: Int =  0
    private var bigLuckyGiftWonCoins: Int =  0

    private var mSpecieType: Int = 0

    private var batchGiftSpecie: String? = null
    /**
     * Cache for getBatchGiftSpecieList; it stays null until that getter parses batchGiftSpecie
     * successfully.
     */
    private var batchGiftSpecieList: List<BatchGiftDetails>? = null

    // parsed lazily from batchGiftSpecie and cached
    fun getBatchGiftSpecieList(): List<BatchGiftDetails>? {
        val specie = batchGiftSpecie
        // An empty cached list does not count as a hit, so JSON that parses to an empty array is
        // parsed again on every call.
        if (specie == null || specie.hasNoText() || !batchGiftSpecieList.isNullOrEmpty()) {
            return batchGiftSpecieList
        }
        // A parse failure returns null and prints the stack trace, and the cache keeps whatever it
        // held before.
        return try {
            Logger.d(StringTable.decode("KmjxQwkExxeglqirx"), StringTable.decode("fexglKmjxWtigmiA") + batchGiftSpecie)
            batchGiftSpecieList = gson.fromJson(batchGiftSpecie, batchGiftDetailsListType)
            batchGiftSpecieList
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    var superLuckyGiftWonListStr: String? = null
        private set
    private var superLuckyGiftWonList: List<SuperLuckyGiftItem>? = null

    /**
     * Parses superLuckyGiftWonListStr the same way as the batch list and caches any non-empty
     * result in superLuckyGiftWonList.
     */
    fun getSuperLuckyGiftWonList(): List<SuperLuckyGiftItem>? {
        val listStr = superLuckyGiftWonListStr
        if (listStr == null || listStr.hasNoText() || !superLuckyGiftWonList.isNullOrEmpty()) {
            return superLuckyGiftWonList
        }
        return try {
            Logger.d(StringTable.decode("KmjxQwkExxeglqirx"), StringTable.decode("wytivPygo}Kmjx[srPmwxWxvA") + superLuckyGiftWonListStr)
            superLuckyGiftWonList = gson.fromJson(superLuckyGiftWonListStr, superLuckyGiftWonListType)
            superLuckyGiftWonList
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private var targetUserListJson: String? = null
    private var targetUserList: List<BatchGiftDetails>? = null

    // older gift versions fall back to the batch gift list
    fun getTargetUserList(): List<BatchGiftDetails>? {
        // populate sets versionCodeGift to VERSION_CODE, which is 1, so locally built gifts take
        // this branch. Decoded gifts depend on the version value read in decodeFields, and 0 or
        // less falls through to the batch list.
        return if (versionCodeGift > 0) {
            val json = targetUserListJson
            if (json == null || json.hasNoText() || !targetUserList.isNullOrEmpty()) {
                return targetUserList
            }
            // Parses with the same List<BatchGiftDetails> type as the batch list; on failure the
            // early return skips the cache and the caller gets null.
            try {
                Logger.d(StringTable.decode("KmjxQwkExxeglqirx"), StringTable.decode("xevkixYwivPmwxNwsrA") + targetUserListJson)
                targetUserList = gson.fromJson(targetUserListJson, batchGiftDetailsListType)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            targetUserList
        } else {
            getBatchGiftSpecieList()
        }
    }

    // 幸运礼物
    private var giftAmount = 0

    /**
     * populate always resets this, giftAmount and luckyGiftWonListStr, so only decoded messages
     * carry lucky-gift data here.
     */
    private var luckyGiftType = 0

    private var luckyGiftWonListStr: String? = null

    private var luckyGiftWonList: List<LuckyGiftWon>? = null

    /**
     * Uses the same cache rule as the other list getters: a null or textless string, or a
     * non-empty cache, returns the cache without parsing.
     */
    fun getLuckyGiftWonList(): List<LuckyGiftWon>? {
        val listStr = luckyGiftWonListStr
        if (listStr == null || listStr.hasNoText() || !luckyGiftWonList.isNullOrEmpty()) {
            return luckyGiftWonList
        }
        return try {
            Logger.d(StringTable.decode("KmjxQwkExxeglqirx"), StringTable.decode("pygo}Kmjx[srPmwxWxvA") + luckyGiftWonListStr)
            luckyGiftWonList = gson.fromJson(luckyGiftWonListStr, luckyGiftWonListType)
            luckyGiftWonList
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Kept as raw JSON; getGiftCbRecordDuration parses it with JsonUtil.gson, not the companion
     * Gson, and stores the result in giftCbInfo.
     */
    private var giftCbInfoJson: String? = null
    private var giftCbInfo: GiftCbInfo? = null

    private var versionCodeGift: Int = 0

    var liveId: String? = null
        private set

    /**
     * A null map returns at once and leaves every field as it was. Otherwise each key is read in
     * turn, and most string reads fall back to a table default through the elvis operator. Cached
     * parsed lists and giftCbInfo are not touched here.
     */
    override fun decodeFields(params: ParamMap?) {
        if (params == null) return
        mGiftType = params.readString(StringTable.decode("kmjxcx}ti")) ?: StringTable.decode("kmjxcrsvqep")
        mGiftName = params.readString(StringTable.decode("kmjxcreqi")) ?: StringTable.decode("")
        scene = params.readString(StringTable.decode("kmjxcwgiri")) ?: StringTable.decode("")
        mDiamond = params.readInt(StringTable.decode("kmjxchmeqsrh"))
        mTotalDiamond = params.readInt(StringTable.decode("kmjxcxsxepchmeqsrh"))
        mGiftCoins = params.readInt(StringTable.decode("kmjxcgsmrw"))
        mSelriLioSec = params.readInt(StringTable.decode("kmjxcermqchyvexmsr"))
        // This read has no fallback, so mGiftId can become null when the key is absent.
        mGiftId = params.readString(StringTable.decode("kmjxcmh"))
        mUserNickname = params.readString(StringTable.decode("ywivcrmgoreqi")) ?: StringTable.decode("")
        mUserGender = params.readString(StringTable.decode("ywivckirhiv")) ?: StringTable.decode("")
        mTargetUid = params.readString(StringTable.decode("kmjxcxevkixcymh")) ?: StringTable.decode("")
        mUserId = params.readString(StringTable.decode("kmjxcywivcmh")) ?: StringTable.decode("")
        mSelriLioType = params.readString(StringTable.decode("kmjxcermqcx}ti")) ?: StringTable.decode("")
        mRecordId = params.readString(StringTable.decode("kmjxcvigsvhcmh")) ?: StringTable.decode("")
        // URLDecoder.decode throws IllegalArgumentException on a malformed percent sequence, and
        // that exception leaves decodeFields with the later fields unread. The same applies to the
        // icon, animation and sound URLs.
        mUserAvatar = URLDecoder.decode(params.readString(StringTable.decode("ywivcezexev")) ?: StringTable.decode(""), StringTable.decode("YXJ1<"))
        mIconUrl = URLDecoder.decode(params.readString(StringTable.decode("kmjxcmgsrcyvp")) ?: StringTable.decode(""), StringTable.decode("YXJ1<"))
        mSelriLioUrl = URLDecoder.decode(params.readString(StringTable.decode("kmjxcermqcyvp")) ?: StringTable.decode(""), StringTable.decode("YXJ1<"))
        mVipExpire = params.readLong(StringTable.decode("zmtci|tmvi"))
        mVipLevel = params.readInt(StringTable.decode("zmtcpizip"))
        isFree = params.readBoolean(StringTable.decode("mwcjvii"))

        // 头像挂件
        portraitFrameType = params.readString(StringTable.decode("tsvxvemxcjveqicx}ti")) ?: StringTable.decode("")
        portraitFrameUrl = params.readString(StringTable.decode("tsvxvemxcjveqicyvp")) ?: StringTable.decode("")

        // The combo count and single amount are stored raw; the clamping to 1 happens only in
        // getComboCount and singleComboAmount.
        mComboCount = params.readInt(StringTable.decode("kmjxcgsqfscgsyrx"))
        mSingleComboAmount = params.readInt(StringTable.decode("kmjxcwmrkpicgsqfsceqsyrx"))
        mComboId = params.readString(StringTable.decode("kmjxcgsqfscmh")) ?: StringTable.decode("")
        mTargetNickname = params.readString(StringTable.decode("xevkixcrmgoreqi")) ?: StringTable.decode("")

        isSmallReward = params.readBoolean(StringTable.decode("mwcwqeppcvi{evh"))
        totalLuckyGiftWonMul = params.readInt(StringTable.decode("xsxepcpygo}ckmjxc{srcqyp"))
        totalLuckyGiftWonMulShow = params.readInt(StringTable.decode("xsxepcpygo}ckmjxc{srcqypcwls{"))
        totalLuckyGiftWonCoins = params.readInt(StringTable.decode("xsxepcpygo}ckmjxc{srcgsmrw"))

        isBigReward = params.readBoolean(StringTable.decode("mwcfmkcvi{evh"))
        bigLuckyGiftWonMul = params.readInt(StringTable.decode("fmkcpygo}ckmjxc{srcqyp"))
        bigLuckyGiftWonMulShow = params.readInt(StringTable.decode("fmkcpygo}ckmjxc{srcqypcwls{"))
        bigLuckyGiftWonCoins = params.readInt(StringTable.decode("fmkcpygo}ckmjxc{srcgsmrw"))

        // Only the JSON text is stored; getBatchGiftSpecieList turns it into objects on first use.
        batchGiftSpecie = params.readString(StringTable.decode("fexglckmjxcwtigmi")) ?: StringTable.decode("")
        targetUserListJson = params.readString(StringTable.decode("xevkixcywivcpmwx")) ?: StringTable.decode("")
        // 幸运礼物
        luckyGiftType = params.readInt(StringTable.decode("pygo}ckmjxcx}ti"))
        luckyGiftWonListStr = params.readString(StringTable.decode("pygo}ckmjxc{srcpmwx")) ?: StringTable.decode("")
        giftAmount = params.readInt(StringTable.decode("kmjxceqsyrx"))
        // This value picks the branch in getTargetUserList: above zero uses targetUserListJson,
        // anything else uses the batch list.
        versionCodeGift = params.readInt(StringTable.decode("zivwmsrckmjx"))

        giftCbInfoJson = params.readString(StringTable.decode("gfcmrjs")) ?: StringTable.decode("")

        liveId = params.readString(StringTable.decode("pmzicmh")) ?: StringTable.decode("")

        mSpecieType = params.readInt(StringTable.decode("wtigmicx}ti"))
        superLuckyGiftWonListStr = params.readString(StringTable.decode("wytivcpygo}ckmjxc{srcpmwx")) ?: StringTable.decode("")
        mGiftSoundUrl = URLDecoder.decode(params.readString(StringTable.decode("kmjxcwsyrhcyvp")) ?: StringTable.decode(""), StringTable.decode("YXJ1<"))

        // This replaces the uid-plus-time mark set by the init block.
        msgMark = params.readString(StringTable.decode("qwkcqevo")) ?: StringTable.decode("")
    }

    /**
     * Mirrors decodeFields key for key, but the URL fields are re-encoded with URLEncoder so that
     * a later decodeFields call restores them. Int fields go through BundleUtil chains, and the
     * key each call returns names the next field in the sequence.
     */
    override fun toMap(): ParamMap = ParamMap().apply {
        put(StringTable.decode("kmjxcx}ti"), mGiftType)
        put(StringTable.decode("kmjxcreqi"), mGiftName)
        put(StringTable.decode("kmjxcwgiri"), scene)
        // each BundleUtil call stores the int under the given key and returns the following key
        var key = BundleUtil.putIntNextKey(mGiftCoins, this, StringTable.decode("kmjxcgsmrw"), "kmjxchmeqsrh")
        // Tracing the chain: the first call stores mGiftCoins and returns the diamond key. That
        // key stores mDiamond and yields the total-diamond key. That one stores mTotalDiamond, and
        // the key it returns is the one mTargetUid goes under.
        key = BundleUtil.putIntNextKey(mDiamond, this, key, "kmjxcxsxepchmeqsrh")
        put(BundleUtil.putIntNextKey(mTotalDiamond, this, key, "kmjxcxevkixcymh"), mTargetUid)
        put(StringTable.decode("kmjxcywivcmh"), mUserId)
        // This single call stores the animation duration and supplies the key under which
        // mSelriLioType is put.
        put(BundleUtil.putIntNextKey(mSelriLioSec, this, StringTable.decode("kmjxcermqchyvexmsr"), "kmjxcermqcx}ti"), mSelriLioType)
        put(StringTable.decode("kmjxcmh"), mGiftId)
        put(StringTable.decode("kmjxcvigsvhcmh"), mRecordId)
        put(StringTable.decode("ywivcrmgoreqi"), mUserNickname)
        put(StringTable.decode("ywivckirhiv"), mUserGender)
        put(StringTable.decode("kmjxcmgsrcyvp"), URLEncoder.encode(mIconUrl, StringTable.decode("YXJ1<")))
        put(StringTable.decode("kmjxcermqcyvp"), URLEncoder.encode(mSelriLioUrl, StringTable.decode("YXJ1<")))
        put(StringTable.decode("ywivcezexev"), URLEncoder.encode(mUserAvatar, StringTable.decode("YXJ1<")))
        put(StringTable.decode("kmjxcwsyrhcyvp"), URLEncoder.encode(mGiftSoundUrl, StringTable.decode("YXJ1<")))
        put(StringTable.decode("mwcjvii"), isFree)
        put(StringTable.decode("tsvxvemxcjveqicx}ti"), portraitFrameType)
        put(StringTable.decode("tsvxvemxcjveqicyvp"), portraitFrameUrl)
        // The combo count chain stores the count, then the single amount, and the final returned
        // key holds mComboId.
        key = BundleUtil.putIntNextKey(mComboCount, this, StringTable.decode("kmjxcgsqfscgsyrx"), "kmjxcwmrkpicgsqfsceqsyrx")
        put(BundleUtil.putIntNextKey(mSingleComboAmount, this, key, "kmjxcgsqfscmh"), mComboId)
        put(StringTable.decode("xevkixcrmgoreqi"), mTargetNickname)

        put(StringTable.decode("mwcwqeppcvi{evh"), isSmallReward)
        // The total lucky chain runs three ints in the same order decodeFields reads them, and its
        // last key carries isBigReward.
        key = BundleUtil.putIntNextKey(totalLuckyGiftWonMul, this, StringTable.decode("xsxepcpygo}ckmjxc{srcqyp"), "xsxepcpygo}ckmjxc{srcqypcwls{")
        key = BundleUtil.putIntNextKey(totalLuckyGiftWonMulShow, this, key, "xsxepcpygo}ckmjxc{srcgsmrw")
        put(BundleUtil.putIntNextKey(totalLuckyGiftWonCoins, this, key, "mwcfmkcvi{evh"), isBigReward)
        // The big lucky chain stores its three ints, and its final key is the one batchGiftSpecie
        // is put under.
        key = BundleUtil.putIntNextKey(bigLuckyGiftWonMul, this, StringTable.decode("fmkcpygo}ckmjxc{srcqyp"), "fmkcpygo}ckmjxc{srcqypcwls{")
        key = BundleUtil.putIntNextKey(bigLuckyGiftWonMulShow, this, key, "fmkcpygo}ckmjxc{srcgsmrw")
        put(BundleUtil.putIntNextKey(bigLuckyGiftWonCoins, this, key, "fexglckmjxcwtigmi"), batchGiftSpecie)
        put(StringTable.decode("xevkixcywivcpmwx"), targetUserListJson)

        // 幸运礼物
        put(BundleUtil.putIntNextKey(luckyGiftType, this, StringTable.decode("pygo}ckmjxcx}ti"), "pygo}ckmjxc{srcpmwx"), luckyGiftWonList)
        // The gift amount chain stores giftAmount, then versionCodeGift, and the key returned from
        // the second call holds liveId.
        key = BundleUtil.putIntNextKey(giftAmount, this, StringTable.decode("kmjxceqsyrx"), "zivwmsrckmjx")
        put(BundleUtil.putIntNextKey(versionCodeGift, this, key, "pmzicmh"), liveId)

        put(BundleUtil.putIntNextKey(mSpecieType, this, StringTable.decode("wtigmicx}ti"), "wytivcpygo}ckmjxc{srcpmwx"), superLuckyGiftWonListStr)
        put(StringTable.decode("qwkcqevo"), msgMark)
    }

    /**
     * The label is string resource sr2 wrapped in square brackets.
     */
    override fun getAttachType(): String =
        "[${AppResources.getStringById(R.string.sr2)}]"
    
    val specieType get() = mSpecieType
    val giftName get() = mGiftName
    val sceneValue get() = scene

    val totalLuckyGiftWonCoinsValue get() = totalLuckyGiftWonCoins
    val totalLuckyGiftWonMulValue get() = totalLuckyGiftWonMul
    val giftAmountValue get() = giftAmount
    val iconUrl get() = mIconUrl
    val userNickname get() = mUserNickname
    val selriLioType get() = mSelriLioType

    val userAvatar get() = mUserAvatar
    val userId get() = mUserId

    /**
     * Compares the scene against SCENE_SUMMON_BELL by exact string equality.
     */
    val isSummonBell get() = scene == SCENE_SUMMON_BELL
    val selriLioUrl get() = mSelriLioUrl
    val giftId get() = mGiftId

    val targetUid get() = mTargetUid
    val giftType get() = mGiftType

    val bigLuckyGiftWonCoinsValue get() = bigLuckyGiftWonCoins
    val bigLuckyGiftWonMulValue get() = bigLuckyGiftWonMul
    val bigLuckyGiftWonMulShowValue get() = bigLuckyGiftWonMulShow
    /**
     * Clamped to at least 1: a stored 0 returns 1, and a stored 5 returns 5.
     */
    val singleComboAmount get() = max(mSingleComboAmount, 1)
    val giftCoins get() = mGiftCoins

    val portraitFrameUrlValue get() = portraitFrameUrl
    val portraitFrameTypeValue get() = portraitFrameType
    val luckyGiftTypeValue get() = luckyGiftType
    /**
     * Reading this triggers the lazy batch parse. A null list counts as size 0, so the result is
     * true only for two or more entries.
     */
    val hasMultipleBatchDetails: Boolean
        get() = (getBatchGiftSpecieList()?.size ?: 0) > 1

    val targetNickname get() = mTargetNickname
    val userGender get() = mUserGender
    val giftSoundUrl get() = mGiftSoundUrl

    /**
     * When no combo id is set, one is built from the sender uid, the target uid and the current
     * millis (for example "A_B_123"). It is stored, so later calls return the same id until
     * populate or decodeFields replaces it.
     */
    fun getComboId(): String {
        if (mComboId.hasNoText()) {
            mComboId = "${UserRepository.getUid()}_${mTargetUid}_${System.currentTimeMillis()}"
        }
        return mComboId
    }

    fun getComboCount(): Int {
        return max(mComboCount, 1)
    }
    
    fun isFemale(): Boolean {
        // Exact, case-sensitive match against "F"; any other value, including "f", counts as not
        // female.
        return mUserGender == "F"
    }

    /**
     * Parses giftCbInfoJson at most once into giftCbInfo and returns its recordDuration. It
     * returns 0 when the JSON is null or has no text, when parsing fails, or when recordDuration
     * is null.
     */
    fun getGiftCbRecordDuration(): Int {
        val cbInfo: GiftCbInfo?
        val json = giftCbInfoJson
        if (json != null && !json.hasNoText()) {
            try {
                if (giftCbInfo == null)
                    giftCbInfo = JsonUtil.gson.fromJson(giftCbInfoJson, GiftCbInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The log runs even after a failed parse, in which case it prints a null giftCbInfo.
            Logger.d(StringTable.decode("KmjxQwkExxeglqirx"), StringTable.decode("kixGfMrjs kmjxGfMrjsA") + giftCbInfo)
            cbInfo = giftCbInfo
        } else {
            cbInfo = null
        }
        return cbInfo?.recordDuration ?: 0
    }

    /**
     * Walks the batch list in order and returns extraSpecie from the first entry whose toUid
     * BoolFormatter.isCurrentUser accepts. A null list, an empty list or no match gives 0.
     */
    fun getTargetExtraSpecie(): Int {
        getBatchGiftSpecieList()?.let {
            if (it.isNotEmpty()) {
                for (i in it) {
                    if (BoolFormatter.isCurrentUser(UserRepository, i.toUid)) {
                        return i.extraSpecie
                    }
                }
            }
        }
        return 0
    }

    /**
     * Returns specie from the first batch entry whose toUid matches the current user. Without a
     * match it falls back to the diamond fields.
     */
    fun getTargetSpecie(): Int {
        getBatchGiftSpecieList()?.let { list ->
            if (list.isNotEmpty()) {
                list.find {
                    BoolFormatter.isCurrentUser(UserRepository, it.toUid)
                }?.let {
                    return it.specie
                }
            }
        }
        // For example, mTotalDiamond 90 and mDiamond 30 give 90; mTotalDiamond 0 and mDiamond 30
        // give 30.
        return if (mTotalDiamond > 0) mTotalDiamond else mDiamond
    }

    /**
     * Builds a debug string. Each appender writes a field value followed by the label of the next
     * field, so labels and values alternate down the chain.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("KmjxQwkExxeglqirx,qKmjxX}tiA+"))
        TextAppender.appendText(builder, mGiftType, "+0 qKmjxReqiA+")
        TextAppender.appendText(builder, mGiftName, "+0 qHmeqsrhA")
        IntAppender.appendInt(builder, mDiamond, "0 qXsxepHmeqsrhA")
        IntAppender.appendInt(builder, mTotalDiamond, "0 qMgsrYvpA+")
        TextAppender.appendText(builder, mIconUrl, "+0 qYwivMhA+")
        TextAppender.appendText(builder, mUserId, "+0 qVigsvhMhA+")
        TextAppender.appendText(builder, mRecordId, "+0 qXevkixYmhA+")
        TextAppender.appendText(builder, mTargetUid, "+0 qKmjxErmqYvpA+")
        TextAppender.appendText(builder, mSelriLioUrl, "+0 qKmjxErmqWigA")
        IntAppender.appendInt(builder, mSelriLioSec, "0 qKmjxErmqX}tiA+")
        TextAppender.appendText(builder, mSelriLioType, "+0 qKmjxMhA+")
        TextAppender.appendText(builder, mGiftId, "+0 qKmjxGsmrwA")
        IntAppender.appendInt(builder, mGiftCoins, "0 qYwivEzexevA+")
        TextAppender.appendText(builder, mUserAvatar, "+0 qYwivRmgoreqiA+")
        TextAppender.appendText(builder, mUserNickname, "+0 qYwivKirhivA+")
        TextAppender.appendText(builder, mUserGender, "+0 wgiriA+")
        TextAppender.appendText(builder, scene, "+0 qZmtI|tmviA")
        LongAppender.appendLong(builder, mVipExpire, "0 qZmtPizipA")
        IntAppender.appendInt(builder, mVipLevel, "0 mwJviiA")
        BoolAppender.appendBool(builder, isFree, "0 tsvxvemxJveqiX}tiA")
        TextAppender.appendText(builder, portraitFrameType, "0 tsvxvemxJveqiYvpA")
        TextAppender.appendText(builder, portraitFrameUrl, "0 qGsqfsMhA+")
        TextAppender.appendText(builder, mComboId, "+0 qGsqfsGsyrxA")
        IntAppender.appendInt(builder, mComboCount, "0 qWmrkpiGsqfsEqsyrxA")
        IntAppender.appendInt(builder, mSingleComboAmount, "0 qXevkixRmgoreqiA+")
        TextAppender.appendText(builder, mTargetNickname, "+0 mwWqeppVi{evhA")
        BoolAppender.appendBool(builder, isSmallReward, "0 xsxepPygo}Kmjx[srQypA")
        IntAppender.appendInt(builder, totalLuckyGiftWonMul, "0 xsxepPygo}Kmjx[srQypWls{A")
        IntAppender.appendInt(builder, totalLuckyGiftWonMulShow, "0 xsxepPygo}Kmjx[srGsmrwA")
        IntAppender.appendInt(builder, totalLuckyGiftWonCoins, "0 mwFmkVi{evhA")
        BoolAppender.appendBool(builder, isBigReward, "0 fmkPygo}Kmjx[srQypA")
        IntAppender.appendInt(builder, bigLuckyGiftWonMul, "0 fmkPygo}Kmjx[srQypWls{A")
        IntAppender.appendInt(builder, bigLuckyGiftWonMulShow, "0 fmkPygo}Kmjx[srGsmrwA")
        IntAppender.appendInt(builder, bigLuckyGiftWonCoins, "0 fexglKmjxWtigmiA")
        TextAppender.appendText(builder, batchGiftSpecie, "0 xevkixYwivPmwxNwsrA")
        TextAppender.appendText(builder, targetUserListJson, "0 fexglKmjxWtigmiPmwxA")
        // These are the cache fields, so the lists show null until their getters have parsed them.
        ListAppender.append(builder, batchGiftSpecieList, "0 xevkixYwivPmwxA")
        ListAppender.append(builder, targetUserList, "0 zivwmsrGshiKmjxA")
        IntAppender.appendInt(builder, versionCodeGift, "0 pygo}KmjxX}tiA")
        IntAppender.appendInt(builder, luckyGiftType, "0 pygo}Kmjx[srPmwxA")
        ListAppender.append(builder, luckyGiftWonList, "0 pygo}Kmjx[srPmwxWxvA")
        TextAppender.appendText(builder, luckyGiftWonListStr, "0 kmjxEqsyrxA")
        IntAppender.appendInt(builder, giftAmount, "0 kmjxGfMrjsA")
        // giftCbInfo is filled only by getGiftCbRecordDuration, so before that call
        // StringBuilder.append writes "null" here.
        builder.append(giftCbInfo)
        builder.append(StringTable.decode("0 kmjxGfMrjsNwsrA"))
        TextAppender.appendText(builder, giftCbInfoJson, "0 pmziMhA")
        TextAppender.appendText(builder, liveId, "0 wytivPygo}Kmjx[srPmwxWxvA")
        // The last field, superLuckyGiftWonListStr, goes through al_2.al together with the closing
        // ')' character.
        return al_2.al(builder, superLuckyGiftWonListStr, ')')
    }

    /**
     * The public SCENE_ and GIFT_TYPE_ constants let callers compare against scene and giftType.
     * The private key names sit alongside the table-read keys that decodeFields and toMap use.
     */
    companion object {
        private const val TAG = "GiftMsgAttachment"
        private const val GIFT_TYPE = "gift_type"
        private const val GIFT_NAME = "gift_name"
        private const val GIFT_SCENE = "gift_scene"
        private const val GIFT_ICON_URL = "gift_icon_url"
        private const val GIFT_RECORD_ID = "gift_record_id"
        private const val GIFT_DIAMOND = "gift_diamond"
        private const val GIFT_TOTAL_DIAMOND = "gift_total_diamond"
        private const val GIFT_TARGET_UID = "gift_target_uid"
        private const val GIFT_USER_ID = "gift_user_id"
        private const val GIFT_ANIM_URL = "gift_anim_url"
        private const val GIFT_ANIM_DURATION = "gift_anim_duration"
        private const val GIFT_ANIM_TYPE = "gift_anim_type"
        private const val KEY_MSG_MARK = "msg_mark"
        private const val GIFT_ID = "gift_id"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_NICKNAME = "user_nickname"
        private const val GIFT_COINS = "gift_coins"
        private const val USER_GENDER = "user_gender"
        private const val TARGET_NICKNAME = "target_nickname"
        private const val VIP_EXPIRE_TIME = "vip_expire"
        private const val VIP_LEVEL = "vip_level"
        private const val IS_FREE = "is_free"
        private const val PORTRAIT_FRAME_TYPE = "portrait_frame_type"
        const val SCENE_LIVE_PARTY = "party"
        const val SCENE_MATCH = "match"
        const val SCENE_SUMMON_BELL = "summon_bell"
        const val SCENE_CALL = "calling"
        const val SCENE_PRIVATE_ROOM = "private_room"
        const val GIFT_TYPE_WISH = "gift_wish"
        const val GIFT_TYPE_WANT = "gift_want"
        const val GIFT_TYPE_LUCKY = "gift_lucky"
        const val GIFT_TYPE_NORMAL = "gift_normal"
        private const val PORTRAIT_FRAME_URL = "portrait_frame_url"
        const val GIFT_TYPE_SUPER_LUCKY = "gift_super_lucky"
        const val GIFT_TYPE_FREE_LUCKY = "gift_free_lucky"
        const val SCENE_INTIMACY_SPACE = "intimacy_space"
        const val SCENE_IM = "im"
        const val SCENE_LIVE = "live"
        const val SCENE_LIVE_GAME = "game"
        const val SCENE_CRUSH_SEND_GIFT = "crush_send_gift"

        // 连击请求id字段
        private const val GIFT_COMBO_ID = "gift_combo_id"
        // 礼物数量
        private const val GIFT_COMBO_COUNT = "gift_combo_count"
        // 单次赠送数量
        private const val GIFT_SINGLE_COMBO_AMOUNT = "gift_single_combo_amount"

        private const val BATCH_GIFT_SPECIE = "batch_gift_specie"
        const val VERSION_GIFT = "version_gift"
        private const val TARGET_USER_LIST = "target_user_list"
        private const val IS_SMALL_REWARD = "is_small_reward"
        private const val TOTAL_LUCKY_GIFT_WON_MUL = "total_lucky_gift_won_mul"
        private const val TOTAL_LUCKY_GIFT_WON_MUL_SHOW = "total_lucky_gift_won_mul_show"
        private const val TOTAL_LUCKY_GIFT_WON_COINS = "total_lucky_gift_won_coins"
        private const val IS_BIG_REWARD = "is_big_reward"
        private const val BIG_LUCKY_GIFT_WON_MUL = "big_lucky_gift_won_mul"
        private const val BIG_LUCKY_GIFT_WON_MUL_SHOW = "big_lucky_gift_won_mul_show"
        private const val BIG_LUCKY_GIFT_WON_COINS = "big_lucky_gift_won_coins"
        private const val GIFT_AMOUNT = "gift_amount"
        private const val LUCKY_GIFT_TYPE = "lucky_gift_type"
        private const val LUCKY_GIFT_WON_LIST = "lucky_gift_won_list"

        /**
         * populate writes this into versionCodeGift, which sends getTargetUserList down its
         * target-user-list branch.
         */
        const val VERSION_CODE = 1

        private const val TYPE_GIFT_CB_INFO = "cb_info"
        private const val TYPE_LIVE_ID = "live_id"

        private const val SPECIE_TYPE = "specie_type"
        private const val SUPER_LUCKY_GIFT_WON_LIST = "super_lucky_gift_won_list"
        private const val GIFT_SOUND_URL = "gift_sound_url"
        
        /**
         * LazyThreadSafetyMode.NONE skips locking, so this lazy and the type tokens below are
         * meant to be first touched from one thread at a time.
         */
        private val gson by lazy(LazyThreadSafetyMode.NONE) { Gson() }
        /**
         * One parameterized List<BatchGiftDetails> type serves both getBatchGiftSpecieList and
         * getTargetUserList.
         */
        private val batchGiftDetailsListType by lazy(LazyThreadSafetyMode.NONE) {
            TypeToken.getParameterized(
                List::class.java,
                BatchGiftDetails::class.java
            ).type
        }

        private val luckyGiftWonListType by lazy(LazyThreadSafetyMode.NONE) {
            TypeToken.getParameterized(
                List::class.java,
                LuckyGiftWon::class.java
            ).type
        }

        private val superLuckyGiftWonListType by lazy(LazyThreadSafetyMode.NONE) {
            TypeToken.getParameterized(
                List::class.java,
                SuperLuckyGiftItem::class.java
            ).type
        }

        /**
         * Overwrites nearly every field for an outgoing gift. It sets mRecordId and
         * luckyGiftWonListStr to String(), isFree to false, luckyGiftType and giftAmount to 0, and
         * versionCodeGift to VERSION_CODE. It does not touch the VIP fields, giftCbInfoJson,
         * msgMark or the cached parsed lists, so those keep their earlier values.
         */
        @JvmStatic
        fun populate(
            attachment: GiftMsgAttachment,
            type: String,
            name: String,
            coin: Int,
            diamond: Int,
            totalDiamond: Int,
            iconUrl: String,
            userId: String,
            targetUid: String,
            selriLio: String,
            giftSec: Int,
            animType: String,
            giftId: String,
            userAvatar: String,
            userNickname: String,
            gender: String,
            scene: String,
            frameType: String,
            frameUrl: String,
            comboId: String,
            comboCount: Int,
            singleAmount: Int,
            targetNickname: String,
            isSmallReward: Boolean,
            lmul: Int,
            lmulsh: Int,
            lcoins: Int,
            isBigReward: Boolean,
            bigLmul: Int,
            bigLmulsh: Int,
            bigLCoins: Int,
            batchGiftSpecie: String,
            targetUserList: String,
            liveId: String,
            specieType: Int,
            superLuckGiftWonList: String,
            soundUrl: String?
        ) {
            attachment.apply {
                mGiftType = type
                mGiftName = name
                mGiftCoins = coin
                mDiamond = diamond
                mTotalDiamond = totalDiamond
                mIconUrl = iconUrl
                mUserId = userId
                mTargetUid = targetUid

                mSelriLioUrl = selriLio
                mSelriLioSec = giftSec
                mSelriLioType = animType
                mGiftId = giftId
                mRecordId = String()
                mUserAvatar = userAvatar
                mUserNickname = userNickname
                mUserGender = gender
                this.scene = scene
                isFree = false

                portraitFrameType = frameType
                portraitFrameUrl = frameUrl

                mComboId = comboId
                mComboCount = comboCount
                mSingleComboAmount = singleAmount
                mTargetNickname = targetNickname

                this.isSmallReward = isSmallReward
                this.totalLuckyGiftWonMul = lmul
                this.totalLuckyGiftWonMulShow = lmulsh
                this.totalLuckyGiftWonCoins = lcoins

                this.isBigReward = isBigReward
                this.bigLuckyGiftWonMul = bigLmul
                this.bigLuckyGiftWonMulShow = bigLmulsh
                this.bigLuckyGiftWonCoins = bigLCoins

                this.batchGiftSpecie = batchGiftSpecie
                this.targetUserListJson = targetUserList

                // 幸运礼物
                this.luckyGiftType = 0
                this.luckyGiftWonListStr = String()
                this.giftAmount = 0
                this.versionCodeGift = VERSION_CODE

                this.liveId = liveId

                this.mSpecieType = specieType
                this.superLuckyGiftWonListStr = superLuckGiftWonList

                // soundUrl is nullable, so after populate mGiftSoundUrl can be null, unlike the
                // other URL fields.
                this.mGiftSoundUrl = soundUrl
            }
        }
    }

    /**
     * The uid and the millis are joined with no separator: uid "42" at millis 1000 gives "421000".
     */
    init {
        msgMark = UserRepository.getUid() + System.currentTimeMillis()
    }
}

/*
 * Binds three kinds of chat rows in one multi-type adapter: call invites (type 1), gifts (type 2)
 * and a call-permission row (type 3). The constructor reads the current user, that user's
 * decorations, the interviewee flag and the uid once, so convert compares each row's sender
 * against these fixed values rather than asking the repository again. Call-invite rows choose a
 * chat frame from the user's own decorations or from fallbackFrame, then load its background and
 * four corner images with Glide. Gift rows build a styled SpannableStringBuilder that can carry a
 * label image and a bold amount. Log text and colour strings are decoded before use.
 */
package app.feed

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.ActivityTracker
import logging.Logger
import app.activity.SpanImageHelper
import app.adapter.AdapterBase
import app.adapter.ItemViewHolder
import app.device.LocaleUtil
import app.fragment.AppUtils
import app.guide.ChatTextStyler
import app.image3.ImageLoader
import app.message.CallInviteMessage
import app.message.GiftMsgAttachment
import app.msg.attach.AttachmentViewItem
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.user.UserRepository
import app.utils.CommonUtils
import com.bumptech.glide.Glide
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem

class ChatFrameAdapter : AdapterBase(0, null) {
    /**
     * Frame used for call-invite rows whose sender is not the current user; while it is null,
     * those rows get the default background and no corner images.
     */
    var fallbackFrame: BagResItem? = null

    /**
     * Cache handed to SpanImageHelper on every gift bind, so one map lives as long as the adapter
     * and serves all its rows.
     */
    val imageCache: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()

    /**
     * currentUser, myChatFrame, showPriceText and myUid are read once in init, so later changes to
     * the user or decorations do not reach this adapter.
     */
    val currentUser: UserInfo?
    val myChatFrame: BagResItem?
    val showPriceText: Boolean // 对于受访者，显示价格文字

    val myUid: String

    /**
     * The item type numbers registered here are the same values convert switches on; a row whose
     * type has no case is left unbound.
     */
    init {
        currentUser = UserRepository.getUserInfo2()
        val d = CommonUtils.loadDecorations()
        this.myChatFrame = if (d != null) d.getChatFrame() else null

        this.showPriceText = GarveFenHelper.isInterviewee()
        this.myUid = UserRepository.getUid()

        addItemType(1, R.layout.php)
        addItemType(2, R.layout.phk)
        addItemType(3, R.layout.phn)
    }

    override fun convert(holder: ItemViewHolder?, data: Any?) {
        val attachViewItem = data as AttachmentViewItem?
        holder?.addOnClickListener(R.id.fr9)
        // With a null holder the type is null, no case matches and nothing is bound.
        val type = if (holder != null) holder.getItemViewType() else null

        val showPrice = this.showPriceText
        val uid = this.myUid
        when (type) {
            1 -> {
                // Unchecked cast: a null item or a type-1 row whose attachment is not a
                // CallInviteMessage throws here.
                val attachment = attachViewItem!!.attachment as CallInviteMessage
                ChatFrameAdapter.Companion.setSelectedIcon(holder!!, attachment.isFemale())

                val maleLayout = holder.getView<View>(R.id.fpt)
                val femaleLayout = holder.getView<View>(R.id.fpo)
                val maleMsg = holder.getView<TextView>(R.id.fpr)
                val femaleMsg = holder.getView<TextView>(R.id.fpu)

                val topLeft = holder.getView<ImageView>(R.id.fmt)
                val topRight = holder.getView<ImageView>(R.id.fmu)
                val bottomLeft = holder.getView<ImageView>(R.id.fmn)
                val bottomRight = holder.getView<ImageView>(R.id.fmo)

                femaleMsg?.text = attachment.msg

                ////多语言匹配
                if (attachment.userUid == uid) {
                    femaleMsg?.setTextColor(Color.parseColor(decodeShifted("'JJH<:7")))
                    femaleLayout?.let { ViewUtils.setGone(it) }
                    maleMsg?.let { ViewUtils.setGone(it) }
                } else {
                    femaleMsg?.setTextColor(Color.parseColor(decodeShifted("'JJJJJJ")))
                    // 动态加载多语言消息
                    attachment.getRemoteExtension()?.let { remoteExtension ->
                        val targetLanguage = LocaleUtil.getAppLanguage(
                            ActivityTracker.currentActivity ?: DatingApplication.instance
                        )
                        // The translation is looked up in the remote extension by the app-language
                        // key; a missing key hides femaleLayout and maleMsg.
                        val targetMessage = remoteExtension[targetLanguage]
                        Logger.debug(
                            ReviewConfig.decodeString("GeppGlexQwkEhetxiv"),
                            ReviewConfig.decodeString("xi|xA") + attachment.msg + ReviewConfig.decodeString(" perA") + targetLanguage + ReviewConfig.decodeString(
                                "0 xverwpexiA"
                            ) + targetMessage + ReviewConfig.decodeString("0 ixViqsxiI|xirwmsrA") + attachment.getRemoteExtension()
                        )

                        if (targetMessage != null) {
                            maleMsg?.text = targetMessage.toString()

                            femaleLayout?.apply { AppUtils.setVisible(this, true) }
                            maleMsg?.apply { AppUtils.setVisible(this, true) }
                        } else {
                            // 如果没有匹配的消息，隐藏 UI
                            femaleLayout?.apply { AppUtils.setVisible(this, false) }
                            maleMsg?.apply { AppUtils.setVisible(this, false) }
                        }
                    } ?: run {
                        // 如果 remoteExtension 为空，隐藏 UI
                        femaleLayout?.apply { AppUtils.setVisible(this, false) }
                        maleMsg?.apply { AppUtils.setVisible(this, false) }
                    }
                }

                // A null sender uid becomes an empty string before it is compared with
                // currentUser's uid.
                val sendUid = if (attachment.userUid != null) attachment.userUid else ""
                var decorations: BagResItem? = null
                // This check uses currentUser.uid, while the text-colour check above uses myUid;
                // both were read from UserRepository in init.
                if (sendUid == currentUser?.uid) {
                    decorations = myChatFrame
                } else {
                    decorations = fallbackFrame
                }

                val chatFrame = decorations?.chatFrameRsc
                // Once chatFrame is non-null, decorations is non-null too, so the !! only meets a
                // real value. A frame the user cannot wear falls back to the default background,
                // just like a missing frame.
                if (chatFrame == null || !decorations?.canWear()!!) {
                    maleLayout!!.setBackgroundResource(R.mipmap.pw0)
                    maleLayout.minimumHeight = 0

                    ViewUtils.setGone(topLeft)
                    ViewUtils.setGone(topRight)
                    ViewUtils.setGone(bottomLeft)
                    ViewUtils.setGone(bottomRight)
                    // This return leaves convert entirely, which is harmless because nothing
                    // follows the when.
                    return
                }

                // 44dp minimum height only while a frame is drawn; the default-background path
                // resets it to 0, so reused views do not keep a stale height.
                maleLayout!!.minimumHeight = AppUtils.dipToPxFloat(44).toInt()

                // The background URL goes into a NinePatchBackgroundTarget wrapping maleLayout,
                // and each corner URL loads into its own ImageView. All four corners are made
                // visible afterwards because the no-frame path may have hidden them on a recycled
                // view.
                Glide.with(maleLayout.context).aK().load(chatFrame.bgUrl)
                    .into<NinePatchBackgroundTarget?>(NinePatchBackgroundTarget(maleLayout))
                Glide.with(maleLayout.context).load(chatFrame.lowerLeftUrl).into(bottomLeft!!)
                Glide.with(maleLayout.context).load(chatFrame.lowerRightUrl).into(bottomRight!!)
                Glide.with(maleLayout.context).load(chatFrame.upperLeftUrl).into(topLeft!!)
                Glide.with(maleLayout.context).load(chatFrame.upperRightUrl).into(topRight!!)

                ViewUtils.setVisible(bottomLeft)
                ViewUtils.setVisible(bottomRight)
                ViewUtils.setVisible(topLeft)
                ViewUtils.setVisible(topRight)
            }

            3 -> {
                val tvHint = holder!!.getView<TextView>(R.id.i1q)
                val tvNum = holder.getView<TextView>(R.id.iut)
                val vItem = holder.itemView
                // Interviewees see hint s3z with the count hidden; everyone else sees s3w with the
                // count shown.
                if (this.showPriceText) {
                    tvHint?.setText(R.string.s3z)
                    tvNum?.setVisibility(View.GONE)
                } else {
                    tvHint?.setText(R.string.s3w)
                    tvNum?.setVisibility(View.VISIBLE)
                }
                // A new listener is set on each bind, replacing the one from the view's previous
                // row.
                vItem.setOnClickListener(
                    CallPermissionClickListener(
                        vItem,
                        vItem,
                        this
                    )
                )
            }

            2 -> {
                // A null item or attachment throws at the !! on the next line.
                val attachment = attachViewItem?.attachment as GiftMsgAttachment?
                ChatFrameAdapter.Companion.setSelectedIcon(holder!!, attachment!!.isFemale())
                val giftMsg = holder.getView<TextView>(R.id.fpp)
                val tvNum = holder.getView<TextView>(R.id.fpm)
                val icon = holder.getView<ImageView>(R.id.fpj)

                // For example, a singleComboAmount of 3 shows as "x3".
                tvNum!!.text = "x" + attachment.singleComboAmount

                val maleMsg = ReviewConfig.decodeString("")

                val builder: SpannableStringBuilder
                // The format string has three possible sources: sf3 with the gift name for own
                // gifts, or sf6 or sf2 depending on isFemale for others' gifts. When showPriceText
                // is false, maleMsg is used as the argument instead of the gift name.
                if (attachment.userId == uid) {
                    giftMsg?.setTextColor(Color.parseColor(ReviewConfig.decodeString("'JJH<:7")))
                    builder = SpannableStringBuilder(
                        ChatTextStyler.formatStringById(
                            R.string.sf3,
                            attachment.giftName
                        )
                    )
                } else {
                    val femaleMsg = R.string.sf2
                    if (showPrice) {
                        giftMsg?.setTextColor(Color.parseColor(ReviewConfig.decodeString("'JJJJJJ")))
                        builder = SpannableStringBuilder(
                            ChatTextStyler.formatStringById(
                                if (attachment.isFemale()) R.string.sf6 else femaleMsg,
                                attachment.giftName
                            )
                        )
                    } else {
                        giftMsg?.setTextColor(Color.parseColor(ReviewConfig.decodeString("'JJJJJJ")))
                        builder = SpannableStringBuilder(
                            ChatTextStyler.formatStringById(
                                if (attachment.isFemale()) R.string.sf6 else femaleMsg,
                                maleMsg
                            )
                        )
                    }
                }

                // The price suffix is added only to other users' gifts, and only when
                // showPriceText is set.
                if (attachment.userId != uid && showPrice) {
                    builder.append(ReviewConfig.decodeString("0 "))

                    // A label image span is appended at the current end of the builder, 14dp
                    // square, only when the gift type's label text is non-blank. SpanImageHelper
                    // also receives a SpannableTextSetter wrapping giftMsg.
                    val label = AppResourceUtils.getGiftTypeLabel(
                        attachment.specieType
                    )
                    val labelText = label?.text

                    if (labelText != null && !labelText.isBlank()) {
                        SpanImageHelper.appendImageSpan(
                            this.context,
                            labelText,
                            this.imageCache,
                            AppUtils.dipToPxFloat(14).toInt(),
                            AppUtils.dipToPxFloat(14).toInt(),
                            builder.length,
                            builder,
                            SpannableTextSetter(giftMsg)
                        )
                    }

                    val targetSpecie = attachment.targetSpecie
                    val priceText = "+$targetSpecie"
                    builder.append(priceText)


                    // The start index points past the "+", so only the number is bolded. For
                    // example, with the builder "Gift" and targetSpecie 5, the builder becomes
                    // "Gift+5", its length is 6 and startIndex is 6 − 1 = 5, which bolds "5".
                    val startIndex = builder.length - targetSpecie.toString().length

                    // Keeps the span range inside the builder before setSpan.
                    if (startIndex >= 0 && startIndex < builder.length) {
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),  // 设置为加粗
                            startIndex,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                if (giftMsg != null) {
                    giftMsg.setText(builder)
                }
                // Loads the gift icon into icon, with R.mipmap.ma6 as the placeholder.
                ImageLoader.loadWithTransforms(this.context, icon, attachment.iconUrl, placeholder = R.mipmap.ma6)
            }
        }
    }

    companion object {
        /**
         * Shared by the type-1 and type-2 bindings: it logs the flag, then sets the fpg image to
         * pxd for female and pxa otherwise.
         */
        fun setSelectedIcon(holder: ItemViewHolder, female: Boolean) {
            Logger.debug(
                ReviewConfig.decodeString("hu1zmt"),
                ReviewConfig.decodeString(
                    "mwJiqepiA"
                ) + female
            )
            val selectedIcon = holder.getView<ImageView>(R.id.fpg)
            val icon = if (female) R.mipmap.pxd else R.mipmap.pxa
            selectedIcon?.setImageResource(icon)
        }

        // Shifts each printable ASCII character within the 33..126 range
        private fun decodeShifted(encoded: String): String {
            // Each character code from 33 to 127 has 37 subtracted and is wrapped into 94 slots
            // starting at 33; other characters are copied unchanged. Kotlin's % keeps the sign of
            // the dividend, so negatives need the += 94 step. For example, code 33 gives −4, stays
            // −4 after % 94, becomes 90 and ends as 123.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}

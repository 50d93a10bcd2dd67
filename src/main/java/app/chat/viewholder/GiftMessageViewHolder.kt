/*
 * Renders a gift chat message in one of three states chosen at bind time: the regular gift card in
 * contentLayout, a summon-bell panel in bottomLayout, or both hidden. inflateContentView must run
 * first to install the layout and cache the views, which bindContentView then fills. Binding reads
 * the GiftMsgAttachment and checks SummonManager's shared summonStates map and handledUuids values
 * to pick the state, then fills text and Glide-loaded images. The interviewee flag, read once per
 * holder, decides whose account is checked and whether the count and species icon appear. Because
 * holders are recycled, every state sets the visibility of both layouts explicitly.
 */
package app.chat.viewholder

import logging.Logger
import app.collections.CollectionUtils
import app.utils.StringUtils
import app.room.query.BoolFormatter
import app.fragment.AppUtils
import app.gift.ui.SelriLioHelper
import app.guide.AppStrings.getStringById
import app.guide.SummonManager
import app.image.listener.ImageLoadListener
import app.image.source.ImageResource
import app.image.target.ImageTarget2
import app.image3.ImageLoader
import logging.LogHelper
import app.message.GiftMsgAttachment
import app.offline.GarveFenHelper
import app.ui6.ViewUtils.setGone
import app.ui6.ViewUtils.setHeight
import app.ui6.ViewUtils.setVisible
import app.strings.StringDecoder.decodeString
import app.user.UserRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View holder for gift attachments; every view field stays null until inflateContentView runs, and
 * each later use goes through a null check.
 */
class GiftMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    var giftImage: ImageView? = null
    var nameText: TextView? = null
    var avatarImage: ImageView? = null
    var contentLayout: ConstraintLayout? = null
    var iconImage: ImageView? = null
    var hintText: TextView? = null
    var priceText: TextView? = null
    var subHintText: TextView? = null
    var bottomLayout: ConstraintLayout? = null
    var tipText: TextView? = null
    var badgeImage: ImageView? = null
    var countText: TextView? = null

    /**
     * Evaluated once when the holder is constructed, so every later bind of this instance uses the
     * same role.
     */
    val isSelf: Boolean = GarveFenHelper.isInterviewee()

    override fun inflateContentView() {
        // The layout is installed through setGiftView, which is why getContentResId returns 0.
        setGiftView(R.layout.pqo)
        countText = findViewById(R.id.o2b)
        priceText = findViewById(R.id.o2i)
        giftImage = findViewById(R.id.lp5)
        contentLayout = findViewById(R.id.fr9)
        nameText = findViewById(R.id.o2h)
        iconImage = findViewById(R.id.ftz)
        hintText = findViewById(R.id.igy)
        subHintText = findViewById(R.id.igv)
        tipText = findViewById(R.id.igs)
        bottomLayout = findViewById(R.id.fue)
        avatarImage = findViewById(R.id.l90)
        badgeImage = findViewById(R.id.l9z)
    }

    /**
     * Returns without touching any view when the attachment is not a GiftMsgAttachment, leaving
     * whatever the previous binding showed.
     */
    override fun bindContentView() {
        val message = this.message
        val attachment = message.attachment as? GiftMsgAttachment ?: return

        // The interviewee checks the sender's account; anyone else checks the gift's target uid.
        val userId = if (isSelf) message.fromAccount else attachment.getTargetUid()

        val giftMsgId = attachment.getMsgMark()
        // True only when the uid is non-empty, a summon state exists for it, its label equals this
        // message's mark and its expiry is later than now; a null or empty uid gives false.
        val summonState = userId?.takeIf { it.isNotEmpty() }?.let { uid ->
            val state = SummonManager.summonStates[uid]
            val isSameGift = (giftMsgId == state?.label)
            // A missing state or expiry counts as 0, so it is never active.
            val isActive = (state?.expiresAt ?: 0L) > System.currentTimeMillis()
            val tag = decodeString("|lw1wyqqsr")
            val logBuilder = StringBuilder()
            BoolFormatter.appendFlag("qwkMh>", logBuilder, isSameGift, "0xw>")
            // Logs the remaining time in milliseconds; an expiry 5000 ms ahead logs 5000, and a
            // missing one logs a negative number.
            Logger.d(tag, logBuilder.append((state?.expiresAt ?: 0L) - System.currentTimeMillis()).toString())
            isActive && isSameGift && state != null
        } ?: false

        // Summon-bell gifts use the panel only while their summon is live; otherwise they fall
        // back to the regular card, or show nothing.
        if (attachment.isSummonBell()) {
            if (summonState) {
                // Hides the regular card so only the summon panel is visible on a recycled view.
                setGone(contentLayout)
                setVisible(bottomLayout)

                avatarImage?.let {
                    ImageLoader.loadWithFallbackDefaults(
                        context = context,
                        target = it,
                        url = attachment.getIconUrl()
                    )
                }

                // Only the interviewee gets the extra hint texts, a badge forced to 81dp tall and
                // a hidden tip; others just get a different badge image.
                if (isSelf) {
                    hintText?.text = getStringById(R.string.ne6)
                    badgeImage?.let {
                        setHeight(AppUtils.dpToPxFloat(81).toInt(), it)
                        ImageLoader.loadResource(context, it, R.mipmap.pxq)
                    }
                    subHintText?.text = getStringById(R.string.ne2)
                    setGone(tipText)
                } else {
                    badgeImage?.let {
                        ImageLoader.loadResource(context, it, R.mipmap.pxk)
                    }
                }
            } else {
                // An expired or unmatched summon-bell gift still shows the regular card when its
                // mark is one of the values in handledUuids; otherwise both layouts are hidden.
                if (SummonManager.handledUuids.containsValue(attachment.getMsgMark())) {
                    setVisible(contentLayout)
                    setGone(bottomLayout)

                    // Shows the target species amount with a plus sign, e.g. 5 becomes "+5".
                    countText?.let { it.text = "+${attachment.getTargetSpecie()}" }
                    // The price line is built from the gift's user id, gift name and user gender.
                    priceText?.text = SelriLioHelper.buildGiftMessage(
                        uid = attachment.getUserId(),
                        giftName = attachment.getGiftName(),
                        gender = attachment.getUserGender()
                    )

                    if (isSelf) {
                        // For the interviewee, count and species icon show only when the gift's
                        // user id is not in excludedUserIds; every other path hides them.
                        if (!CollectionUtils.contains(UserRepository.excludedUserIds, attachment.getUserId())) {
                            setVisible(countText)
                            setVisible(iconImage)

                            val colorDrawable = AppResourceUtils.getSpecieResource(
                                attachment.getSpecieType()
                            )
                            // The species icon is loaded only when the resource text is a
                            // non-blank URL and the icon view exists; otherwise the view keeps its
                            // previous image.
                            colorDrawable?.text?.let { url ->
                                if (!StringUtils.isBlank(url) && iconImage != null) {
                                    ImageResources.applyErrorDrawable(Glide.with(context).load(url), R.mipmap.ma6)
                                        .into(iconImage!!)
                                }
                            }
                        } else {
                            setGone(countText)
                            setGone(iconImage)
                        }
                    } else {
                        setGone(countText)
                        setGone(iconImage)
                    }

                    // The name line is a two-character prefix built by the loop below, followed by
                    // the single-combo amount.
                    nameText?.let { nameView ->
                        // Decodes the prefix by rotating each printable ASCII character.
                        val prefixChars = CharArray(2)
                        for (index in 0 until 2) {
                            var code = "| "[index].code
                            // Only codes 33 through 127 are shifted; any other character is copied
                            // unchanged.
                            if (code <= 127 && code >= 33) {
                                code -= 37
                                var rotated = code % 94
                                // Kotlin's % keeps the sign of the dividend, so a negative
                                // remainder is moved back into 0..93, giving a final code of
                                // 33..126.
                                if (rotated < 0) {
                                    rotated += 94
                                }
                                code = rotated + 33
                            }
                            prefixChars[index] = code.toChar()
                        }
                        nameView.text = StringBuilder().append(String(prefixChars))
                            .append(attachment.getSingleComboAmount()).toString()
                    }

                    // The gift icon loads from the attachment URL with an error image and a
                    // listener whose failure callback logs the URL and error message.
                    giftImage?.let {
                        ImageResources.applyErrorDrawable(Glide.with(context).load(attachment.getIconUrl()), R.mipmap.ma6)
                            .C0(object : ImageLoadListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget2<Drawable>?, isFirstResource: Boolean): Boolean {
                                    val tag = decodeString("QwkZmi{LsphivKmjx")
                                    LogHelper.logAppended(
                                        StringBuilder().append(decodeString("yvp> ")).append(attachment.getIconUrl())
                                            .append(decodeString(" 0 ivvsv> ")),
                                        e?.message,
                                        tag
                                    )
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: ImageResource?, dataSource: Boolean): Boolean {
                                    return false
                                }
                            }).into(it)
                    }
                } else {
                    // A summon-bell gift that is neither live nor handled renders with both
                    // layouts hidden.
                    setGone(contentLayout)
                    setGone(bottomLayout)
                }
            }
        } else {
            // Non-summon gifts always use the regular card, filled the same way as the handled
            // summon-bell case above.
            setVisible(contentLayout)
            setGone(bottomLayout)

            countText?.let { it.text = "+${attachment.getTargetSpecie()}" }
            priceText?.text = SelriLioHelper.buildGiftMessage(
                uid = attachment.getUserId(),
                giftName = attachment.getGiftName(),
                gender = attachment.getUserGender()
            )

            if (isSelf) {
                if (!CollectionUtils.contains(UserRepository.excludedUserIds, attachment.getUserId())) {
                    setVisible(countText)
                    setVisible(iconImage)

                    val url = AppResourceUtils.getSpecieResource(
                        attachment.getSpecieType()
                    )?.text
                    if (url != null && !StringUtils.isBlank(url) && iconImage != null) {
                        ImageResources.applyErrorDrawable(Glide.with(context).load(url), R.mipmap.ma6)
                            .into(iconImage!!)
                    }
                } else {
                    setGone(countText)
                    setGone(iconImage)
                }
            } else {
                setGone(countText)
                setGone(iconImage)
            }

            nameText?.let { nameView ->
                // Decodes the prefix by rotating each printable ASCII character.
                val prefixChars = CharArray(2)
                for (index in 0 until 2) {
                    var code = "| "[index].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var rotated = code % 94
                        if (rotated < 0) {
                            rotated += 94
                        }
                        code = rotated + 33
                    }
                    prefixChars[index] = code.toChar()
                }
                nameView.text = StringBuilder().append(String(prefixChars))
                    .append(attachment.getSingleComboAmount()).toString()
            }

            giftImage?.let {
                ImageResources.applyErrorDrawable(Glide.with(context).load(attachment.getIconUrl()), R.mipmap.ma6)
                    .C0(object : ImageLoadListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget2<Drawable>?, isFirstResource: Boolean): Boolean {
                            val tag = decodeString("QwkZmi{LsphivKmjx")
                            LogHelper.logAppended(
                                StringBuilder().append(decodeString("yvp> ")).append(attachment.getIconUrl())
                                    .append(decodeString(" 0 ivvsv> ")),
                                e?.message,
                                tag
                            )
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: ImageResource?, dataSource: Boolean): Boolean {
                            return false
                        }
                    }).into(it)
            }
        }
    }

    /**
     * Returns 0 because the content layout comes from setGiftView in inflateContentView.
     */
    override fun getContentResId(): Int = 0

    /**
     * Both the avatar and the bubble are turned off for gift rows.
     */
    override fun isShowHeadImage(): Boolean = false

    override fun isShowBubble(): Boolean = false
}

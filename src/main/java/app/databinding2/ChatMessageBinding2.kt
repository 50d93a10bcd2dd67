/*
 * Binds a chat bubble that shows a gift message: a background taken from the sender's chat frame,
 * an icon image and a styled text line, with the sender header delegated to an included binding.
 * The setters store a value, set a dirty bit and request a rebind. executeBindings later takes
 * those bits and updates only the views whose inputs changed. The bits are 0x1 for a change in the
 * included binding, 0x2 for chat info, 0x4 for the presenter and 0x8 for a full refresh. The
 * included binding receives the presenter, the chat info and the lifecycle owner, and it is
 * flushed at the end of every pass.
 */
package app.databinding2

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.codec.StringCodec
import app.databinding.BindingAdapters as BackgroundAdapters
import app.databinding.BindingAdapters
import app.feed.items.ExtraUserItem
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import app.live.spans.PrivateRoomAdapter
import app.live.spans.TextViewSetter
import app.message.GiftMsgAttachment
import com.syradex.lite.vibe.app.strings.TextChecks
import app.textadapters.TextBindingAdapter
import com.syradex.lite.vibe.app.textutil.ImageSpanLoader
import app.activity.AppResources as ResUtils
import app.fragment.AppUtils

/**
 * The mapped array is positional: index 3 is the included header binding, 2 the image view and 1
 * the text view, all handed to the base class, while index 0 becomes the bubble layout in init.
 */
class ChatMessageBinding2 private constructor(
    p0: DataBindingComponent?, root: View,
    bindings: Array<Any?>,
) : ChatBubbleBaseBinding(
    p0,
    root,
    bindings[3] as ChatUserInfoBaseBinding?,
    bindings[2] as AppCompatImageView,
    bindings[1] as AppCompatTextView
) {
    /**
     * The -1 from the initializer never reaches a pass, because init calls invalidateAll, which
     * overwrites it with 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val bubbleLayout: LinearLayout

    /**
     * Maps exactly 4 bindings from the root, using sIncludes to describe the included layout that
     * fills slot 3.
     */
    constructor(root: View, p1: DataBindingComponent?) : this(
        p1,
        root,
        ViewDataBinding.mapBindings(
            p1, root, 4,
            sIncludes, null
        )
    )

    init {
        textBinding?.sK = this

        (bindings[2] as AppCompatImageView).setTag(null)
        (bindings[1] as AppCompatTextView).setTag(null)
        // Assigned here rather than at the declaration because the view only exists once the
        // bindings array has been mapped.
        bubbleLayout = bindings[0] as LinearLayout
        bubbleLayout.setTag(null)

        // Stores this binding on the root view under R.id.fxh, so lookups that start from the root
        // can reach it.
        root.setTag(R.id.fxh, this)

        // Sets the full-refresh bit, so the first pass binds every view.
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit left by a setter or a field change counts as pending, whether or not a mask
            // in executeBindings tests it.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (textBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    @Suppress("KotlinDeprecation")
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the flags under the lock; a setter that runs after this point sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemPresenter = chatInfo
        val itemPresenterPresenter = presenter
        // Mask 0xa is chat info or a full refresh. Any null link in the chain from userData to the
        // frame yields a null URL, which is then passed on to setBackgroundUrl.
        val clickItemIcon: String? = if ((dirtyFlags and 0xaL) != 0L) {
            val mItemPresenterUserData = itemPresenter?.userData
            val mItemPresenterUserInfo = mItemPresenterUserData?.userInfo
            val mItemPresenterUserInfoPersonalDecorations = mItemPresenterUserInfo?.personalDecorations
            val mItemPresenterUserInfoPersonalDecorationsChatFrame = mItemPresenterUserInfoPersonalDecorations?.chatFrame
            val mItemPresenterUserInfoPersonalDecorationsChatFrameChatFrame = mItemPresenterUserInfoPersonalDecorationsChatFrame?.chatFrame
            val itemPresenterUserInfoPersonalDecorationsChatFrameChatFrameBgUrl =
                mItemPresenterUserInfoPersonalDecorationsChatFrameChatFrame?.bgUrl

            itemPresenterUserInfoPersonalDecorationsChatFrameChatFrameBgUrl
        } else null
        // Mask 0xe (chat info, presenter or full refresh) gates everything that depends on the
        // gift attachment.
        val itemPresenterExtra: GiftMsgAttachment? = if ((dirtyFlags and 0xeL) != 0L) {
            itemPresenter?.extra
        } else null
        var drawableRes = 0
        var appendable: SpannableStringBuilder? = null
        // Without a presenter, drawableRes stays 0 and appendable stays null, so the image gets no
        // placeholder and setText receives null.
        if ((dirtyFlags and 0xeL) != 0L && itemPresenterPresenter != null) {
            drawableRes = itemPresenterPresenter.placeholderRes

            val tvGradient = textView
            val mItemPresenterItemExtra = itemPresenter?.extra
            if (itemPresenter != null && mItemPresenterItemExtra != null) {
                val giftName = mItemPresenterItemExtra.giftName
                val selfUserId = itemPresenterPresenter.selfUserId
                val showSpecials: Boolean
                val textString: String
                // When the sender is the current user, the text uses sf3 with the gift name and a
                // fixed colour, and the icon and count are not appended.
                if (itemPresenter.senderId == selfUserId) {
                    tvGradient.setTextColor(Color.parseColor(decode("'JJH<:7")))
                    textString = ResUtils.getFormattedString(R.string.sf3, giftName)
                    showSpecials = false
                } else if (itemPresenterPresenter.showBadge) {
                    // For other senders with showBadge set, sf6 is chosen for special gifts and
                    // sf2 otherwise, and the icon and bold count are appended below.
                    tvGradient.setTextColor(Color.parseColor(decode("'JJJJJJ")))
                    textString = ResUtils.getFormattedString(
                        if (mItemPresenterItemExtra.isSpecialGift) R.string.sf6 else R.string.sf2, giftName
                    )
                    showSpecials = true
                } else {
                    // Without a badge, the same two resources are formatted with a decoded
                    // argument in place of the gift name, and no extras are added.
                    tvGradient.setTextColor(Color.parseColor(StringCodec.decode("'JJJJJJ")))
                    textString = ResUtils.getFormattedString(
                        if (mItemPresenterItemExtra.isSpecialGift) R.string.sf6 else R.string.sf2,
                        StringCodec.decode("")
                    )
                    showSpecials = false
                }

                appendable = SpannableStringBuilder(textString)
                if (showSpecials) {
                    appendable.append(StringCodec.decode("0 "))
                    val boldStyleSpan = StyleSpan(Typeface.BOLD)

                    // The icon is only requested when the gift type resolves to non-blank text; it
                    // is anchored at appendable.length before the count is appended, so it lands
                    // between the separator and the count.
                    val typeRes = AppResourceUtils.getGiftTypeRes(mItemPresenterItemExtra.specieType)
                    val onRes = typeRes?.text
                    if (onRes != null && !TextChecks.isBlank(onRes)) {
                        // Inserts the gift type icon at the current end of the text
                        ImageSpanLoader.load(
                            itemPresenterPresenter.context,
                            onRes,
                            itemPresenterPresenter.requestTag,
                            AppUtils.dipToPxFloat(14).toInt(),
                            AppUtils.dipToPxFloat(14).toInt(),
                            appendable.length,
                            appendable,
                            TextViewSetter(tvGradient)
                        )
                    }
                    val giftCount = mItemPresenterItemExtra.giftCount
                    appendable.append("+$giftCount")
                    // Example: with giftCount 12 and a builder of length 10 before the append,
                    // "+12" gives length 13, so spanStart is 13 - 2 = 11 and the bold span covers
                    // "12" but not the "+".
                    val spanStart = appendable.length - giftCount.toString().length
                    // Guards the span range so setSpan never receives a start outside the builder.
                    if (spanStart >= 0 && spanStart < appendable.length) {
                        appendable.setSpan(
                            boldStyleSpan,
                            spanStart, appendable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                // Missing chat info or attachment leaves an empty builder, which clears the text
                // view instead of keeping the old gift text.
                appendable = SpannableStringBuilder("")
            }
        }
        val resOn: String? = if ((dirtyFlags and 0xeL) != 0L) {
            itemPresenterExtra?.iconUrl
        } else null

        // Mask 0xc is the presenter or a full refresh, so a chat-info-only change does not push
        // the presenter again.
        if ((dirtyFlags and 0xcL) != 0L) {
            textBinding.setPresenter(itemPresenterPresenter)
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            textBinding.setChatInfo(itemPresenter)
            BackgroundAdapters.setBackgroundUrl(bubbleLayout, clickItemIcon)
        }
        // The icon URL and the placeholder share mask 0xe, so a change to either the presenter or
        // the chat info reloads both the image and the text.
        if ((dirtyFlags and 0xeL) != 0L) {
            BindingAdapters.loadImage(this.imageView,
                resOn, drawableRes)
            TextBindingAdapter.setText(this.textView,
                appendable)
        }
        // Runs on every pass whatever the bits are, so changes inside the header binding are
        // applied in the same frame as this bubble.
        textBinding.executePendingBindings()
    }

    /**
     * Replaces the flags rather than OR-ing them, and also invalidates the included binding so it
     * refreshes fully as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        textBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Variable id 10 is the chat info and id 1 is the presenter; returning false for any other id
     * tells the caller that this layout does not use it.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> {
                setChatInfo((variable as ExtraUserItem?))
            }
            1 -> {
                setPresenter((variable as PrivateRoomAdapter?))
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded so the included binding observes live data with the same owner as this one.
        textBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Stores the presenter, marks bit 0x4, notifies property 1 and schedules a pass; the views
     * change only when executeBindings runs.
     */
    override fun setPresenter(presenter: PrivateRoomAdapter?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Mirrors setPresenter with bit 0x2 and property id 10.
     */
    override fun setChatInfo(chatInfo: ExtraUserItem?) {

        this.chatInfo = chatInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Local field 0 is the included header binding; changes to any other local field are reported
     * as unhandled.
     */
    override fun hv(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeTextBinding(`object` as ChatUserInfoBaseBinding?, fieldId)
        }
        return false
    }

    /**
     * Bit 0x1 is in none of the masks that executeBindings tests, so such a change only leads to
     * the included binding's flush at the end of the pass.
     */
    private fun onChangeTextBinding(binding: ChatUserInfoBaseBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Sized for the same 4 binding slots that the public constructor maps.
         */
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4)

        init {
            // Runs once when the class loads, so sIncludes is filled before any instance calls
            // mapBindings.
            val layouts = arrayOf(decode("i|xvegxcmrgpyhicmxiqctvmzexicvssqckmjxcqwkc=6;::65;="))
            sIncludes.u(0, intArrayOf(3), intArrayOf(R.layout.jsf), layouts)
        }

        // Shifts every printable ASCII character back by 37 within the range 33..126.
        private fun decode(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                // Characters outside 33..127, such as spaces, control characters and non-ASCII
                // letters, are copied unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    // Example: code 33 becomes -4; Kotlin's % keeps the sign, so -4 % 94 is -4,
                    // then +94 gives 90, and +33 gives 123.
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            return String(chars)
        }
    }
}

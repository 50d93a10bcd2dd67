/*
 * Binds one gift cell. The gift drives the name, description, animation, bag count and group
 * badge, and the callback drives the tab-dependent parts. Five nested bindings receive the same
 * two values and are flushed at the end of each pass. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind; executeBindings snapshots the bits and tests masks to
 * decide which views to touch. Bit 0x1 is the gift, 0x40 the callback, 0x80 gift field 9, 0x100 a
 * full invalidation and 0x2 to 0x20 the nested layouts; 0x200 or 0x400 is added during a pass to
 * record whether extDesc is null.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.chat.GiftEvents.BindingListener
import app.codec.StringCodec
import app.databinding.AdapterHost.BindingAdapters
import app.fragment.AppUtils
import app.strings.StringChecks
import app.ui6.ViewUtils
import app.utils.StringUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.text.DtTextView
import com.syradex.lite.vibe.app.lib_commons.model.SelriLioType
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.lib_commons.widget.RedDotView

/**
 * The mapped array is indexed by view position. Slots 6 to 10 hold the nested bindings, cast here
 * to GiftImageBinding, GiftCardBinding, GiftTextBinding, GiftImageBinding2 and GiftHolderBinding;
 * the other slots hold the plain views.
 */
class GiftItemBinding private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : BagItemBaseBinding(bindingComponent, root, bindings[1] as AnimEffectView?, bindings[0] as ConstraintLayout?, bindings[4] as RedDotView?, bindings[9] as GiftImageBinding2, bindings[7] as GiftCardBinding, bindings[2] as ImageView?, bindings[6] as GiftImageBinding, bindings[3] as TextView?, bindings[8] as GiftTextBinding, bindings[10] as GiftHolderBinding, bindings[5] as DtTextView?) {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x100 before
     * any pass can run.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Maps 11 views, the same count sIncludes was created with, so the five included layouts can
     * be placed at their indices.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null))

    init {
        // Clears the tags that mapBindings used to find the views, and setContainedBinding ties
        // each nested binding to this one.
        animEffect.tag = null
        rootLayout.tag = null
        redDot.tag = null
        setContainedBinding(imageLayout)
        setContainedBinding(iconLayout)
        groupIcon.tag = null
        setContainedBinding(selectLayout)
        nameView.tag = null
        setContainedBinding(textLayout)
        setContainedBinding(validityLayout)
        descView.tag = null
        // Stores this binding on the root view under R.id.fxh, then schedules the first full pass.
        root.setTag(R.id.fxh, this)
        invalidateAll()
    }

    fun setCallback(callback: BindingListener?) {
        this.callback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * Reports work pending if this binding has bits set or any nested binding has work of its own,
     * since a pass here also flushes them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (selectLayout.hasPendingBindings()) {
            return true
        }
        if (iconLayout.hasPendingBindings()) {
            return true
        }
        if (textLayout.hasPendingBindings()) {
            return true
        }
        if (imageLayout.hasPendingBindings()) {
            return true
        }
        if (validityLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val giftInfo = this.giftInfo
        val callback = this.callback
        var giftBagCount = 0
        var iconAnimType: String? = null
        var extDesc: String? = null
        var iconAnimatable = false
        var hasExtDesc = false
        var iconAnimUrl: String? = null
        var localGiftName: String? = null
        // Mask 0x1c1 is gift, field 9, callback or full invalidation; gift values are read only
        // under it.
        if (dirtyFlags and 0x1c1L != 0L) {
            // Name, description and animation values are read only on a new gift object or a full
            // pass; a null gift leaves them null and false.
            if (dirtyFlags and 0x101L != 0L) {
                if (giftInfo != null) {
                    iconAnimatable = giftInfo.isIconAnimatable
                    iconAnimType = giftInfo.iconAnimType
                    extDesc = giftInfo.extDesc
                    iconAnimUrl = giftInfo.iconAnimUrl
                    localGiftName = giftInfo.localGiftName
                }
                hasExtDesc = extDesc != null
                // Adds 0x400 when extDesc is non-null and 0x200 otherwise; no setter sets these
                // bits, so they only describe this pass.
                dirtyFlags = dirtyFlags or if (hasExtDesc) 0x400L else 0x200L
            }
            // A field-9 change alone takes this route: flags 0x80 pass the outer mask and this one
            // but not 0x101, so only giftBagCount is read, and below only the red dot is updated.
            if (dirtyFlags and 0x181L != 0L && giftInfo != null) {
                giftBagCount = giftInfo.giftBagCount
            }
        }
        // Group badge work runs on a new gift, a new callback or a full pass. When the callback is
        // null, the badge's size and visibility are left untouched and the image is later set with
        // a null URL.
        val groupDirty = dirtyFlags and 0x141L
        var groupIconUrl: String? = null
        var isBag = false
        if (groupDirty != 0L) {
            if (callback != null) {
                val view = groupIcon
                val giftGroupIcon = giftInfo!!.giftGroupIcon
                // The badge URL comes from groupIconObj, keyed by the callback's tabType; the
                // giftGroupIcon string only decides whether to look it up.
                if (giftGroupIcon != null && !StringChecks.isBlank(giftGroupIcon)) {
                    val groupIconObj: JsonObject? = giftInfo.groupIconObj
                    val element: JsonElement? = groupIconObj?.get(callback.tabType)
                    groupIconUrl = element?.asString
                    if (groupIconUrl != null && !StringChecks.isBlank(groupIconUrl)) {
                        // level-restricted gifts get a wider badge in the wealth and bag tabs
                        if (giftInfo.requiredLevel > 0 && (callback.tabType == "wealth" || callback.tabType == "bag")) {
                            ViewUtils.setSize(view, AppUtils.dipToPxFloat(26f).toInt(), AppUtils.dipToPxFloat(10f).toInt())
                        } else {
                            ViewUtils.setSize(view, AppUtils.dipToPxFloat(13f).toInt(), AppUtils.dipToPxFloat(13f).toInt())
                        }
                        ViewUtils.setVisible(view)
                    } else {
                        ViewUtils.setGone(view)
                        // Reset so that a blank URL is not passed to setImageUrl below.
                        groupIconUrl = null
                    }
                } else {
                    // With no giftGroupIcon, groupIconUrl stays null, so setImageUrl below
                    // receives null.
                    ViewUtils.setGone(view)
                }
            }
            if (dirtyFlags and 0x140L != 0L && callback != null) {
                isBag = callback.tabType == "bag"
            }
        }
        // Example: extDesc "" sets 0x400 but is empty, so showDesc is false; extDesc "x" gives
        // true; null sets 0x200 and leaves showDesc false.
        var showDesc = if (dirtyFlags and 0x400L != 0L) !(extDesc?.isEmpty() ?: false) else false
        val infoDirty = dirtyFlags and 0x101L
        if (infoDirty == 0L || !hasExtDesc) {
            showDesc = false
        }
        if (infoDirty != 0L) {
            BindingAdapters.setVisible(animEffect, iconAnimatable)
            val view = animEffect
            // Loading needs both a type and a URL. The type selects mode 1 for SVGA and 2 for
            // anything else, and the URL's hashCode, as a string, is passed ahead of the URL
            // itself.
            if (!iconAnimType.isNullOrEmpty() && !iconAnimUrl.isNullOrEmpty()) {
                view.loadAnim(if (iconAnimType == SelriLioType.SVGA.value) 1 else 2,
                        iconAnimUrl.hashCode().toString(), iconAnimUrl, false)
            }
            // The same gift object is handed to all five nested bindings so they stay in step with
            // this cell.
            imageLayout.setGiftInfo(giftInfo)
            iconLayout.setGift(giftInfo)
            selectLayout.setGiftInfo(giftInfo)
            StringUtils.setText(nameView, localGiftName)
            textLayout.setGiftInfo(giftInfo)
            validityLayout.setGiftInfo(giftInfo)
            StringUtils.setText(descView, extDesc)
            BindingAdapters.setVisible(descView, showDesc)
        }
        // Runs on a new gift, a field-9 change or a full pass; giftBagCount stays 0 when the gift
        // is null.
        if (dirtyFlags and 0x181L != 0L) {
            redDot.setData(giftBagCount)
        }
        // Callback-dependent steps: the red dot is visible only in the bag tab, and each nested
        // binding receives the callback through its own setter.
        if (dirtyFlags and 0x140L != 0L) {
            BindingAdapters.setVisible(redDot, isBag)
            imageLayout.setCallback(callback)
            iconLayout.setCallback(callback)
            selectLayout.setPresenter(callback)
            textLayout.setCallback(callback)
            validityLayout.setGiftState(callback)
        }
        if (groupDirty != 0L) {
            BindingAdapters.setImageUrl(groupIcon, groupIconUrl, null)
        }
        // Flushes the nested bindings synchronously, so the whole cell is consistent when this
        // pass returns.
        selectLayout.executePendingBindings()
        iconLayout.executePendingBindings()
        textLayout.executePendingBindings()
        imageLayout.executePendingBindings()
        validityLayout.executePendingBindings()
    }

    /**
     * Slot 0 is the gift registered in setVariable. Slots 1 to 5 are the nested bindings, each
     * mapped to its own bit from 0x2 to 0x20, and only field id 0 is handled for them.
     */
    override fun onFieldChange(localFieldId: Int, referent: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                referent as GiftInfo?
                return onChangeGiftInfo(fieldId)
            }
            1 -> {
                referent as GiftTextBinding?
                return onChangeTextLayout(fieldId)
            }
            2 -> {
                referent as GiftCardBinding?
                return onChangeIconLayout(fieldId)
            }
            3 -> {
                referent as GiftImageBinding2?
                return onChangeImageLayout(fieldId)
            }
            4 -> {
                referent as GiftImageBinding?
                return onChangeSelectLayout(fieldId)
            }
            5 -> {
                referent as GiftHolderBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x100, which every mask in executeBindings contains, and invalidates
     * each nested binding as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        selectLayout.invalidateAll()
        iconLayout.invalidateAll()
        textLayout.invalidateAll()
        imageLayout.invalidateAll()
        validityLayout.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Id 10 sets the gift inline; registering it at slot 0 first means its later change
        // notifications reach onChangeGiftInfo.
        if (10 == variableId) {
            val info = value as GiftInfo?
            updateRegistration(0, info)
            giftInfo = info
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            requestRebind()
        } else if (1 == variableId) {
            setCallback(value as BindingListener?)
        } else {
            return false
        }
        return true
    }

    /**
     * Forwards the owner to every nested binding so that all five share it.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        selectLayout.setLifecycleOwner(lifecycleOwner)
        iconLayout.setLifecycleOwner(lifecycleOwner)
        textLayout.setLifecycleOwner(lifecycleOwner)
        imageLayout.setLifecycleOwner(lifecycleOwner)
        validityLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Field 0 marks the whole gift as changed (0x1), field 9 marks only the bag-count path (0x80),
     * and any other field is ignored and returns false.
     */
    fun onChangeGiftInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onChangeImageLayout(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeSelectLayout(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeTextLayout(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeIconLayout(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    companion object {
        // Included layouts
        private val sIncludes = IncludedLayouts(11)

        init {
            // Decodes five included-layout names and pairs them, in order, with view indices 6 to
            // 10 and the layout resources listed. Index 0 is the root layout that holds them.
            val layouts = arrayOf(
                    StringCodec.decode("i|xvegxcmrgpyhicmxiqcteripckmjxc<8<;<67:<"),
                    StringCodec.decode("i|xvegxcmrgpyhicmxiqcteripckmjxc<:665<74;"),
                    StringCodec.decode("i|xvegxcmrgpyhicmxiqcteripckmjxc===;8==59"),
                    StringCodec.decode("i|xvegxcmrgpyhicmxiqcteripckmjxc<99;6<=47"),
                    StringCodec.decode("i|xvegxcmrgpyhicmxiqcteripckmjxc==998;67"))
            sIncludes.setIncludes(0, layouts, intArrayOf(6, 7, 8, 9, 10),
                    intArrayOf(R.layout.jxt, R.layout.jxu, R.layout.jxx, R.layout.jxo, R.layout.jxr))
        }
    }
}

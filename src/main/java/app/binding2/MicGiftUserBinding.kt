/*
 * Binds one user entry. The user info sets an avatar and a role icon, and both the user info and a
 * presenter are passed on to a nested MicGiftBinding, which is flushed at the end of each pass.
 * Bit 0x1 is the user info, 0x2 a change from the nested binding, 0x4 the presenter, 0x8 user
 * field 29 and 0x10 a full invalidation. The companion builds the included layout's name at class
 * load by shifting each character of a literal.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.avatar.loadImage
import app.chat.GiftEvents.GiftUserAdapter
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * The four mapped slots are the root layout (0), two image views (1 and 2) and the included
 * MicGiftBinding (3).
 */
class MicGiftUserBinding private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : HeaderBinding(bindingComponent, root, bindings[3] as MicGiftBinding?, bindings[1] as ImageView?, bindings[2] as ImageView?) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Maps 4 views, matching the size sIncludes was created with.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null))

    init {
        // Ties the nested binding to this one, clears the lookup tags, then stores this binding on
        // the root under R.id.fxh.
        setContainedBinding(playSvgaAnimation as MicGiftBinding?)
        (bindings[0] as ConstraintLayout).tag = null
        (avatarView as ImageView).tag = null
        (roleIcon as ImageView).tag = null
        root.setTag(R.id.fxh, this)
        invalidateAll()
    }

    /**
     * Reports work pending if this binding has bits set or the nested one has work, since each
     * pass here flushes it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if ((playSvgaAnimation as MicGiftBinding).hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val userInfo = micGiftUserInfo as MicGiftUserInfo?
        val presenter = this.presenter as GiftUserAdapter?
        val roleDirty = dirtyFlags and 0x19L
        var avatarUrl: String? = null
        var role: String? = null
        var isSelect = false
        // Mask 0x19 is user info, field 29 or a full pass. The avatar URL is read only under 0x11,
        // so a field-29 change alone leaves the avatar as it is.
        if (roleDirty != 0L) {
            if (dirtyFlags and 0x11L != 0L && userInfo != null) {
                avatarUrl = userInfo.avatarUrl
            }
            if (userInfo != null) {
                role = userInfo.role
                isSelect = userInfo.isSelect
            }
        }
        // The presenter is forwarded on its own change (0x4) or on a full pass (0x10).
        if (dirtyFlags and 0x14L != 0L) {
            (playSvgaAnimation as MicGiftBinding).setPresenter(presenter)
        }
        if (dirtyFlags and 0x11L != 0L) {
            (playSvgaAnimation as MicGiftBinding).setMicGiftUserInfo(userInfo)
            loadImage(avatarView as ImageView, avatarUrl)
        }
        // Chooses one of four icons by selection state and owner role; with null user info, role
        // is null and isSelect is false, so the last branch applies.
        if (roleDirty != 0L) {
            val roleIcon = this.roleIcon as ImageView
            val isOwner = role == "owner"
            if (isSelect) {
                if (isOwner) {
                    roleIcon.setImageResource(R.mipmap.mnu)
                } else {
                    roleIcon.setImageResource(R.mipmap.mnt)
                }
            } else if (isOwner) {
                roleIcon.setImageResource(R.mipmap.mno)
            } else {
                roleIcon.setImageResource(R.mipmap.mnn)
            }
        }
        (playSvgaAnimation as MicGiftBinding).executePendingBindings()
    }

    /**
     * Slot 0 is the user info registered in setVariable; slot 1 is the nested binding, whose
     * field-0 change only sets 0x2.
     */
    override fun onFieldChange(localFieldId: Int, referent: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                referent as MicGiftUserInfo?
                return onChangeMicGiftUserInfo(fieldId)
            }
            1 -> {
                referent as MicGiftBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * 0x10 is inside every mask in executeBindings, and the nested binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        (playSvgaAnimation as MicGiftBinding).invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            val info = value as MicGiftUserInfo?
            updateRegistration(0, info)
            micGiftUserInfo = info
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            requestRebind()
        } else if (1 == variableId) {
            setPresenter(value as GiftUserAdapter?)
        } else {
            return false
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        (playSvgaAnimation as MicGiftBinding).setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Field 0 marks the whole user info (0x1), which refreshes the avatar, the nested user and the
     * role icon; field 29 (0x8) refreshes only the role icon.
     */
    fun onChangeMicGiftUserInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun setPresenter(presenter: GiftUserAdapter?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    companion object {
        // Included layouts
        private val sIncludes = IncludedLayouts(4)

        init {
            // rotates each printable ASCII character by 37 places
            val chars = CharArray(45)
            for (i in 0 until 45) {
                var code = "i|xvegxcmrgpyhicmxiqckmjxcqmgcpmwxc564<:4==6:"[i].code
                // Each code from 33 to 127 becomes ((code − 37) mod 94) + 33, and all other codes
                // pass through unchanged. Kotlin's % keeps the sign, so a negative remainder gets
                // 94 added, e.g. 34 → −3 → 91 → 124.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var rotated = code % 94
                    if (rotated < 0) {
                        rotated += 94
                    }
                    code = rotated + 33
                }
                chars[i] = code.toChar()
            }
            // The single result is paired with view index 3 and R.layout.jtk, the slot the
            // constructor casts to MicGiftBinding.
            val layouts = arrayOf(String(chars))
            sIncludes.setIncludes(0, layouts, intArrayOf(3), intArrayOf(R.layout.jtk))
        }
    }
}

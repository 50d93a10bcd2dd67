/*
 * Holds the avatar, chat and profile frame items read by Gson, and is Serializable. Getters return
 * an item only when its canWear() is true, but setters store any value unchecked, so an item can
 * be stored yet still read back as null.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strings.StringDecoder

data class PersonalDecorationsData(
    @SerializedName("avatar_frame")
    private var avatarFrame: BagResItem? = null,

    @SerializedName("chat_frame")
    private var chatFrame: BagResItem? = null,

    @SerializedName("profile_frame")
    private var profileFrame: BagResItem? = null
) : Serializable {

    // Only items that can currently be worn are exposed.
    fun getAvatarFrame(): BagResItem? = avatarFrame?.takeIf { it.canWear() }

    fun setAvatarFrame(avatarFrame: BagResItem?) {
        this.avatarFrame = avatarFrame
    }

    fun getChatFrame(): BagResItem? = chatFrame?.takeIf { it.canWear() }

    fun setChatFrame(chatFrame: BagResItem?) {
        this.chatFrame = chatFrame
    }

    fun getProfileFrame(): BagResItem? = profileFrame?.takeIf { it.canWear() }

    fun setProfileFrame(profileFrame: BagResItem?) {
        this.profileFrame = profileFrame
    }

    /**
     * This reads the raw fields instead of the getters, so items that cannot be worn still appear.
     * The data-class equals and copy use the raw fields as well.
     */
    override fun toString() =
        StringDecoder.decode("TivwsrepHigsvexmsrwHexe,ezexevJveqiA") + avatarFrame +
            StringDecoder.decode("0 glexJveqiA") + chatFrame +
            StringDecoder.decode("0 tvsjmpiJveqiA") + profileFrame + ")"
}

package app.utils

import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData

/** Two of [CommonUtils]' helpers under their shrunk names. */
object HI {
    /** The signed-in user's saved personal decorations (avatar frame and the rest), or null. */
    @JvmStatic
    fun nu(): PersonalDecorationsData? = CommonUtils.loadDecorations()

    /** The device's ROM name and version, as [CommonUtils.getRomName] builds it. */
    @JvmStatic
    fun pw(): String = CommonUtils.getRomName()
}

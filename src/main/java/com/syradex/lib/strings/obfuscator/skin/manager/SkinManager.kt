package com.syradex.lib.strings.obfuscator.skin.manager

/**
 * The skin's font settings that the layout inflater reads. Until a skin sets them there is no
 * font attribute (0) and no default font (""), so text views keep their typeface.
 */
object SkinManager {
    var fontAttrId: Int = 0
    var defaultFontPath: String = ""
}

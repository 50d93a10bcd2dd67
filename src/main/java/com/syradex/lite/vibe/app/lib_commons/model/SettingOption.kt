package com.syradex.lite.vibe.app.lib_commons.model

/**
 * One row of the profile settings list: the option id that picks its editor, the label shown, the
 * current value and whether the user may change it.
 */
data class SettingOption(
    var id: Int = 0,
    var optionName: String? = null,
    var value: String = "",
    var canChange: Boolean = true,
)

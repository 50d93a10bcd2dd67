package com.syradex.lite.vibe.app.lib_commons.model.user

/** The intimacy_status of a relation; a value the app does not know reads as NORMAL. */
enum class IntimacyStatus(val value: Int) {
    NORMAL(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): IntimacyStatus = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}

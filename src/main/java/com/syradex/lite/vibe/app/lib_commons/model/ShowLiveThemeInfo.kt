package com.syradex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/** The live theme a user shows (UserInfo's live_theme); nothing reads its fields yet. */
class ShowLiveThemeInfo : Serializable

package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

/** Asks the home screen to reload its search entrance. */
class RefreshSearchEntranceCmd : NotificationCmd()

package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

/** Asks the game list to reload its recommendations. */
class RefreshGameRecoCmd : NotificationCmd()

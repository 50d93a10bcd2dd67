package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

/** The account was blocked; it carries nothing beyond its id and is posted on the event bus. */
class AccountBlockCmd : NotificationCmd()

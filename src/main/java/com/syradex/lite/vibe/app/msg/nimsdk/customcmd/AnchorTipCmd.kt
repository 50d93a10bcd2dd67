package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

/** A tip for the anchor; it carries nothing beyond its id and is posted on the event bus. */
class AnchorTipCmd : NotificationCmd()

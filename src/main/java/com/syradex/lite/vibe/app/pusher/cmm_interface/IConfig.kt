package com.syradex.lite.vibe.app.pusher.cmm_interface

/** What a pusher is configured with: the common settings (LiveCommonConfig) or a push's whole set (LivePushConfig). */
interface IConfig

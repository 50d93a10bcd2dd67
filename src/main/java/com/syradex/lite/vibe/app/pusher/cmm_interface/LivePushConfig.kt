package com.syradex.lite.vibe.app.pusher.cmm_interface

/**
 * 直播推流配置
 *
 * @property commonConfig LiveCommonConfig
 * @property videoConfig VideoConfig?
 * @constructor
 */
class LivePushConfig(val commonConfig: LiveCommonConfig, var videoConfig: VideoConfig? = null) : IConfig

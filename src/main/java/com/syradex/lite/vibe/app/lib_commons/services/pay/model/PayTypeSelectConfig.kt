package com.syradex.lite.vibe.app.lib_commons.services.pay.model

//支付相关的配置
data class PayTypeSelectConfig (
        val channelList: String,
        val dialogEnable: Boolean,
        val firstPicUrl: String,
        val firstTypeName: String,
        val secondPicUrl: String,
        val secondTypeName: String
)

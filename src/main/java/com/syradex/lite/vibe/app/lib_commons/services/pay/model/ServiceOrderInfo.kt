package com.syradex.lite.vibe.app.lib_commons.services.pay.model

import com.google.gson.annotations.SerializedName

/**
 * Description 下单接口返回的数据
 */
data class ServiceOrderInfo(
    /**  支付渠道  **/
    @SerializedName("channel_id")
    val channelId:String?,
    @SerializedName("checksum")
    val checksum:String?,
    /**
     *  用户端类型
     */
    @SerializedName("client_type")
    val clientType:String?,
    /** 商户订单号  **/
    @SerializedName("m_order_id")
    val mOderId:String?,
    /** 商户号  **/
    @SerializedName("mid")
    val mid:String?,
    /**  订单名称 **/
    @SerializedName("order_name")
    val orderName:String?,
    /**  支付金额 **/
    @SerializedName("pay_amount")
    val payAmount:String?,
    /**  支付金额 **/
    @SerializedName("pay_amount_str")
    val payAmountStr:String?,
    /**  支付渠道 **/
    @SerializedName("pay_channel")
    val payChannel:String?,
    /**  支付渠道类型 **/
    @SerializedName("pay_channel_detail")
    val payChannelDetail:String?,
    /**  支付方式 **/
    @SerializedName("pay_type")
    var payType:String,
    /**  手机号  **/
    @SerializedName("phone_number")
    val phoneNum:String?,
    /**  订阅号  **/
    @SerializedName("subscription_id")
    val subscriptionId:String?,
    /**  用户id **/
    @SerializedName("uid")
    val uid:String?,
    /**  币种 **/
    @SerializedName("unit")
    val unit:String?,
    /**  vip id  **/
    @SerializedName("vip_id")
    val vipId:String?,
    /**  回调地址 **/
    @SerializedName("callback_url")
    val callBackUrl:String?,
    /**  支付业务来源 **/
    @SerializedName("userSource")
    val userSource:String?,
    /**  登录token  **/
    @SerializedName("token")
    val token:String?,
    @SerializedName("vdmPhoneNumber")
    val vdmPhoneNumber:String?,
    /**  国家 **/
    @SerializedName("country")
    var country:String?,
    @SerializedName("isRealPhone")
    val isRealPhone:Boolean,
    @SerializedName("nickname")
    val userName:String?,
    @SerializedName("email")
    val email:String?,

    /**  是否经过sdk触发支付  **/
    @SerializedName("is_sdk")
    var isSdk:Boolean =false,
    @SerializedName("user_level")
    val userLevel:Int =0,
    @SerializedName("reason")
    val reason:String?,
    @SerializedName("jump_url")
    val jumpUrl:String?,
    @SerializedName("jump_browser")
    var jumpBrowser:String ="",
    val returnUrl:String?,
    var payValue:String =""
)

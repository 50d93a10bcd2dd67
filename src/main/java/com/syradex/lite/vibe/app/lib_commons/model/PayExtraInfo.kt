/*
 * Carries the options for one payment flow as a Parcelable, so it can travel in an Intent or
 * Bundle. The Parcelize plugin writes and reads every constructor property. Most fields are
 * mutable, so callers can adjust them after construction. The default for directPay is read from
 * the user config each time an instance is built without it. It falls back to false when that
 * config or its client pay config is null.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcelable

import app.activity.ActivityState

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo

import kotlinx.parcelize.Parcelize

/**
 * Every constructor property must have a type the Parcelize plugin can write, or the build fails.
 */
@Parcelize
data class PayExtraInfo(
        var isPayFromMeetMatchFinish: Boolean = false,
        var callTagId: String = "",
        var price: Int = 0,
        var windowType: Int = 0,
        var directPayAct: Boolean = true,
        var directPay: Boolean = ActivityState.getUserConfig()?.clientPayConfig?.directPay ?: false,
        var callChannelId: String = "",
        var showSevenPayGuide: Boolean = false,//显示7秒付交互
        var banSevenPay: Boolean = false,
        val isFreeImExhaust: Boolean = false, //随聊免费额度用完
        var needPayInterruptEvent: Boolean = false,//是否需要上报支付弹窗取消
        var couponInfo: CouponInfo? = null,
        //direct pay增加的paylink曝光和点击需要使用这个参数传递
        var directPayLinkId: String = "",
        var showMonthlyPayGuide: Boolean = false,// 显示月度卡交互
        var cardType: String = "", //展示月度卡类型
        var jumpFrom: String = "",// 直接拉起支付来源
        var isVipCardRecharge: Boolean = false,// 是否需要跳转到VIP卡充值页
        var ext: String = "" // 额外信息
) : Parcelable

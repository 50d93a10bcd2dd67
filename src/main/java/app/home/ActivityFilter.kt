/*
 * Returns true for a live room activity or for any activity that PaymentLauncher reports as a
 * payment activity.
 */
package app.home

import android.app.Activity
import app.live.room.activity.LiveRoomActivity
import app.diag.PaymentLauncher

/**
 * 自定义函数，定义需要执行逻辑的 Activity 判断条件
 */
fun ActivityFilter(activity: Activity): Boolean {
    return activity is LiveRoomActivity || PaymentLauncher.isPaymentActivity(activity)
}

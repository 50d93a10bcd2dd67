/*
 * Carries a follow notification with the follower uid, the followed target_uid and an event type.
 * It overrides hashCode and toString but keeps the data-class equals over the same three
 * properties.
 */
package com.syradex.lite.vibe.app.msg.nimsdk.customcmd

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

/**
 * 关注推送
 * @param uid 关注人id
 * @param target_uid 被关注 id
 * @param event_type 事件类型
 */
data class FollowedCmd(
    val uid: String,
    val target_uid: String,
    val event_type: String
) : NotificationCmd() {
    /**
     * Starts from uid's hash times 31 and folds in target_uid through
     * GlideOptionsFactory.combineHash with 31. Then it adds event_type's hash.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode() * 31
        result = GlideOptionsFactory.combineHash(target_uid, result, 31)
        return event_type.hashCode() + result
    }

    /**
     * The label comes from ReviewConfig.decodeString. event_type and ')' are finished through
     * al_2.al.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Jspps{ihGqh,ymhA"))
        ImageProxyHelper.append(builder, uid, "0 xevkixcymhA")
        ImageProxyHelper.append(builder, target_uid, "0 izirxcx}tiA")
        return al_2.al(builder, event_type, ')')
    }
}

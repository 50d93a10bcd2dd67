/*
 * Holds a name, uid and status with no Gson key annotations, so any JSON mapping uses the property
 * names as they stand; toString labels each field in declaration order.
 */
package com.syradex.lite.vibe.app.lib_commons.model.withdraw

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class FansTaskInfo(
    val name: String?,
    val uid: String?,
    val status: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("JerwXewoMrjs,reqiA"))
        ImageProxyHelper.append(builder, name, "0 ymhA")
        ImageProxyHelper.append(builder, uid, "0 wxexywA")
        return al_2.al(builder, status, ')')
    }

}

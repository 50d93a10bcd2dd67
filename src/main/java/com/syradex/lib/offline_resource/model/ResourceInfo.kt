/*
 * A row of the resource table, describing one cached resource: its id, update time, md5, url,
 * cache status, type and local file path. The web-related fields default to an empty string or 0,
 * so callers can leave them out. toString sends each field to a helper picked by the field's type.
 */
package com.syradex.lib.offline_resource.model

import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.LogHelper
import unnamed.StringHelper

//资源表
data class ResourceInfo(
    var id: String?,
    var uTimes: Long,//长整型
    var md5: String?,
    var url: String?,

    var cacheStatus: CacheStatus?,

    var type: Int,

    var filePath: String?,
    var web: String? = "",
    var webMatchRule: Int = 0,
    var isRedirect: Int = 0,
    var subtype: String? = ""
) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ViwsyvgiMrjs,mhA"))
        // Fields of type String? go through LogHelper, uTimes (a Long) through StringHelper, and
        // Int fields through ImageProxyHelper. Each label is passed to the helper as the raw
        // string.
        LogHelper.append(builder, id, "0 yXmqiwA")
        StringHelper.append(builder, uTimes, "0 qh9A")
        LogHelper.append(builder, md5, "0 yvpA")
        LogHelper.append(builder, url, "0 gegliWxexywA")
        // cacheStatus is appended with no helper or label, so it prints with its own toString, or
        // as null. The label after it is decoded separately.
        builder.append(cacheStatus)
        builder.append(ReviewConfig.decode("0 x}tiA"))
        ImageProxyHelper.append(builder, type, "0 jmpiTexlA")
        LogHelper.append(builder, filePath, "0 {ifA")
        LogHelper.append(builder, web, "0 {ifQexglVypiA")
        ImageProxyHelper.append(builder, webMatchRule, "0 mwVihmvigxA")
        ImageProxyHelper.append(builder, isRedirect, "0 wyfx}tiA")
        // appendLast adds subtype with the closing "-" and returns the finished String, so nothing
        // follows it.
        return StringHelper.appendLast(builder, subtype, "-")
    }
}

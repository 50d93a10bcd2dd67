/*
 * Describes one offline resource package as Gson-mapped, Serializable data: identity, type,
 * priority, full and diff download addresses with their MD5 values, size, action type, a nested
 * Extend and a decrypt password. compareTo orders projects by priority from highest to lowest, so
 * sorting puts the highest priority first. toString, equals and hashCode each cover all fourteen
 * properties, and equals and hashCode rely on Extend's own overrides for the nested value.
 */
package com.syradex.lib.offline_resource.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import strings.StringDecoder
import unnamed.BuilderHelper
import unnamed.IntAppender
import unnamed.StringAppender

/**
 * type defaults to 1, while the other numeric properties default to 0.
 */
data class Project(
    var id : String? = "",
    @SerializedName("utime")
    var uTime : Long = 0L,
    var type : Int = 1,
    @SerializedName("sub_type")
    var subType : String? = "",
    //优先级
    var priority : Int = 0,
    //全量地址
    @SerializedName("full_url")
    var fullUrl : String? = "",
    //全量文件MD5
    @SerializedName("full_md5")
    var fullMD5 : String? = "",
    //增量更新地址
    @SerializedName("diff_url")
    var diffUrl : String? = "",
    //增量更新MD5
    @SerializedName("diff_md5")
    var diffMD5 : String? = "",
    //是否是分包
    @SerializedName("is_split_pkg")
    var isSplitPkg : Int = 0,
    //全量文件大小
    var length : Long = 0L,
    //包的操作类型
    var actionType : String? = "",
    //扩展字段
    var extend : Extend? = null,
    //解压时用到的密码
    @SerializedName("decrypt_pwd")
    var decryptPwd : String? = ""
) : Serializable, Comparable<Project> {
    /**
     * The comparison is reversed: with this.priority 5 and other.priority 2 it returns
     * 2.compareTo(5), a negative value, so 5 sorts ahead of 2; equal priorities give 0 whatever
     * the other fields hold.
     */
    override fun compareTo(other : Project) : Int =
        other.priority.compareTo(this.priority)

    override fun toString() : String {
        val builder = StringBuilder()
        // Each labelled entry is added in declaration order; uTime and length go through
        // BuilderHelper.appendLong because they are Long.
        builder.append(StringDecoder.decode("Tvsnigx,mhA"))
        StringAppender.appendString(builder, id, "0 yXmqiA")
        BuilderHelper.appendLong(builder, uTime, "0 x}tiA")
        IntAppender.appendInt(builder, type, "0 wyfX}tiA")
        StringAppender.appendString(builder, subType, "0 tvmsvmx}A")
        IntAppender.appendInt(builder, priority, "0 jyppYvpA")
        StringAppender.appendString(builder, fullUrl, "0 jyppQH9A")
        StringAppender.appendString(builder, fullMD5, "0 hmjjYvpA")
        StringAppender.appendString(builder, diffUrl, "0 hmjjQH9A")
        StringAppender.appendString(builder, diffMD5, "0 mwWtpmxTokA")
        IntAppender.appendInt(builder, isSplitPkg, "0 pirkxlA")
        BuilderHelper.appendLong(builder, length, "0 egxmsrX}tiA")
        StringAppender.appendString(builder, actionType, "0 i|xirhA")
        // extend is appended as an object, so its text is Extend's toString or null, and
        // appendStringAndBuild then adds the decrypt password with the closing suffix.
        return BuilderHelper.appendStringAndBuild(
            builder.append(extend).append(StringDecoder.decode("0 higv}txT{hA")), decryptPwd, "-")
    }

    /**
     * extend is compared through Extend.equals, so any difference in the nested settings makes two
     * projects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Project) {
            return this.id == other.id &&
                    this.uTime == other.uTime &&
                    this.type == other.type &&
                    this.subType == other.subType &&
                    this.priority == other.priority &&
                    this.fullUrl == other.fullUrl &&
                    this.fullMD5 == other.fullMD5 &&
                    this.diffUrl == other.diffUrl &&
                    this.diffMD5 == other.diffMD5 &&
                    this.isSplitPkg == other.isSplitPkg &&
                    this.length == other.length &&
                    this.actionType == other.actionType &&
                    this.extend == other.extend &&
                    this.decryptPwd == other.decryptPwd
        }
        return false
    }

    /**
     * Kotlin's nullable hashCode gives 0 for null strings and a null extend; the Long fields use
     * Long.hashCode, which XORs the high and low 32 bits, so length 4294967297 contributes 1 xor 1
     * = 0.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.uTime.hashCode()
        result = 31 * result + this.type
        result = 31 * result + this.subType.hashCode()
        result = 31 * result + this.priority
        result = 31 * result + this.fullUrl.hashCode()
        result = 31 * result + this.fullMD5.hashCode()
        result = 31 * result + this.diffUrl.hashCode()
        result = 31 * result + this.diffMD5.hashCode()
        result = 31 * result + this.isSplitPkg
        result = 31 * result + this.length.hashCode()
        result = 31 * result + this.actionType.hashCode()
        result = 31 * result + this.extend.hashCode()
        result = 31 * result + this.decryptPwd.hashCode()
        return result
    }
}

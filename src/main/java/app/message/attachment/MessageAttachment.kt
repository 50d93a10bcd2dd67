/*
 * Turns a raw message map into one typed attachment object. A shared factory reads an action-data
 * entry either as a nested map or as a JSON string parsed with fastjson, logs it, then picks a
 * branch by the message's type value. Each branch copies selected keys into the matching
 * attachment class, using toString and falling back to defaults for missing keys; unknown types
 * and unusable data give null.
 */
package app.message.attachment

import logging.Logger
import app.strings.ReviewConfig.Companion.decodeString
import com.netease.nimlib.sdk.msg.model.NIMMessage

/**
 * Common supertype for the parsed attachment classes, so parse can return any of them under one
 * type.
 */
abstract class MessageAttachment {

    companion object {
        /**
         * JvmField makes this a plain static field for Java callers; the factory holds no state,
         * so one instance serves every caller.
         */
        @JvmField
        val FACTORY = AttachmentFactory()
    }

    class AttachmentFactory {

        /**
         * Returns null when the action data is missing, malformed or of an unrecognized type; msg
         * is used only by the chat branch and may be null.
         */
        fun parse(message: Map<*, *>, msg: NIMMessage?): MessageAttachment? {
            val attachValue = message[decodeString("egxmsrchexe")]
            // A map value is used directly; otherwise the same key is retried as a string, and a
            // non-string value ends parse with null.
            val attachMap = attachValue as? Map<*, *> ?: run {
                // The action data may also arrive as a JSON string
                val json = message[decodeString("egxmsrchexe")] as? String ?: return null
                // Any parse exception, or JSON whose top level is not an object, becomes null and
                // ends parse.
                runCatching {
                    com.alibaba.fastjson.JSON.parseObject<Any?>(json, Map::class.java, com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance(), com.alibaba.fastjson.JSON.DEFAULT_PARSER_FEATURE) as? Map<*, *>
                }.getOrNull() ?: return null
            }

            // Logging happens before the type check, so data for unrecognized types is still
            // logged.
            Logger.debug(
                    decodeString("TywlTe}psehEgxmsrHexe"),
                    decodeString("egxmsr hexe ") + attachMap
            )
            // The type comes from the outer message, not from the action data; a non-string or
            // unlisted value reaches the else branch and yields null.
            val type: Any? = message[decodeString("egxmsr")]
            return when (type) {
                "super_win" -> {
                    val text = attachMap[decodeString("erglsvcymh")]?.toString() ?: decodeString("")
                    val tag = attachMap[decodeString("pmzicmh")]?.toString() ?: decodeString("")
                    // A value printing as "12" gives 12; a missing or non-numeric value such as
                    // "abc" gives -1.
                    val objectId = attachMap[decodeString("vi{evhcgsmrw")]?.toString()?.toIntOrNull()
                            ?: -1
                    CodeLevelPair(text, tag, objectId)
                }
                "live" -> {
                    val createdTime = attachMap[decodeString("erglsvcymh")]?.toString() ?: decodeString("")
                    val title = attachMap[decodeString("pmzicmh")]?.toString() ?: decodeString("")
                    val paramAwayTime = attachMap[decodeString("pmzicgsziv")]?.toString()
                            ?: decodeString("")
                    val valid = attachMap[decodeString("xmxpi")]?.toString() ?: decodeString("")
                    val score = attachMap[decodeString("wyfcxmxpi")]?.toString() ?: decodeString("")
                    LiveAttachment(createdTime, title, paramAwayTime, valid, score)
                }
                "moment_notice" -> {
                    // Unlike the other branches, these fields stay null when their keys are
                    // absent.
                    val status = attachMap[decodeString("xmxpi")]?.toString() ?: null
                    val source = attachMap[decodeString("wyfcxmxpi")]?.toString() ?: null
                    val content = attachMap[decodeString("erglsvcymh")]?.toString() ?: null
                    val odds = attachMap[decodeString("gsziv")]?.toString() ?: null
                    val created = attachMap[decodeString("ezexev")]?.toString() ?: null
                    ProfileRecord(status, source, content, odds, created)
                }
                "reco_live" -> {
                    val topic = attachMap[decodeString("xmxpi")]?.toString() ?: decodeString("")
                    val stopTime = attachMap[decodeString("gsrxirx")]?.toString() ?: decodeString("")
                    val importance = attachMap[decodeString("gszivcyvp")]?.toString()
                            ?: decodeString("")
                    val schemaName = attachMap[decodeString("irhcmqkcyvp")]?.toString()
                            ?: decodeString("")
                    val versionName = attachMap[decodeString("qmhcmqkcyvp")]?.toString()
                            ?: decodeString("")
                    val createdTime = attachMap[decodeString("erglsvcymh")]?.toString()
                            ?: decodeString("")
                    val roomId = attachMap[decodeString("pmzicmh")]?.toString() ?: decodeString("")
                    // The reco_live and game_center branches read the same first four keys but
                    // build different classes.
                    RecoLiveAttachment(importance, topic, stopTime, schemaName, versionName, createdTime, roomId)
                }
                "game_center" -> {
                    val topic = attachMap[decodeString("xmxpi")]?.toString() ?: decodeString("")
                    val stopTime = attachMap[decodeString("gsrxirx")]?.toString() ?: decodeString("")
                    val importance = attachMap[decodeString("gszivcyvp")]?.toString()
                            ?: decodeString("")
                    val schemaName = attachMap[decodeString("irhcmqkcyvp")]?.toString()
                            ?: decodeString("")
                    val module = attachMap[decodeString("keqicmh")]?.toString() ?: decodeString("")
                    GameCenterAttachment(importance, topic, stopTime, schemaName, module)
                }
                "common_push" -> {
                    val imageTitle = attachMap[decodeString("gszivcyvp")]?.toString() ?: decodeString("")
                    // Falls back to 1; a number printing as "2.0" fails toIntOrNull and also gives
                    // 1.
                    val iconId = attachMap[decodeString("gszivcwx}pi")]?.toString()?.toIntOrNull() ?: 1

                    // The cast checks only that the value is a List; element types are erased at
                    // runtime, and a non-list becomes an empty list.
                    val verifiedIcon = attachMap[decodeString("fkckvehmirxcgspsvw")] as? List<String>
                            ?: listOf()

                    val verifiedLevel = attachMap[decodeString("fkckvehmirxcgspsvcsjjwixw")] as? List<Float>
                            ?: listOf()

                    val imageBgUrl = attachMap[decodeString("fegokvsyrhcyvp")]?.toString() ?: null

                    val imageIcon = attachMap[decodeString("xmxpi")]?.toString() ?: null
                    val imageIconSecondary = attachMap[decodeString("xmxpicgspsv")]?.toString() ?: null

                    val content = attachMap[decodeString("gsrxirx")]?.toString() ?: null
                    val content2 = attachMap[decodeString("gsrxirxcgspsv")]?.toString() ?: null

                    val sourceName = attachMap[decodeString("hiitpmro")]?.toString() ?: null


                    CommonPushAttachment(imageTitle, iconId, verifiedIcon, verifiedLevel, imageBgUrl, imageIcon, imageIconSecondary, content, content2, sourceName)
                }
                "chat" -> {
                    val tag = attachMap[decodeString("wgiri")]?.toString() ?: decodeString("")
                    // This field comes from the message's sender account rather than the action
                    // data, so a null msg yields the fallback.
                    val password = msg?.fromAccount ?: decodeString("")
                    val textSize = attachMap[decodeString("gsycmgsr")]?.toString() ?: decodeString("")
                    val recreate = attachMap[decodeString("eki")]?.toString() ?: decodeString("")
                    val szLanguageId = attachMap[decodeString("qwkcmh")]?.toString() ?: decodeString("")
                    ChatAttachment(tag, password, recreate, textSize, szLanguageId)
                }
                else -> null
            }
        }


    }
}

/*
 * Decides whether a push payload is a mix-push message by comparing the value under one key with a
 * fixed flag.
 */
package com.netease.nimlib.mixpush;

import strings.StringDecoder;

import java.util.Map;

/**
 * 提供判断push消息是否混合推送消息的静态方法
 */

public class PushPayloadChecker {
    /**
     * 根据推送数据判断是否混推消息
     * @param payload 推送载体
     * @return true-混合推送, false-非混推消息
     */
    public static boolean isMixPushMessage(Map<String, String> payload) {
        // A null payload is never a mix-push message.
        if (payload == null) {
            return false;
        }
        String flag = payload.get(StringDecoder.decodeString("rmq"));
        // equals is called on the constant, so a missing key (a null flag) gives false instead of
        // throwing.
        return StringDecoder.decodeString("5").equals(flag);
    }
}

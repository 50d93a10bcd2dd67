/*
 * Holds the table name constant for message reward rows.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class MsgRewardInfoKt {
    public static final String TABLE_MSG_REWARD_INFO = "msg_reward_info";
}

package com.syradex.lite.vibe.app.lib_commons.model

/**
 * A row of the message-reward table (MsgRewardInfoKt.TABLE_MSG_REWARD_INFO), kept through
 * app.user2.MsgRewardDao. No caller reads a field of it, so it holds none.
 */
class MsgRewardInfo

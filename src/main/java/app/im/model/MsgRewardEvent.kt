package app.im.model

/**
 * Posted on the event bus when a call message's reward arrives while the balance is below the
 * reward (CallMessageHandler): the screens that are resumed show the reward count dialog.
 */
class MsgRewardEvent(val reward: Int)

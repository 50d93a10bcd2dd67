package converters

import app.flow.FlowBridge
import app.live.message.LiveGiftTips
import app.live.message.LiveSidebarUse
import app.live.message.LiveToolboxSwitchMessage
import app.notify.GameRewardMessage
import app.publish.GiftActionList
import app.publish.LiveGiftInfo
import app.publish.LiveTicketInfo
import app.publish.RoomRankingWrapper
import app.publish.UserIdMessage
import game.proto.RoundBulletChats

/**
 * Each bridge pulls one message out of the public value; all but recordConverter hand that message
 * to the UI unchanged.
 */
object NodeConverters {
    /**
     * This is the only bridge whose two types differ. The UI side gets the gameRewardBulletChat
     * field of the RoundBulletChats, not the whole object.
     */
    val recordConverter = FlowBridge<GameRewardMessage, RoundBulletChats>(
        publicToPrivate = { public -> public.gameRewardMessage },
        privateToUi = { private -> private.gameRewardBulletChat }
    )
    /**
     * The UI side returns its input, so UI code sees the same UserIdMessage reference.
     */
    val nodeConverter = FlowBridge<UserIdMessage, UserIdMessage>(
        publicToPrivate = { public -> public.getUserIdMessage() },
        privateToUi = { private -> private }
    )
    val attrConverter = FlowBridge<LiveTicketInfo, LiveTicketInfo>(
        publicToPrivate = { public -> public.getTicketInfo() },
        privateToUi = { private -> private }
    )
    val pairConverter = FlowBridge<GiftActionList, GiftActionList>(
        publicToPrivate = { public -> public.getGiftActionList() },
        privateToUi = { private -> private }
    )
    val textConverter = FlowBridge<LiveToolboxSwitchMessage, LiveToolboxSwitchMessage>(
        publicToPrivate = { public -> public.getToolboxSwitch() },
        privateToUi = { private -> private }
    )
    val docConverter = FlowBridge<LiveGiftTips, LiveGiftTips>(
        publicToPrivate = { public -> public.getGiftTips() },
        privateToUi = { private -> private }
    )
    val fieldConverter = FlowBridge<LiveSidebarUse, LiveSidebarUse>(
        publicToPrivate = { public -> public.getLiveSidebarUse() },
        privateToUi = { private -> private }
    )
    val itemConverter = FlowBridge<LiveGiftInfo, LiveGiftInfo>(
        publicToPrivate = { public -> public.getLiveGiftInfo() },
        privateToUi = { private -> private }
    )
    val bodyConverter = FlowBridge<RoomRankingWrapper, RoomRankingWrapper>(
        publicToPrivate = { public -> public.getRoomRanking() },
        privateToUi = { private -> private }
    )
}

/*
 * Groups nine FlowBridges, one for each live-room message type. Each one reads its message from
 * the public side with a getter, and all but recordConverter pass that value to the UI unchanged.
 * The lambdas here are passed by position, so they bind to the FlowBridge constructor's parameters
 * in declared order.
 */
package converters

import app.flow.FlowBridge
import app.live.message.LiveGiftTips
import app.live.message.LiveSidebarUse
import app.live.message.LiveToolboxSwitch as LiveToolboxSwitchMessage
import app.notify.GameRewardMessage
import app.publish.GiftActionList
import app.publish.LiveGiftInfo
import app.publish.LiveTicketInfo
import app.publish.RoomRankingWrapper
import app.publish.UserIdMessage
import game.proto.RoundBulletChats

object NodeConverters {
    /**
     * This is the only bridge whose two types differ: the first lambda reads gameRewardMessage,
     * and the second maps RoundBulletChats for the UI by taking its gameRewardBulletChat field.
     */
    val recordConverter = FlowBridge<GameRewardMessage, RoundBulletChats>(
        { public -> public.gameRewardMessage },
        { private -> private.gameRewardBulletChat }
    )
    val nodeConverter = FlowBridge<UserIdMessage, UserIdMessage>(
        { public -> public.getUserIdMessage() },
        { private -> private }
    )
    val attrConverter = FlowBridge<LiveTicketInfo, LiveTicketInfo>(
        { public -> public.getTicketInfo() },
        { private -> private }
    )
    val pairConverter = FlowBridge<GiftActionList, GiftActionList>(
        { public -> public.getGiftActionList() },
        { private -> private }
    )
    /**
     * The toolbox switch type is imported under the alias LiveToolboxSwitchMessage.
     */
    val textConverter = FlowBridge<LiveToolboxSwitchMessage, LiveToolboxSwitchMessage>(
        { public -> public.getToolboxSwitch() },
        { private -> private }
    )
    val docConverter = FlowBridge<LiveGiftTips, LiveGiftTips>(
        { public -> public.getGiftTips() },
        { private -> private }
    )
    val fieldConverter = FlowBridge<LiveSidebarUse, LiveSidebarUse>(
        { public -> public.getLiveSidebarUse() },
        { private -> private }
    )
    val itemConverter = FlowBridge<LiveGiftInfo, LiveGiftInfo>(
        { public -> public.getLiveGiftInfo() },
        { private -> private }
    )
    val bodyConverter = FlowBridge<RoomRankingWrapper, RoomRankingWrapper>(
        { public -> public.getRoomRanking() },
        { private -> private }
    )
}

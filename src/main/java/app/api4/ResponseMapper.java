/*
 * Maps a RoomRewards response into the app's Bundle2 model by converting its four optional
 * sections independently: the super-win state into a Header, the new-user party-room tasks into a
 * Batch, the host bonus into a Title and the invite gift into an Item. A section that is null in
 * the input becomes null in the Bundle2. Nested lists are copied element by element into new
 * ArrayLists in their original order. The method has no catch of its own, so any exception raised
 * while reading the input reaches the caller; FetchMapCall calls it inside its try.
 */
package app.api4;

import app.decoration.ResourceType;
import app.decoration.Reward;

import app.live.message.DeeplinkMessage;
import app.live.message.GiftInfo2;
import app.live.message.NewUserPartyRoomTask;
import app.live.message.PartyRoomTaskInfo;
import app.live.message.RechargeReward;
import app.live.message.RoomRewards;
import app.live.message.SuperWinResult;
import app.live.message.SuperWinState;
import app.live.message.UserInfo2;
import app.live.message.UserProfile;
import app.live.message.TaskCode;

import app.model4.Batch;
import app.model4.Bundle2;
import app.model4.Detail;
import app.model4.Header;
import app.model4.Info;
import app.model4.Item;
import app.model4.NewUserTaskCode;
import app.model4.Session;
import app.model4.Slot;
import app.model4.Status2;
import app.model4.Title;

import app.store2.RecordType;
import app.store2.StoredRecord;

import java.util.ArrayList;

import app.collections.CollectionUtils2;

public final class ResponseMapper {
    public static final Bundle2 convert(RoomRewards roomRewards) {
        SuperWinResult superWin = roomRewards.getSuperWin();
        Header header;
        if (superWin != null) {
            boolean hasRound = superWin.getHasRound();
            String reason = superWin.getReason();
            SuperWinState round = superWin.getRound();
            Session session;
            // Without a round, the Header still keeps hasRound and reason, but with a null
            // Session.
            if (round != null) {
                long targetCoinsCost = round.getTargetCoinsCost();
                long targetJoinNum = round.getTargetJoinNum();
                long coinsCost = round.getCoinsCost();
                long coinsJoin = round.getCoinsJoin();
                long coinsPool = round.getCoinsPool();
                Iterable<UserInfo2> winnerLogList = (Iterable) round.getWinnerLogList();
                // Capacity comes from CollectionUtils2.sizeOf, so each list is sized before it is
                // filled; every list in this method is sized this way.
                ArrayList<Slot> winnerLogSlots = new ArrayList<>(CollectionUtils2.sizeOf(winnerLogList));
                for (UserInfo2 userInfo2 : winnerLogList) {
                    long uid = userInfo2.getUid();
                    String nickname = userInfo2.getNickname();
                    String avatarUrl = userInfo2.getAvatarUrl();
                    long reward = userInfo2.getReward();
                    winnerLogSlots.add(new Slot(uid, nickname, avatarUrl, reward));
                }
                Iterable<UserProfile> joinUserList = (Iterable) round.getJoinUserList();
                ArrayList<Info> joinUsers = new ArrayList<>(CollectionUtils2.sizeOf(joinUserList));
                for (UserProfile profile : joinUserList) {
                    long uid = profile.getUid();
                    String avatarUrl = profile.getAvatarUrl();
                    long cost = profile.getCost();
                    // Each joined user becomes an Info built from uid, cost and avatar URL, always
                    // with 8 as its first argument and null as its last.
                    joinUsers.add(new Info(8, uid, cost, avatarUrl, null));
                }
                // winnerList is mapped exactly like winnerLogList above, each UserInfo2 becoming a
                // Slot of uid, nickname, avatar URL and reward, but into its own list.
                Iterable<UserInfo2> winnerList = (Iterable) round.getWinnerList();
                ArrayList<Slot> winnerSlots = new ArrayList<>(CollectionUtils2.sizeOf(winnerList));
                for (UserInfo2 userInfo2 : winnerList) {
                    long uid = userInfo2.getUid();
                    String nickname = userInfo2.getNickname();
                    String avatarUrl = userInfo2.getAvatarUrl();
                    long reward = userInfo2.getReward();
                    winnerSlots.add(new Slot(uid, nickname, avatarUrl, reward));
                }
                long myCost = round.getMyCost();
                int status = round.getStatus();
                int cdDuration = round.getCdDuration();
                // Argument order matters: the three lists sit between coinsPool and myCost in the
                // order winner log, joined users, winners.
                session = new Session(targetCoinsCost, targetJoinNum, coinsCost, coinsJoin, coinsPool, winnerLogSlots, joinUsers, winnerSlots, myCost, status, cdDuration);
            } else {
                session = null;
            }
            header = new Header(hasRound, reason, session);
        } else {
            header = null;
        }
        // The task section is built only when newUserPartyRoomTask is present; both its task list
        // and its reward list are converted before the Batch is created.
        PartyRoomTaskInfo partyRoomTaskInfo = roomRewards.getNewUserPartyRoomTask();
        Batch batch;
        if (partyRoomTaskInfo != null) {
            Iterable<NewUserPartyRoomTask> taskList = (Iterable) partyRoomTaskInfo.getList();
            ArrayList<Detail> details = new ArrayList<>(CollectionUtils2.sizeOf(taskList));
            for (NewUserPartyRoomTask task : taskList) {
                TaskCode taskCode = task.getTaskCode();
                NewUserTaskCode code;
                // The wire value picks the NewUserTaskCode: for example, value 2 gives
                // NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM, while a value such as 7 leaves code
                // null.
                switch (taskCode.getValue()) {
                    case 0:
                        code = NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_NONE;
                        break;
                    case 1:
                        code = NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC;
                        break;
                    case 2:
                        code = NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM;
                        break;
                    case 3:
                        code = NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT;
                        break;
                    default:
                        code = null;
                        break;
                }
                // unknown codes fall back to the first constant
                NewUserTaskCode taskCodeValue = code == null ? NewUserTaskCode.values()[0] : code;
                String taskName = task.getTaskName();
                String taskDesc = task.getTaskDesc();
                String taskIcon = task.getTaskIcon();
                int taskStatus = task.getTaskStatus();
                String taskBgIcon = task.getTaskBgIcon();
                String taskButtonColor = task.getTaskButtonColor();
                String taskCodeStr = task.getTaskCodeStr();
                // Each Detail keeps both the mapped enum and the raw taskCodeStr string, so both
                // forms reach the model.
                details.add(new Detail(taskCodeValue, taskName, taskDesc, taskIcon, taskStatus, taskBgIcon, taskButtonColor, taskCodeStr));
            }
            Iterable<RechargeReward> rewardList = (Iterable) partyRoomTaskInfo.getRewardList();
            ArrayList<Status2> rewards = new ArrayList<>(CollectionUtils2.sizeOf(rewardList));
            for (RechargeReward rechargeReward : rewardList) {
                Reward reward = rechargeReward.getReward();
                StoredRecord record;
                // A RechargeReward without a Reward still produces a Status2, with a null record
                // but with its afterRecharge flag kept.
                if (reward != null) {
                    long id = reward.getId();
                    ResourceType resourceType = reward.getResType();
                    RecordType recordType;
                    // ResourceType values 0 to 12 map one-to-one onto RecordType constants, so
                    // value 5 yields RES_TYPE_AVATAR_FRAME; any other value, such as 13, leaves
                    // recordType null.
                    switch (resourceType.getValue()) {
                        case 0:
                            recordType = RecordType.RES_TYPE_NONE;
                            break;
                        case 1:
                            recordType = RecordType.RES_TYPE_COINS;
                            break;
                        case 2:
                            recordType = RecordType.RES_TYPE_SPECIE;
                            break;
                        case 3:
                            recordType = RecordType.RES_TYPE_SILVER_BEANS;
                            break;
                        case 4:
                            recordType = RecordType.RES_TYPE_BLUE_DIAMOND;
                            break;
                        case 5:
                            recordType = RecordType.RES_TYPE_AVATAR_FRAME;
                            break;
                        case 6:
                            recordType = RecordType.RES_TYPE_PROFILE_FRAME;
                            break;
                        case 7:
                            recordType = RecordType.RES_TYPE_ENTRY_CAR;
                            break;
                        case 8:
                            recordType = RecordType.RES_TYPE_ENTRY_BANNER;
                            break;
                        case 9:
                            recordType = RecordType.RES_TYPE_ROOM_BACKGROUND;
                            break;
                        case 10:
                            recordType = RecordType.RES_TYPE_CHAT_FRAME;
                            break;
                        case 11:
                            recordType = RecordType.RES_TYPE_GIFT;
                            break;
                        case 12:
                            recordType = RecordType.RES_TYPE_IDENTITY;
                            break;
                        default:
                            recordType = null;
                            break;
                    }
                    // unknown types fall back to the first constant
                    if (recordType == null) {
                        recordType = RecordType.values()[0];
                    }
                    String resId = reward.getResId();
                    String resName = reward.getResName();
                    String resIcon = reward.getResIcon();
                    int amount = reward.getAmount();
                    String amountUnit = reward.getAmountUnit();
                    // The StoredRecord keeps the reward's numeric id, the mapped type and the
                    // resource id, name, icon, amount and unit, in that order.
                    record = new StoredRecord(id, recordType, resId, resName, resIcon, amount, amountUnit);
                } else {
                    record = null;
                }
                boolean afterRecharge = rechargeReward.getAfterRecharge();
                rewards.add(new Status2(record, afterRecharge));
            }
            // The task status is read from the container, not from the individual tasks, and
            // becomes the Batch's first field.
            int taskStatus = partyRoomTaskInfo.getTaskStatus();
            batch = new Batch(taskStatus, details, rewards);
        } else {
            batch = null;
        }
        DeeplinkMessage hostBonus = roomRewards.getHostBonus();
        Title title;
        if (hostBonus != null) {
            // Only the deeplink of the host bonus is carried over into the Title.
            title = new Title(hostBonus.getDeeplink());
        } else {
            title = null;
        }
        GiftInfo2 inviteGifts = roomRewards.getInviteGifts();
        Item item;
        if (inviteGifts != null) {
            long giftId = inviteGifts.getGiftId();
            String giftName = inviteGifts.getGiftName();
            String giftIcon = inviteGifts.getGiftIcon();
            // The invite gift keeps only its id, name and icon.
            item = new Item(giftId, giftName, giftIcon);
        } else {
            item = null;
        }
        // The Bundle2 fields are ordered header, batch, title, item, and any of them may be null.
        return new Bundle2(header, batch, title, item);
    }
}

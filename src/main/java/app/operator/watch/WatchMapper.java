/*
 * Converts a FreeCardList response into a CardList in a single pass. Each FreeCardStatus becomes a
 * CardDetail with a mapped card type, the available amount and its robot videos, and source order
 * is kept at both levels.
 */
package app.operator.watch;

import card.model.CardDetail;
import card.model.CardList;
import card.model.NamePair;
import app.freecard.FreeCardList;
import app.freecard.FreeCardStatus;
import app.freecard.FreeCardType;
import app.freecard.RobotVideo;

import java.util.ArrayList;

import app.collections.CollectionUtils2;

/**
 * 免费卡响应转换器。
 */
public final class WatchMapper {
    /**
     * 把数据转换为领域模型。
     *
     * @param freeCardList 免费卡列表
     * @return 返回值。
     */
    public static final CardList mapToDomain(FreeCardList freeCardList) {
        Iterable<FreeCardStatus> value = (Iterable) freeCardList.getList();
        // Each list is presized from CollectionUtils2.sizeOrDefault on the source iterable before
        // filling.
        ArrayList<CardDetail> iter = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        for (FreeCardStatus status : value) {
            FreeCardType freeCardType = status.getType();
            // Values 0 to 2 map to card types. Any other value falls back to the first declared
            // card.FreeCardType constant.
            int typeValue = freeCardType.getValue();
            card.FreeCardType cardType;
            if (typeValue != 0) {
                if (typeValue != 1) {
                    if (typeValue != 2) {
                        cardType = null;
                    } else {
                        cardType = card.FreeCardType.FREE_CARD_TYPE_FAKE_VIDEO;
                    }
                } else {
                    cardType = card.FreeCardType.FREE_CARD_TYPE_CALL;
                }
            } else {
                cardType = card.FreeCardType.FREE_CARD_TYPE_NONE;
            }
            if (cardType == null) {
                // For example, a value of 5 leaves cardType null here and takes values()[0].
                cardType = card.FreeCardType.values()[0];
            }

            // The amount is copied as is, with no range check.
            long availableAmount = status.getAvailableAmount();
            Iterable<RobotVideo> videoDetail = (Iterable) status.getVideoDetail();
            ArrayList<NamePair> iter2 = new ArrayList<>(CollectionUtils2.sizeOrDefault(videoDetail));
            for (RobotVideo video : videoDetail) {
                // Each RobotVideo becomes one NamePair of robot uid and video, in source order.
                iter2.add(new NamePair(video.getRobot_uid(), video.getVideo()));
            }
            iter.add(new CardDetail(cardType, availableAmount, iter2));
        }
        // An empty source list gives a CardList with an empty list, not null.
        return new CardList(iter);
    }
}

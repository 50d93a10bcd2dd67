/*
 * Maps a MomentRecord into a PreviewMediaData. The type string is chosen by the record's content
 * type, and the item id and URL are taken from the first entry of its infos list.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import app.strings.ReviewConfig;

import app.moment.RoomTaskRewardItem;
import app.moment.MomentRecord;
import app.moment.MomentRecordContentType;

import app.collections.ListJoiner;

public final class ContentDataKt {
    public static final PreviewMediaData toPreviewMediaData(MomentRecord momentRecord) {
        // The type starts as one decoded string and is replaced by another only for video records.
        // Every other content type keeps the first one.
        String type = ReviewConfig.decodeString("tmgxyvi");
        if (momentRecord.getType() == MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_VIDEO) {
            type = ReviewConfig.decodeString("zmhis");
        }
        String itemUrl = ReviewConfig.decodeString("");
        String itemId = ReviewConfig.decodeString("");
        // An empty infos list leaves itemUrl and itemId at their decodeString defaults, so
        // ListJoiner.first is never called on an empty list.
        if (!momentRecord.getInfos().isEmpty()) {
            RoomTaskRewardItem rewardItem = (RoomTaskRewardItem) ListJoiner.first(momentRecord.getInfos());
            // The id is turned into text with String.valueOf before being passed to
            // PreviewMediaData.
            itemId = String.valueOf(rewardItem.getId());
            itemUrl = rewardItem.getItemUrl();
        }
        return new PreviewMediaData(ReviewConfig.decodeString(""), type, itemUrl, momentRecord.getCoverUrl(), itemId, 0, 0, 96, null);
    }
}

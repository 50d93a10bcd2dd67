/*
 * Four mutable static BagResItem slots, shared process-wide, holding chat and avatar frame items
 * for mine and friend.
 */
package com.netease.nim.uikit.business.uinfo;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public class ImUserExtInfo {
    public static BagResItem mineChatFrame;

    public static BagResItem friendChatFrame;

    public static BagResItem mineAvatarFrame;

    public static BagResItem friendAvatarFrame;
}

/*
 * Builds a BlockInfo by creating an empty instance and merging the given UserInfo's fields into
 * it.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class BlockInfoKt {
    public static final BlockInfo toBlockInfo(UserInfo userInfo) {
        BlockInfo blockInfo = new BlockInfo();
        blockInfo.mergeUserInfo(userInfo);
        return blockInfo;
    }
}

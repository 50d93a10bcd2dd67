// Stand-in for the IM UI kit's default row chooser MsgViewHolderFactory
// (com.netease.nim.uikit.business.session.viewholder), which no registry serves. The kit's own
// typed rows (text, picture, audio...) are not part of this app, whose rows come from its own
// factories, so every message that reaches this default is shown as not supported.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MsgViewHolderFactory {
    private MsgViewHolderFactory() {
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        return MsgViewHolderUnknown.class;
    }
}

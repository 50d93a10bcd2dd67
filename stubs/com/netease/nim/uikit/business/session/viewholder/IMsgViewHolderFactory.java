// Stand-in for the IM UI kit's IMsgViewHolderFactory
// (com.netease.nim.uikit.business.session.viewholder), which no registry serves: picks the row
// class (a MsgViewHolderBase) that shows a message.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMsgViewHolderFactory {
    Class<?> getViewHolderClass(IMMessage message);
}

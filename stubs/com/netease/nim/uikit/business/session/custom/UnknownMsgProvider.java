// Stand-in for the IM UI kit's UnknownMsgProvider (com.netease.nim.uikit.business.session.custom),
// which no registry serves: an attachment that the chat cannot show offers its own tip text.
package com.netease.nim.uikit.business.session.custom;

public interface UnknownMsgProvider {
    String getUnsupportedTips();
}

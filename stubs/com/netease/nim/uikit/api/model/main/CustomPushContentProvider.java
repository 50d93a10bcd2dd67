// Stand-in for the IM UI kit's CustomPushContentProvider (com.netease.nim.uikit.api.model.main),
// which no registry serves: the push text and payload that go with an outgoing message.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}

// Stand-in for the IM SDK's AI call result (the SDK is not served in a usable version): one
// finished model call, as ModelCallResult fills it and the AI listeners receive it.
package com.netease.nimlib.sdk.ai.result;

import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;

public interface NIMAIModelCallResult {

    String getAccountId();

    int getCode();

    String getRequestId();

    long getTimestamp();

    List<NIMAIRAGInfo> getAIRAGs();
}

package com.netease.nimlib.sdk.ai.result;

import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;

/**
 * One result of a streaming model call, as ModelStreamCallResult fills it and the AI listeners
 * receive it.
 */
public interface NIMAIModelStreamCallResult {

    String getAccountId();

    int getCode();

    NIMAIModelStreamCallContent getContent();

    String getRequestId();

    long getTimestamp();

    List<NIMAIRAGInfo> getAIRAGs();
}

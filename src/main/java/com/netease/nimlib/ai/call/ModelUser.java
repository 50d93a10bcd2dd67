/*
 * Extends the profile fields inherited from UserInfoBase with an AI model type and model
 * configuration, exposed through NIMAIUser. Both are plain fields set after construction, and
 * toString picks a detailed or short form depending on the logger state.
 */
package com.netease.nimlib.ai.call;

import app.strings.ReviewConfig;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIUser;
import com.netease.nimlib.user.UserInfoBase;

public class ModelUser extends UserInfoBase implements NIMAIUser {

    /**
     * Both model fields stay null until their setters run; toString then prints them as null.
     */
    private NIMAIModelType modelType;

    private NIMAIModelConfig modelConfig;

    @Override
    public NIMAIModelType getModelType() {
        return modelType;
    }

    @Override
    public NIMAIModelConfig getModelConfig() {
        return modelConfig;
    }

    public void setModelType(NIMAIModelType modelType) {
        this.modelType = modelType;
    }

    public void setModelConfig(NIMAIModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    /**
     * When Logger.isEnabled() is true, the text lists the full profile, with the name passed
     * through LogDesensitizer.stringOf. Otherwise only account, extra value, model type and model
     * config appear. Both forms end with the model config and a closing brace.
     */
    @Override
    public String toString() {
        if (Logger.isEnabled()) {
            return ReviewConfig.decodeString("RMQEMYwiv!eggsyrxMhA+") + getAccount() + "'" + ReviewConfig.decodeString("0 reqiA+") + LogDesensitizer.stringOf((CharSequence) getName()) + "'" + ReviewConfig.decodeString("0 ezexevA+") + getAvatar() + "'" + ReviewConfig.decodeString("0 wmkrA+") + getSignature() + "'" + ReviewConfig.decodeString("0 iqempA+") + getEmail() + "'" + ReviewConfig.decodeString("0 fmvxlhe}A+") + getBirthday() + "'" + ReviewConfig.decodeString("0 qsfmpiA+") + getMobile() + "'" + ReviewConfig.decodeString("0 kirhivA") + getGenderValue() + ReviewConfig.decodeString("0 i|A+") + getExtension() + "'" + ReviewConfig.decodeString("0 ythexiXmqiA") + getExtraValue() + ReviewConfig.decodeString("0 qshipX}tiA") + modelType + ReviewConfig.decodeString("0 qshipGsrjmkA") + modelConfig + "}";
        } else {
            return ReviewConfig.decodeString("RMQEMYwiv!eggsyrxMhA+") + getAccount() + "'" + ReviewConfig.decodeString("0 ythexiXmqiA") + getExtraValue() + ReviewConfig.decodeString("0 qshipX}tiA") + modelType + ReviewConfig.decodeString("0 qshipGsrjmkA") + modelConfig + "}";
        }
    }
}

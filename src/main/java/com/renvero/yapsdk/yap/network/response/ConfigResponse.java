package com.renvero.yapsdk.yap.network.response;

import com.base.paysdk.pay.model.KycInfo;
import com.google.gson.annotations.SerializedName;
import com.renvero.yapsdk.yap.model.NativeListData;

import java.util.List;

/**
 * The pay configuration of an order (the keys of pay.config.PayConfigResponse): the pay methods to list, the default transaction type and
 * merchant group, the UI type and whether contact details are required (kyc).
 */
public class ConfigResponse {
    @SerializedName("status")
    public Integer status;

    @SerializedName("ui_type")
    public String uiType;

    @SerializedName("default_sdk_pay_type")
    public String defaultSdkTranType;

    @SerializedName("default_p_mid_group")
    public String defaultPMidGroup;

    @SerializedName("config")
    public List<NativeListData> configList;

    @SerializedName("ext_obj")
    public KycInfo extObj;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUiType() {
        return uiType;
    }

    public String getDefaultSdkTranType() {
        return defaultSdkTranType;
    }

    public String getDefaultPMidGroup() {
        return defaultPMidGroup;
    }

    public List<NativeListData> getConfigList() {
        return configList;
    }

    public KycInfo getExtObj() {
        return extObj;
    }
}

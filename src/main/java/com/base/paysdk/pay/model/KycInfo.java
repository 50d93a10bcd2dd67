/*
 * Holds one int parsed by Gson from the "kyc" field.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public final class KycInfo {
    @SerializedName("kyc")
    private int kyc;

    public int getKyc() {
        return kyc;
    }
}

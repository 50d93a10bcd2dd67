/*
 * Stand-in for the Huawei Ads install-referrer SDK (com.huawei.hms:ads-installreferrer), which no
 * registry serves: the callbacks of a referrer connection.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

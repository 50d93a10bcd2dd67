// Stand-in for the IM SDK's log desensitization option (the SDK is not served in a usable version):
// set on SDKOptions.logDesensitizationConfig; the SDK's log helpers scramble download URLs in their
// log lines when hideDownloadUrl is on.
package com.netease.nimlib.sdk.misc.model;

public class LogDesensitizationConfig {
    public boolean hideDownloadUrl;

    public boolean isHideDownloadUrl() {
        return hideDownloadUrl;
    }
}

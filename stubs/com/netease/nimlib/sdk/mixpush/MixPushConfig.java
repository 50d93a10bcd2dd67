// Stand-in for the IM SDK's third-party push settings (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.mixpush;

import java.io.Serializable;

public class MixPushConfig implements Serializable {
    /** The name of the FCM certificate registered with the IM server. */
    public String fcmCertificateName;
}

// Stand-in for the IM SDK's third-party push settings (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.mixpush;

import java.io.Serializable;

public class MixPushConfig implements Serializable {
    /** The name of the FCM certificate registered with the IM server. */
    public String fcmCertificateName;

    /** Xiaomi push: app id, app key and the certificate name registered with the IM server. */
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;

    /** Huawei push: app id and certificate name. */
    public String hwAppId;
    public String hwCertificateName;

    /** Meizu push: app id, app key and certificate name. */
    public String mzAppId;
    public String mzAppKey;
    public String mzCertificateName;

    /** Vivo push: certificate name (the ids come from the manifest). */
    public String vivoCertificateName;

    /** Oppo push: app id, app key, app secret and certificate name. */
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;

    /** Honor push: certificate name. */
    public String honorCertificateName;

    /** Whether the SDK picks the push type itself and registers every configured channel. */
    public boolean autoSelectPushType;
}

/*
 * Stand-in for the Huawei Ads identifier SDK (com.huawei.hms:ads-identifier), which no registry
 * serves. The advertising id comes from Huawei Mobile Services, which is not on this machine: the
 * query fails as it does on a device without that service, and callers fall back as they do there.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Huawei Mobile Services not available");
    }

    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}

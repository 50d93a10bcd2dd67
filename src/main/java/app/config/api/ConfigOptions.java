/*
 * Immutable settings for the configuration client, built from a mutable ConfigOptionsBuilder whose
 * public fields callers fill in before passing it to the constructor. The constructor validates
 * the key, secret and refresh interval, and keeps the application context rather than the context
 * it was given. When no identity provider was set, it supplies a ContextIdentifier.
 */
package app.config.api;

import android.content.Context;

import app.config.impl.ContextIdentifier;
import app.share.util.ShareUtil;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.DatingApplication;

public final class ConfigOptions {
    public final Context context;

    public final long refreshInterval;
    public final String appKey;
    public final String secret;
    public final IdentityProvider identityProvider;
    public final int schemaVersion;

    public ConfigOptions(ConfigOptionsBuilder builder) {
        String str = builder.appKey;
        // Each check passes a flag that is true when the value is invalid: a null or empty key or
        // secret, or an interval of zero or less.
        ShareUtil.assertNonEmpty(str == null || str.length() == 0, ReviewConfig.decodeString("wivzivLswx ger+x iqtx}%"));
        String str2 = builder.secret;
        ShareUtil.assertNonEmpty(str2 == null || str2.length() == 0, ReviewConfig.decodeString("wivzivTexl ger+x iqtx}%"));
        ShareUtil.assertNonEmpty(builder.refreshInterval <= 0L, ReviewConfig.decodeString("GsrjmkWixxmrk jixglMrxivzepMrWigsrhw riih B 4"));
        this.context = builder.context.getApplicationContext();
        this.appKey = builder.appKey;
        this.secret = builder.secret;
        this.refreshInterval = builder.refreshInterval;

        IdentityProvider identityProvider = builder.identityProvider;
        if (identityProvider == null) {
            identityProvider = new ContextIdentifier(this.context);
        }
        this.identityProvider = identityProvider;
        // Fixed at 1; ConfigInitializer commits error reports with this value.
        this.schemaVersion = 1;
    }


    public static final class ConfigOptionsBuilder {

        public long refreshInterval;
        public final Context context;
        public IdentityProvider identityProvider;
        public String appKey;
        public String secret;


    public ConfigOptionsBuilder(DatingApplication context) {
        this.context = context;
        // In seconds, since ConfigInitializer multiplies it by 1000 for the delay: 1800 gives
        // 1,800,000 ms.
        this.refreshInterval=1800;//default value
    }

    }
}

package app.identity;

import android.content.res.Resources;

import app.settings.Settings2;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;

/**
 * The Settings2 route (RalraTia): which attribution and tracking SDKs the build switches on, and
 * their ids, read from the app's settings (res/values/network-data.xml). AppServices resolves a
 * provider only while its switch holds; AttributionTracker starts Adjust only with a token.
 */
public final class SdkConfigReader implements Settings2 {

    private static Resources resources() {
        return DatingApplication.instance.getResources();
    }

    @Override
    public boolean isEnabled() {
        return resources().getBoolean(R.bool.sdk_attribution_fresh_check);
    }

    @Override
    public String getSource() {
        return resources().getString(R.string.sdk_source);
    }

    @Override
    public boolean isDebug() {
        return resources().getBoolean(R.bool.sdk_debug);
    }

    @Override
    public boolean isSandbox() {
        return resources().getBoolean(R.bool.sdk_sandbox);
    }

    @Override
    public boolean isLoggingEnabled() {
        return resources().getBoolean(R.bool.sdk_logging_enabled);
    }

    @Override
    public boolean isTestMode() {
        return resources().getBoolean(R.bool.sdk_test_mode);
    }

    @Override
    public String getBaseUrl() {
        return resources().getString(R.string.sdk_base_url);
    }

    @Override
    public boolean isPremium() {
        return resources().getBoolean(R.bool.sdk_premium);
    }

    @Override
    public String getToken() {
        return resources().getString(R.string.sdk_token);
    }

    @Override
    public String getAppId() {
        return resources().getString(R.string.sdk_app_id);
    }

    @Override
    public boolean isOffline() {
        return resources().getBoolean(R.bool.sdk_offline);
    }
}

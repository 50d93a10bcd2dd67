package app.anim;

import android.content.res.Resources;

import app.state2.StateStore;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;

/**
 * The StateStore route (RalraTia): the app's build values, read from its settings
 * (res/values/start.xml). The web, API and avatar bases are the server on this machine that
 * UriProvider points at. The values that callers unlock with the package name are handed over as
 * the settings hold them.
 */
public final class AppStrings implements StateStore {

    private static Resources resources() {
        return DatingApplication.instance.getResources();
    }

    /** scheme-less root of the server: host:port followed by the http path. */
    private static String serverRoot() {
        Resources res = resources();
        return res.getString(R.string.backend_host) + ":" + res.getInteger(R.integer.backend_port)
                + res.getString(R.string.backend_http_path);
    }

    @Override
    public String getBaseUrl() {
        return serverRoot();
    }

    @Override
    public String getBasePath() {
        return resources().getString(R.string.backend_api_base_path);
    }

    @Override
    public String getValue() {
        return resources().getString(R.string.backend_host);
    }

    @Override
    public String getConfigValue() {
        return resources().getString(R.string.backend_config_value);
    }

    @Override
    public boolean isEnabled() {
        return resources().getBoolean(R.bool.push_tokens_enabled);
    }

    @Override
    public String stateKey() {
        return resources().getString(R.string.rtc_app_key);
    }

    @Override
    public String encodedValue() {
        Resources res = resources();
        return res.getString(R.string.backend_host) + ":" + res.getInteger(R.integer.backend_port);
    }

    @Override
    public String getSdkDir() {
        return DatingApplication.instance.getCacheDir().getAbsolutePath();
    }

    @Override
    public String getState() {
        return serverRoot();
    }

    @Override
    public boolean isFirebaseEnabled() {
        return resources().getBoolean(R.bool.firebase_enabled);
    }

    @Override
    public boolean isKochavaEnabled() {
        return resources().getBoolean(R.bool.kochava_enabled);
    }

    @Override
    public String getPrimaryUrl() {
        return resources().getString(R.string.web_page_first_url);
    }

    @Override
    public String getSecondaryUrl() {
        return resources().getString(R.string.web_page_second_url);
    }

    @Override
    public String getUserId() {
        return resources().getString(R.string.facebook_app_id);
    }
}

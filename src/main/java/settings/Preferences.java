package settings;

import java.util.HashMap;

/**
 * Gives requests their base URL, token, user id and headers.
 */
public interface Preferences {
    public abstract void clear();

    public abstract HashMap<String, String> getHeaders();

    public abstract String getBaseUrl();

    public abstract String getToken();

    public abstract String getUserId();

    public abstract void reset();
}

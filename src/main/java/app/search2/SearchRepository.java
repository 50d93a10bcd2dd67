/*
 * Singleton entry point for two search requests that both go through LiveApi.controlSmallWindow
 * with the caller's keyword. searchFlow and getDetailFlow differ only in the fixed second
 * argument, which each rebuilds from a short literal with the same character shift. Both return
 * the resulting Flow.
 */
package app.search2;

import kotlinx.coroutines.flow.Flow;

import app.live.api.LiveApi;

import app.net5.GsonFactory;

public final class SearchRepository {

    public static final SearchRepository INSTANCE = new SearchRepository();

    /**
     * The service is looked up on every call rather than stored, with the same two flags the
     * coroutine callers pass.
     */
    public static final LiveApi getApiService() {
        return GsonFactory.getInstance(LiveApi.class, true, true);
    }

    public static Flow searchFlow(String keyword) {
        LiveApi api = getApiService();
        // Printable characters are moved back 37 places modulo 94 and the result is sent as the
        // second request argument.
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int code = "piezi".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        return api.controlSmallWindow(keyword, new String(chars));
    }

    public static Flow getDetailFlow(String keyword) {
        LiveApi api = getApiService();
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int code = "irxiv".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        return api.controlSmallWindow(keyword, new String(chars));
    }
}

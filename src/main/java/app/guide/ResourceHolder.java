package app.guide;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

/**
 * ChatTextStyler's resource lookups as static calls, under the names the callers reach them by:
 * directly, or through the nested ChatTextStyler; and the nested ReviewConfig lookup, which hands
 * the text on unchanged.
 */
public final class ResourceHolder {
    private ResourceHolder() {
    }

    public static String getStringById(int id) {
        return app.guide.ChatTextStyler.INSTANCE.getStringById(id);
    }

    public static String getString(int id) {
        return app.guide.ChatTextStyler.INSTANCE.getStringById(id);
    }

    public static String formatStringById(int id, Object... args) {
        return app.guide.ChatTextStyler.INSTANCE.formatStringById(id, args);
    }

    public static int getColorById(int id) {
        return app.guide.ChatTextStyler.INSTANCE.getColorById(id);
    }

    /** Null for id 0 or a resource that cannot be found. */
    public static Drawable getDrawableById(int id) {
        return app.guide.ChatTextStyler.INSTANCE.getDrawableById(id);
    }

    /** Bold text for the selected tab, normal text otherwise. */
    public static void applyTabBold(TabLayout.Tab tab, boolean selected) {
        app.guide.ChatTextStyler.INSTANCE.applyTabBold(tab, selected);
    }

    /** The same lookups, for the callers that reach them as ResourceHolder.ChatTextStyler. */
    public static final class ChatTextStyler {
        private ChatTextStyler() {
        }

        public static String getStringById(int id) {
            return app.guide.ChatTextStyler.INSTANCE.getStringById(id);
        }

        public static int getColorById(int id) {
            return app.guide.ChatTextStyler.INSTANCE.getColorById(id);
        }

        public static Drawable getDrawableById(int id) {
            return app.guide.ChatTextStyler.INSTANCE.getDrawableById(id);
        }
    }

    /** A hidden-string lookup: the text is handed on unchanged. */
    public static final class ReviewConfig {
        private ReviewConfig() {
        }

        public static String decodeString(String text) {
            return text;
        }
    }
}

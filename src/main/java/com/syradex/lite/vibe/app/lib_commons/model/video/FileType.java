/*
 * Describes a kind of file through a format, a mineType and a suffix. The "/" constant
 * MINE_TYPE_SPILT_CHAT is declared both on the interface and on its singleton Companion holder.
 */
package com.syradex.lite.vibe.app.lib_commons.model.video;

public interface FileType {
    public static final Companion COMPANION = Companion.INSTANCE;
    public static final String MINE_TYPE_SPILT_CHAT = "/";

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final String MINE_TYPE_SPILT_CHAT = "/";

        private Companion() {
        }
    }

    String format();

    String mineType();

    String suffix();
}

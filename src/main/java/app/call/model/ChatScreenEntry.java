/*
 * Immutable pairing of a string key with a ChatScreenType. Fields are public and final, and
 * equality is by reference identity.
 */
package app.call.model;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

public final class ChatScreenEntry {
    public final String key;
    public final ChatScreenType screenType;

    public ChatScreenEntry(String key, ChatScreenType screenType) {
        this.key = key;
        this.screenType = screenType;
    }
}

/*
 * Immutable wrapper carrying a single ChatScreenType, fixed when the holder is constructed.
 */
package app.model6;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

public final class ChatScreenHolder {
    public final ChatScreenType screenType;

    public ChatScreenHolder(ChatScreenType chatScreenType) {
        this.screenType = chatScreenType;
    }
}

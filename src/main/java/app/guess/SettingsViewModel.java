/*
 * Holds sound and vibration preferences, plus a static check that resolves ChatScreenProvider
 * through RalraTia on demand.
 */
package app.guess;

import androidx.lifecycle.Lx;

import app.text.MessageBuilder2;

import app.chat.service.ChatScreenProvider;

import com.syradex.lib.ralratia.RalraTia;

public final class SettingsViewModel extends Lx {
    /**
     * Both preferences default to true and are plain fields with no observers.
     */
    public boolean soundEnabled = true;
    public boolean vibrateEnabled = true;

    /**
     * Throws IllegalStateException if RalraTia has no ChatScreenProvider. Returns true only when
     * its count is above zero.
     */
    public static boolean hasOnlineChatService() {
        Class<ChatScreenProvider> cls = ChatScreenProvider.class;
        // Resolved on every call; the method keeps no reference between calls.
        Object instance = RalraTia.RalraTiaCompanion.resolveInstance(cls);
        if (instance == null) {
            String message = MessageBuilder2.format("Riih mqtp ", new StringBuilder(), cls, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        return ((ChatScreenProvider) instance).unreadCount() > 0;
    }
}

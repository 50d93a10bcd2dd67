package app.chat.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import app.chat2.AppEntry;
import app.chat2.ChatTabsFragment;
import app.chat2.ChatTypeFragment;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public interface ChatScreenProvider {

    int getScreenCount();
    ChatTabsFragment getTabsFragment(ChatScreenType screenType);
    AppEntry getChatScreen(ChatScreenType chatScreenType);
    /**
     * Returns the screen fragment paired with a Boolean-returning callback, so callers receive
     * both from one call.
     */
    public Pair<Fragment, Function0<Boolean>> createScreenPair(Bundle arguments, ChatScreenType screenType);
    public ChatTypeFragment getChatTypeFragment(int index);

    /**
     * Raw StateFlow, so callers must cast the emitted value themselves.
     */
    StateFlow getState();
}

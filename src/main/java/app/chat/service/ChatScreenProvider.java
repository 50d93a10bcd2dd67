/*
 * Declares what a chat module must supply: chat screens as fragments chosen by ChatScreenType or
 * an ordinal, a screen paired with a Boolean-returning back handler, and unread messages both as a
 * current count and as a StateFlow to observe.
 */
package app.chat.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import app.chat2.ChatScreenFragment;
import app.chat2.ChatTabsFragment;
import app.chat2.ChatTypeFragment;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public interface ChatScreenProvider {

    ChatScreenFragment createScreenFragment(ChatScreenType type);
    Pair<Fragment, Function0<Boolean>> createScreenWithBackHandler(Bundle args, ChatScreenType type);
    int unreadCount();
    ChatTabsFragment createTabsFragment(ChatScreenType type);
    ChatTypeFragment createTypeFragment(int ordinal);

    StateFlow unreadTotalFlow();
}

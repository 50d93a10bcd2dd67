package app.guess;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.zM;

import app.livedata.BooleanValue;

/**
 * The private room's settings as the user edits them: the text typed into its input (trimmed) and
 * whether the room is public. The screen's input watcher and switch write them.
 */
public final class PrivateRoomViewModel extends ViewModel {
    public final zM<String> loadState = new zM<>();
    public final BooleanValue publicFlag = new BooleanValue();
}

/*
 * Shared state for the guess-game coroutines. PlayersLoader replaces players and refills
 * selectedUsers and playersFlow from the first group, while GuessGameStarter reads selectedUsers
 * and posts its outcome to resultLiveData.
 */
package app.guess;

import androidx.lifecycle.Lx;

import app.feed.items.ToggleItem;

import app.livedata.BooleanValue;
import app.livedata.SafeLiveData;

import app.timing2.PrivateRoomLabel;
import app.timing2.PrivateRoomLabels;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

public final class GameViewModel extends Lx {
    public final SafeLiveData<List<PrivateRoomLabel>> playersFlow;
    public final SafeLiveData<Pair<Boolean, PrivateRoomLabel>> resultLiveData;
    public final BooleanValue loadState = new BooleanValue(null);
    public final SafeLiveData<Pair<Integer, ToggleItem>> resultFlow = new SafeLiveData<>(null);
    public int selectedIndex = 0;
    public List<PrivateRoomLabels> players;
    /**
     * A raw LinkedHashSet, so entries keep insertion order and duplicates collapse.
     */
    public final LinkedHashSet selectedUsers;

    public GameViewModel() {
        LinkedHashSet<Object> linkedHashSet = new LinkedHashSet<>();
        this.selectedUsers = linkedHashSet;
        this.playersFlow = new SafeLiveData<>(null);
        this.resultLiveData = new SafeLiveData<>(null);
    }
}

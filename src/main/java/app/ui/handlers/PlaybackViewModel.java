/*
 * View model exposing three observable holders for a playback screen: task-list items, an error
 * string and a load-state string. The instance initializer gives each holder a null starting
 * value.
 */
package app.ui.handlers;

import androidx.lifecycle.Lx;

import app.live.model2.TaskListInfo;

import app.livedata.StringValue;

import app.result.LiveValue;

public final class PlaybackViewModel extends Lx {

    public PlaybackViewModel() {
    }

    {
        this.itemsState = new LiveValue<>(null);
        this.errorState = new StringValue(null);
        this.loadState = new StringValue(null);
    }

    public final LiveValue<TaskListInfo> itemsState;

    public final StringValue errorState;

    public final StringValue loadState;
}

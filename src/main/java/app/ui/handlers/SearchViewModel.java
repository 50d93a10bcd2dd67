/*
 * View model holding two observables for search, the room info result and an error string, both
 * starting as null.
 */
package app.ui.handlers;

import androidx.lifecycle.Lx;

import app.live.model2.RoomInfo2;

import app.livedata.StringValue;

import app.result.LiveValue;

public final class SearchViewModel extends Lx {

    public SearchViewModel() {
    }

    {
        this.itemsState = new LiveValue<>(null);
        this.errorState = new StringValue(null);
    }

    public final LiveValue<RoomInfo2> itemsState;

    public final StringValue errorState;
}

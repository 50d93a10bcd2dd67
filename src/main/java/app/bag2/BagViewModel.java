/*
 * Holds a bag screen's observable state: the item list, the selected item, its index and a
 * selection state, each starting empty (null, or -1 for the index).
 */
package app.bag2;

import androidx.lifecycle.ViewModel;

import app.livedata.LiveState;
import app.livedata.SafeLiveData;
import app.result.LiveValue;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

import java.util.List;

public final class BagViewModel extends ViewModel {

    public final LiveValue<List<BagPropertyItem>> bagItems = new LiveValue<>(null);
    public final SafeLiveData<BagPropertyItem> selectedItem = new SafeLiveData<>(null);
    public int selectedIndex = -1;
    public final LiveState selectionState = new LiveState(null);
}

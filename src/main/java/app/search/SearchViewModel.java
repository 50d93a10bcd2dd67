/*
 * Holds the LiveData that SearchCoroutine posts to: users receives a successful search's data, and
 * queryText receives the keyword of an unsuccessful one.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import java.util.List;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> queryText = new MutableLiveData<>();
    public final MutableLiveData<List<NewUserInfo>> users = new MutableLiveData<>();
}

package app.avatar2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.ContentData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile screens' model: the user's content lists, the user shown, its tags, and the results
 * of the checks that the edit screen starts (each coroutine of this package posts into these).
 */
public final class ContentViewModel extends ViewModel {
    /** Review status of content that passed review. */
    public static final String APPROVED = "1";

    public final zM<List<ContentData>> recommendList = new zM<>();
    public final zM<List<ContentData>> reviewList = new zM<>();
    public final zM<List<ContentData>> contentList = new zM<>();
    /** The next page of the content list, or -1 when loading failed. */
    public final zM<Integer> loadState = new zM<>();
    public final zM<UserInfo> userInfoState = new zM<>();
    public final zM<List<String>> tagList = new zM<>();
    public final zM<Boolean> followState = new zM<>();
    public final zM<Boolean> liveState = new zM<>();
    public final zM<Boolean> vipState = new zM<>();
    /** A message from a check, shown as the screen's title text. */
    public final zM<String> titleData = new zM<>();

    /**
     * Loads one page of uid's contents of one category (ContentListFetcher): page -1 goes to
     * reviewList, page 0 to contentList; forceRefresh keeps the items not yet reviewed.
     */
    public final void loadContentList(String uid, int page, int categoryId, int pageSize, boolean forceRefresh) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ContentListFetcher(uid, page, pageSize, categoryId, this, forceRefresh, null));
    }

    /**
     * The items of a loaded page to show: all of them when includePending is set (the user's own
     * list), else only those that passed review. A missing list gives an empty one.
     */
    public static List<ContentData> filterApproved(ContentViewModel owner, List<ContentData> list, boolean includePending) {
        ArrayList<ContentData> shown = new ArrayList<>();
        if (list == null) {
            return shown;
        }
        for (ContentData item : list) {
            if (item != null && (includePending || APPROVED.equals(item.getReviewStatus()))) {
                shown.add(item);
            }
        }
        return shown;
    }
}

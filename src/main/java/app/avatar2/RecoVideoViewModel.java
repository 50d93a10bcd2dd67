/*
 * String posted live data that also carries two zM holders: an Integer recoCount and a list of
 * recommended videos.
 */
package app.avatar2;

import androidx.lifecycle.zM;
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;
import app.ui5.PostedLiveData;

import java.util.ArrayList;

public final class RecoVideoViewModel extends PostedLiveData<String> {
    public final zM<Integer> recoCount = new zM<>();
    public final zM<ArrayList<RecoVideoEntity>> recoVideos = new zM<>();
}

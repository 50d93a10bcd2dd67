/*
 * A coroutine body that runs one suspending step and then merges a batch of newly loaded
 * recommended videos into the feed. If the fragment is visible to the user, the videos go straight
 * into the adapter and the list is redrawn; otherwise they are parked in the fragment's pending
 * list. The fragment, adapter and list are captured at construction, and create copies them into
 * each fresh instance.
 */
package app.payment2;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.List;

import app.feed.RecoVideoAdapter;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

public final class LoadVideosContinuation extends g2 implements pw_2 {
    public int label;
    public final VideoTabFragment fragment;

    public LoadVideosContinuation(VideoTabFragment fragment, RecoVideoAdapter adapter, List<RecoVideoEntity> newVideos,
                                  kotlin.coroutines.Continuation<? super LoadVideosContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
        this.adapter = adapter;
        this.newVideos = newVideos;
    }

    public final RecoVideoAdapter adapter;
    public final List<RecoVideoEntity> newVideos;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance through create and starts it with Unit, so the
        // label always starts at 0.
        return ((LoadVideosContinuation) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadVideosContinuation(this.fragment, this.adapter, this.newVideos, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 is the first run: it sets label 1 before the suspending call, so a resume after
        // suspension falls into the label 1 branch and goes on to the merge below.
        if (i == 0) {
            mi.u(obj);
            this.label = 1;
            // When It.aK returns the COROUTINE_SUSPENDED marker, that marker is passed up and this
            // method runs again later with label 1.
            if (It.aK(20L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            char[] chars = new char[47];
            for (int j = 0; j < 47; j++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        } else {
            mi.u(obj);
        }
        int defaultIndex = VideoTabFragment.DEFAULT_INDEX;
        VideoTabFragment fragmentLocal = this.fragment;
        // Videos that arrive while the page is hidden only accumulate in pendingList and do not
        // touch the adapter.
        if (fragmentLocal.userVisible) {
            List<RecoVideoEntity> addedVideos = this.newVideos;
            RecoVideoAdapter adapterLocal = this.adapter;
            adapterLocal.videos.addAll(addedVideos);
            adapterLocal.notifyDataSetChanged();
        } else {
            List<RecoVideoEntity> addedVideos = this.newVideos;
            fragmentLocal.pendingList.addAll(addedVideos);
        }
        return Unit.INSTANCE;
    }
}

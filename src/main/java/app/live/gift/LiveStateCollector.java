/*
 * Coroutine state machine that waits until the live room's ready state emits true and then loads
 * banners. In state 0 it suspends in FlowKt.first, using LiveStateFilter as the predicate. It
 * resumes in state 1. It then stamps the fragment's start time and picks a banner type string:
 * anchor mode first, then PK mode, then a default. It requests banners of that type and collects
 * them into homeDataViewModel.bannerList in a scope derived from that view model. Any other state
 * throws an IllegalStateException whose message is built from a rotated literal.
 */
package app.live.gift;

import app.api3.BannerApi;
import app.bag3.HomeDataViewModel;
import app.bag3.LiveRoomViewModel;
import app.event2.BaseResourceModel;
import app.event2.FlowResourceModel;
import app.net5.GsonFactory;
import app.result.LiveValue;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 直播状态收集器
 */
public final class LiveStateCollector extends quN.g2 implements qFu.pw_2 {
    /**
     * 0 before the first suspension and 1 after resuming from first(); any other value is
     * rejected.
     */
    public int label;
    public final BannerFragment presenter;

    public LiveStateCollector(BannerFragment fragment, kotlin.coroutines.Continuation<? super LiveStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.presenter = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Every start gets a fresh instance in state 0 that shares the same fragment.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LiveStateCollector(this.presenter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveStateCollector) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        BannerFragment fragment = this.presenter;
        // If first() returns without suspending, execution falls straight through to the banner
        // load in the same call.
        if (label == 0) {
            qp5.mi.u(result);
            LiveRoomViewModel liveRoomViewModel = fragment.viewModel;
            if (liveRoomViewModel == null) {
                liveRoomViewModel = null;
            }
            StateFlow readyFlow = liveRoomViewModel.readyState.stateFlow;
            LiveStateFilter filter = new LiveStateFilter(2, null);
            // The state is advanced before the call so that a later resume enters the else branch.
            this.label = 1;
            if (FlowKt.first(readyFlow, filter, this) == suspended) {
                return suspended;
            }
        } else {
            if (label != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
            }
            // On resume, the result is handled first, before any banner work.
            qp5.mi.u(result);
        }
        // The start time is recorded only once the room is ready, so it excludes the wait above.
        fragment.startTime = System.currentTimeMillis();
        HomeDataViewModel homeDataViewModel = fragment.homeDataViewModel;
        if (homeDataViewModel == null) {
            homeDataViewModel = null;
        }
        String type;
        // Anchor mode takes priority over PK mode when both are true.
        if (fragment.isAnchorMode()) {
            char[] chars = new char[9];
            for (int i = 0; i < 9; i++) {
                int code = "glexcvssq".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            type = new String(chars);
        } else if (fragment.isPkMode()) {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int code = "tvmzexicvssq".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            type = new String(chars);
        } else {
            char[] chars = new char[9];
            for (int i = 0; i < 9; i++) {
                int code = "pmzicvssq".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            type = new String(chars);
        }
        homeDataViewModel.getClass();
        Flow flow = GsonFactory.getInstance(BannerApi.class, true, true).getBanners(type);
        LiveValue liveValue = homeDataViewModel.bannerList;
        // The flow is wrapped with bannerList as its target and collected in a scope derived from
        // the home view model.
        BaseResourceModel.collectWith(
                new FlowResourceModel(flow, liveValue), androidx.lifecycle.Qu_2.u(homeDataViewModel));
        return kotlin.Unit.INSTANCE;
    }
}

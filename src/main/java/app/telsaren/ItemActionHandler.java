/*
 * Bundles callbacks that act on one target object, where each interface method casts target to the
 * single type it serves. Kind only chooses among onItemClick's branches: 2 opens a game from a
 * category screen, 3 selects an option in a photo wall holder, and any other kind starts a payment
 * from a coin store panel. The child-click path starts a call from a photo wall entry and logs it.
 * The refresh path reloads a vibe list, while apply and execute delegate to AnimationValue and
 * ClientHealthMetricsStore.
 */
package app.telsaren;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.experience.GameRoomActivity;

import app.adapterbase.BaseBinderAdapter;
import analytics.AnalyticsTracker;
import app.call9.CallManager;
import app.util.strings.EmptyStrings;
import app.bootstrap2.CallType;
import app.call.card.CoinStoreView;
import app.feed.PhotoWallItem;
import game.proto.GameCard;
import game.proto.GameInfo2;
import app.guide.EnvironmentChecker;
import app.core2.LogSettings;
import app.text.WindowInsetsHandler;
import app.diag.PaymentLauncher;
import app.home4.RecommendFragment;
import app.di.DefaultFlags;
import app.report2.ReportSender;
import strings.StringTable;
import app.game.ListAppender;
import app.user.UserRepository;
import app.vibe.feed.VibeListFragment;
import app.guess.GameViewModel;
import app.bonus2.PhotoWallHolder;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.GameCategoryDetailActivity;
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class ItemActionHandler implements CacheLoader, SynchronizationGuard.CriticalSection,
        BaseBinderAdapter.ItemClickListener, BaseBinderAdapter.ItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Chooses the onItemClick branch; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public ItemActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        VibeListFragment fragment = (VibeListFragment) this.target;
        int d = VibeListFragment.DEFAULT_INDEX;
        // A swipe reloads the fragment's list, passing true to loadPage.
        fragment.loadPage(true);
    }

    @Override
    public final double apply(double value) {
        GammaCurve curve = (GammaCurve) this.target;
        float[] values = AnimationValue.VALUES;
        // The result comes from AnimationValue.evaluate applied to the GammaCurve target.
        return AnimationValue.evaluate(curve, value);
    }

    @Override
    public final void onItemChildClick(BaseBinderAdapter adapter, View view, int position) {
        RecommendFragment fragment = (RecommendFragment) this.target;
        int flags = RecommendFragment.FLAGS;
        PhotoWallItem item = (PhotoWallItem) fragment.getAdapter().getItem(position);
        UserInfo user = item != null ? item.userInfo : null;
        if (user == null) {
            return;
        }

        int callId = view.getId();
        if (callId != R.id.lm9) {
            return;
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        EventScene scene;
        // The scene is PhotoWallVideo in both branches; only the value stored in
        // EmptyStrings.EMPTY differs, a decoded tag for a live user and an empty string otherwise.
        if (user.isLivingStatus()) {
            scene = EventScene.PhotoWallVideo;
            // Character-shift decoding of the source tag
            String cipher = "Tlsxs[epp";
            int sh = 9;
            char[] buffer = new char[sh];
            for (int i = 0; i < sh; i++) {
                int ch = cipher.charAt(i);
                int key = 37;
                if (ch <= 127 && ch >= 33) {
                    int e = ch - key;
                    e %= 94;
                    if (e < 0) e += 94;
                    ch = e + 33;
                }
                buffer[i] = (char) ch;
            }
            String clear = new String(buffer);
            EmptyStrings.EMPTY = clear;
        } else {
            scene = EventScene.PhotoWallVideo;
            char[] emptyBuf = new char[0];
            String clear2 = new String(emptyBuf);
            EmptyStrings.EMPTY = clear2;
        }

        // The fragment's isResumed field is set from the user's experience-call permission before
        // the call is placed.
        fragment.isResumed = user.getCanExperienceCall();

        String previous = LogSettings.primaryTag;
        // Tags are set before placeCall, with a null first tag and a decoded second one.
        LogSettings.setTags((String) null, StringTable.decodeString("gvywlcpmwx"), 1);

        String uid = user.getUid();
        boolean canMimic = user.getCanExperienceCall();
        String source = fragment.getSourceArgument();
        if (source == null) {
            source = StringTable.decodeString("");
        }

        // The rebate flag is 1 when any rebate minutes remain: 5 minutes give 1 and 0 minutes give
        // 0.
        int hasRebate = user.getCallRebateMinute() > 0 ? 1 : 0;

        // Most optional arguments are null or zero; the user id, scene, permission, source and
        // rebate flag carry the data.
        CallManager.placeCall(
                activity,
                uid,
                null,
                scene,
                null,
                null,
                0L,
                null,
                canMimic,
                null,
                source,
                hasRebate,
                null,
                null
        );

        // Analytics follow the call: the event records the user id and the page source, which
        // falls back to a decoded constant when the source argument is null.
        String sceneKey1 = StringTable.decodeString("gepp");
        String uid2 = user.getUid();
        String pageName = fragment.getSourceArgument();
        if (pageName == null) {
            pageName = StringTable.decodeString("");
        }

        String rawEvent = StringTable.decodeString("gvywlchmwgsyrxcpmwx");
        AnalyticsTracker tracker = new AnalyticsTracker(rawEvent);
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, sceneKey1, "erglsvcmh", uid2);
        String keyPage = StringTable.decodeString("erglsvctivwsrepcxek");
        tracker.putParam(keyPage, pageName);
        DefaultFlags.Companion.applyFlag(tracker, false, 3);
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard and returns the loaded client metrics.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public final void onItemClick(BaseBinderAdapter adapter, View view, int position) {
        int idx = this.kind;
        switch (idx) {

            case 2: {
                GameCategoryDetailActivity activity = (GameCategoryDetailActivity) this.target;
                int iv = GameCategoryDetailActivity.INITIAL_VALUE;
                Object value = adapter.getData().get(position);
                // Rows that are not a GameCard, and cards without a game, are ignored.
                GameCard card = value instanceof GameCard ? (GameCard) value : null;
                if (card == null) return;

                GameInfo2 game = card.getGame();
                if (game == null) return;

                GameViewModel vm = activity.viewModel;
                // The detail fetch and analytics run before the game room opens with the game's
                // URL, type value, name and id.
                vm.fetchDetail(game.getId());

                String evt = StringTable.decodeString("eppckeqicegxmsr");
                AnalyticsTracker tracker = new AnalyticsTracker(evt);

                String k1 = StringTable.decodeString("izirxcegxmsr");
                tracker.putParam(ListAppender.putParam("gpmgo", tracker, k1, "keqicmh"), game.getId());

                String k3 = "keqicpsff}";
                String kminor = StringTable.decodeString("jvsq");
                tracker.putParam(ListAppender.putParam(k3, tracker, kminor, "wyfcjvsq"), StringTable.decodeString("gexiksv}chixemp"));

                DefaultFlags.Companion.applyFlag(tracker, false, 3);

                GameRoomActivity.Launcher.start(
                        activity,
                        game.getUrl(),
                        game.getType().getValue(),
                        game.getName(),
                        game.getId(),
                        StringTable.decodeString("q}ckeqi")
                );
                return;
            }
            case 3: {
                PhotoWallHolder holder = (PhotoWallHolder) this.target;
                String tag = PhotoWallHolder.TAG;
                // Forwards the tapped position with a fixed option type of 3.
                holder.selectOption(3, position);
                return;
            }
            default: {
                // Default branch: reports the tap, runs the user and environment checks, then
                // starts payment for the product at the tapped position.
                CoinStoreView panel = (CoinStoreView) this.target;
                String sceneName = panel.currentScene().name();
                String sessionId = panel.sessionId;

                String eventKey = StringTable.decodeString("te}c{mrhs{");
                String actionKey = StringTable.decodeString("te}c{mrhs{cgpmgo");
                String typeKey = StringTable.decodeString("x}ticgsmr");
                String pageKey = StringTable.decodeString("geppcteki");

                ReportSender.sendLargeEvent(
                        eventKey,
                        actionKey,
                        sceneName,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        typeKey,
                        null,
                        null,
                        sessionId,
                        null,
                        null,
                        pageKey,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        16739832
                );

                UserRepository.INSTANCE.getClass();
                UserInfo info = UserRepository.getUserInfo2();
                if (info != null) {
                    info.isPayPhoneCheckComplete();
                }
                EnvironmentChecker.checkEnvironment();

                // The shared PaymentLauncher flag is set to true before the payment starts.
                PaymentLauncher.sending.set(true);
                CallType callType = panel.sceneType;
                boolean isAudio = callType == CallType.AUDIO;
                // The AUDIO call type maps to AudioCalling; every other CallType, null included,
                // maps to VideoCalling.
                EventScene scene = isAudio ? EventScene.AudioCalling : EventScene.VideoCalling;

                // The product id comes from selectedData at the tapped position, and a null source
                // tag is replaced by a decoded constant.
                PaymentParamModel params = new PaymentParamModel(
                        panel.sessionId,
                        panel.selectedData.getProductId(position),
                        panel.selectedData,
                        scene,
                        null,
                        0,
                        null,
                        StringTable.decodeString("geppcteki"),
                        0,
                        false,
                        panel.sourceTag == null ? StringTable.decodeString("") : panel.sourceTag,
                        false,
                        null,
                        null,
                        null,
                        31600,
                        null
                );

                panel.payViewModel.launchPayment(panel.activity, params);
                return;
            }
        }
    }
}

/*
 * Forwards several unrelated callbacks (list item clicks, pull-to-refresh, chronometer ticks and
 * network check results) to one target object. Each callback casts the target to the type it
 * needs, so the target must match the callback this instance is registered for, or the cast
 * throws. For item clicks, kind chooses how the click is handled. The tick handler drives the
 * in-call hint text, the match icon and the duration countdown of a call payment screen.
 */
package app.game4;

import app.strings.StringDecoder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DataAdapter;
import app.bootstrap2.AppConfig;
import app.call6.CallPayFragment;
import app.callstate.CallRecord;
import app.ui2.ChatUiUtils;
import app.experience.GameLauncher;
import app.greeting.NearbyListFragment;
import app.live.model3.ListOption;
import app.live.room3.FetchTask;
import game.proto.GameCard;
import game.proto.GameInfo2;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer;
import com.netease.nimlib.network.d;
import com.netease.nimlib.network.j;

public final class ForwardingListener implements DataAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        MyChronometer.OnChronometerTickListener, d {
    /**
     * 0 routes item clicks to a game card handler on GameWallFragment2. Any other value routes
     * them to an option pick on FetchTask.
     */
    public final int kind;
    public final Object target;

    public ForwardingListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        NearbyListFragment fragment = (NearbyListFragment) this.target;
        // The page is reset before loading so the reload starts again from the first page.
        fragment.page = 0;
        fragment.loadData(false);
    }

    @Override
    public final void onItemClick(DataAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0: {
                GameWallFragment2 fragment = (GameWallFragment2) this.target;
                Object item = adapter.data.get(position);
                // Items that are not GameCard instances, and cards without a game, are ignored.
                GameCard card = item instanceof GameCard ? (GameCard) item : null;
                if (card != null) {
                    GameInfo2 game = card.getGame();
                    if (game != null) {
                        fragment.viewModel.onGameClicked(game.getId());
                        // The click is recorded on the view model and reported before the game is
                        // launched with its URL, type value, name and id.
                        GameWallFragment2.reportClick(game.getId(), StringDecoder.decode("vigsqqirh"));
                        GameLauncher.Companion.start(fragment.requireActivity(), game.getUrl(), game.getType().getValue(),
                                game.getName(), game.getId(), StringDecoder.decode("q}ckeqi"));
                    }
                }
                return;
            }
            default: {
                FetchTask task = (FetchTask) this.target;
                // The keyboard is hidden before the chosen option's value is handed to the task.
                ChatUiUtils.hideKeyboard(task.activity);
                task.onOptionSelected(((ListOption) adapter.data.get(position)).getValue());
                return;
            }
        }
    }

    @Override
    public final void onNetworkCheckResult(boolean z) {
        j.u((j) this.target, z);
    }

    @Override
    public final void onChronometerTick(MyChronometer chronometer) {
        CallPayFragment fragment = (CallPayFragment) this.target;
        // The elapsed time is stored as whole seconds on every tick before any other check.
        fragment.callSeconds = (int) chronometer.getSecond();
        if (chronometer.getSecond() < 60L) {
            CallRecord record = fragment.callRecord;
            if (record != null) {
                CallExtraInfo extraInfo = record.extraInfo;
                if (extraInfo != null && extraInfo.getRandomMatch()) {
                    // For a random-match call between 41 and 59 seconds, a hint shows the seconds
                    // left to one minute; at second 45 that is 60 − 45 = 15.
                    if (chronometer.getSecond() > 40L) {
                        UserInfo info = fragment.userInfo;
                        // && binds tighter than ||, so the hint shows for a repurchasing user, for
                        // a paid call, or whenever audit mode is off.
                        if (info != null && info.isRepurchase() || fragment.hasPaid || !AppConfig.auditMode) {
                            TextView hint = fragment.hintText;
                            if (hint != null) {
                                StringBuilder builder = new StringBuilder().append(StringDecoder.decode("Ejxiv "))
                                        .append(60 - chronometer.getSecond())
                                        .append(StringDecoder.decode(" wigsrhw0 xli gepp {mpp fi glevkih "));
                                CallRecord current = fragment.callRecord;
                                hint.setText(builder.append(current != null ? Integer.valueOf(current.amount) : null)
                                        .append(StringDecoder.decode(" kiqw3qmr ")).toString());
                            }
                            fragment.setHintVisible(true);
                        }
                    }
                    // The match icon is shown for every tick of a random-match call under a
                    // minute, including those before second 41.
                    ImageView icon = fragment.matchIcon;
                    if (icon != null) {
                        icon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Random-match calls under a minute keep the icon and skip the duration limit
        if (chronometer.getSecond() < 60L) {
            CallRecord record = fragment.callRecord;
            if (record != null) {
                CallExtraInfo extraInfo = record.extraInfo;
                if (extraInfo != null && extraInfo.getRandomMatch()) {
                    return;
                }
            }
        }
        ImageView icon = fragment.matchIcon;
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
        // A maxDuration of 0 or less means no limit, and the hint is hidden.
        int maxDuration = fragment.maxDuration;
        if (maxDuration > 0) {
            // The seconds left before the limit. With maxDuration 300 at second 295, left is 5.
            // Once the limit has passed, left is negative and the hint is hidden.
            long left = maxDuration - chronometer.getSecond();
            if (left < 0L) {
                fragment.setHintVisible(false);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(StringDecoder.decode("Xli gepp {mpp irh ejxiv ") + left
                        + StringDecoder.decode("w0xst yt xs gsrxmryi BB"));
                // Colours the characters from index 24 up to 25 plus the digit count of left. For
                // left = 15 that is indices 24 to 26. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("'jj4:4:"))), 24,
                        String.valueOf(left).length() + 25, 18);
                TextView hint = fragment.hintText;
                if (hint != null) {
                    hint.setText(builder);
                }
                fragment.setHintVisible(true);
            }
        } else {
            fragment.setHintVisible(false);
        }
    }
}

/*
 * Reacts to a user-info result for an AccountSwitchActivity. When the n flag is set, it detaches
 * itself from the activity's eventBus and starts a coroutine that runs the account switch with the
 * returned UserInfo. When n is false nothing follows.
 */
package app.account;

import app.api.GameCenterService;
import app.account.view.AccountSwitchActivity;
import checks.NullChecks;
import kotlinx.coroutines.BuildersKt;
import concurrent.Scopes;
import logging.Logger;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LoginCallback extends app.api.LoginCallback {
    public final AccountSwitchActivity this$0;

    public LoginCallback(final AccountSwitchActivity accountRepository) {
        this$0 = accountRepository;
    }

    @Override
    public final void onUserInfo(int code, final boolean n, final boolean b, final UserInfo userInfo, final String s) {
        Logger instance = Logger.INSTANCE;
        // decode the shifted string
        char[] cs = new char[31];
        // Builds a 31-character string by shifting codes 33 to 127 (subtract 37, wrap by 94, add
        // 33). The string is used only in the null check.
        for (int i1 = 0; i1 < 31; i1++) {
            int charAt = "W{mxgl eggsyrx srPskmrSvFmrhWyg".charAt(i1);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i2 = charAt % 94;
                if (i2 < 0) {
                    i2 += 94;
                }
                charAt = i2 + 33;
            }
            cs[i1] = (char) charAt;
        }
        NullChecks.checkNotNull(cs, "P5R0Mbo4Ohlgi8Zg54R07");
        if (n) {
            final GameCenterService eventBus = this$0.eventBus;
            if (eventBus != null) {
                // Detaching happens before the coroutine starts, and is skipped when eventBus is
                // null.
                eventBus.removeCallback(this);
            }
            // Runs in a new scope from Scopes.create(), with an empty context and default start.
            BuildersKt.launch(Scopes.create(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchAccountLambda(this$0, userInfo, null));
        }
    }

}

/*
 * Holds the suspended state of AccountSwitchActivity.switchAccount between resumptions. It keeps
 * the label, the result the call is resumed with, and L$0 and L$1 for values carried across a
 * suspension.
 */
package app.account;

import app.account.view.AccountSwitchActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public AccountSwitchActivity L$0;
    public UserInfo L$1;
    public final AccountSwitchActivity repository;
    public int label;
    public Object result;

    public RepositoryContinuation(final AccountSwitchActivity accountRepository, final Continuation<? super RepositoryContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set above, switchAccount knows the continuation is its own and resumes
        // at label instead of starting over. userInfo is passed as null here.
        return AccountSwitchActivity.switchAccount(this.repository, null, this);
    }
}

package app.avatar2;

import app.ui5.PostedLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.Union;
import com.syradex.lite.vibe.app.lib_commons.model.account.DeleteUserResponse;

public final class DeleteAccountViewModel extends PostedLiveData<Union> {
    /**
     * Starts at null. DeleteAccountRequester posts null on every failure path.
     */
    public final androidx.lifecycle.zM<DeleteUserResponse> deleteResult = new androidx.lifecycle.zM<>(null);

    /** Asks the server to delete the account of token; DeleteAccountRequester posts the answer to deleteResult. */
    public final Object deleteAccount(String token, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new DeleteAccountRequester(token, this, null), continuation);
    }
}

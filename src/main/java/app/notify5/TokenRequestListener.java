package app.notify5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.strings.ReviewConfig;
import app.utils.CoroutineLauncher;
import logging.Logger;
import utils.DispatcherHolder;
import utils.ScopeFactory;

/**
 * Listener of the push token request: uploads the delivered token as the messaging service's
 * new-token callback does; a failed request is logged.
 */
public final class TokenRequestListener implements OnCompleteListener<String> {
    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Logger.error(ReviewConfig.decodeString("hu1jgq1JGQLiptiv"), String.valueOf(task.getException()));
            return;
        }
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.dispatcher), null, null,
                new PushTokenTask(task.getResult(), null), 3);
    }
}

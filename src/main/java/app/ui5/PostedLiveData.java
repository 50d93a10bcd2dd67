package app.ui5;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lx;
import androidx.lifecycle.Qu_2;
import androidx.lifecycle.zM;

import app.dispatch2.RunnableTask;

public abstract class PostedLiveData<T> extends Lx {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final zM<T> liveData;

    {
        // Its first active observer starts this model's listening, its last one leaving stops it.
        liveData = new zM<T>() {
            @Override
            protected void onActive() {
                onStartObserving();
            }

            @Override
            protected void onInactive() {
                onStopObserving();
            }
        };
        // Posted to the main looper during construction, so the task runs on the main thread after
        // the constructor returns.
        this.mainHandler.post(new RunnableTask(this, 9));
    }

    /** liveData has gained an active observer (none had been active). */
    public void onStartObserving() {
    }

    /** liveData has lost its last active observer. */
    public void onStopObserving() {
    }

    public void dispatchUpdate() {
        Qu_2.u(this);
    }
}

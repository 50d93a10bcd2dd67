package app.ui5;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lx;
import androidx.lifecycle.Qu_2;
import androidx.lifecycle.zM;


public abstract class PostedLiveData<T> extends Lx {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final zM<T> liveData;

    {
        liveData = new zM<T>();
        // Posted to the main looper during construction, so the task runs on the main thread after
        // the constructor returns.
        this.mainHandler.post(this::dispatchUpdate);
    }

    public void dispatchUpdate() {
        Qu_2.u(this);
    }
}

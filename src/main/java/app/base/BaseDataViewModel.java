package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.zM;

/**
 * A view model that holds one piece of data for its screen. It is active while that data has an
 * active observer: the first one starting calls onActive, the last one stopping onInactive.
 */
public abstract class BaseDataViewModel<T> extends ViewModel {
    public final zM<T> liveData = new zM<T>() {
        @Override
        protected void onActive() {
            BaseDataViewModel.this.onActive();
        }

        @Override
        protected void onInactive() {
            BaseDataViewModel.this.onInactive();
        }
    };

    public abstract void onActive();

    public abstract void onInactive();
}

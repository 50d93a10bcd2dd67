/*
 * Holds the coupon lists a screen observes, split into available, used and expired, plus an
 * ordered set of selected ids; loadCoupons starts CouponLoader, which fills the three lists.
 */
package app.bag2;

import androidx.lifecycle.ViewModel;

import app.livedata.SafeLiveData;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import java.util.LinkedHashSet;
import java.util.List;

public final class CouponViewModel extends ViewModel {

    public final SafeLiveData<List<CouponInfo>> availableCoupons = new SafeLiveData<>(null);
    public final SafeLiveData<List<CouponInfo>> usedCoupons = new SafeLiveData<>(null);
    public final SafeLiveData<List<CouponInfo>> expiredCoupons = new SafeLiveData<>(null);

    /**
     * Insertion-ordered, so iteration follows the order ids were added; adding an id twice keeps
     * one entry.
     */
    public final LinkedHashSet selectedIds = new LinkedHashSet<>();

    /** Fetches the coupon summary once in this view model's scope; CouponLoader fills the three lists. */
    public final void loadCoupons() {
        // Each call starts a separate coroutine in viewModelScope, which is cancelled when the
        // view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CouponLoader(this, null));
    }
}

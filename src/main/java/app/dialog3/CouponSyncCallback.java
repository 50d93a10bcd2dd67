/*
 * Listener for block list changes. Each callback first calls qs9.m3_2.J3 on
 * BlockManager.changeListeners with a HolderRefPredicate bound to this listener. After an add, it
 * shows a success or failure toast. On success it also records the coupon code in
 * ConfirmationRepository.confirmedCodes and posts event 12291 with the code.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.R;

import app.activity.ToastUtils;
import app.block.BlockManager;
import app.block.HolderRefPredicate;
import app.block.ListChangeListener;
import app.call.model.TypedEvent;
import app.guide.ResourceHolder;
import eventbus.EventBus;

import java.util.ArrayList;
import java.util.Set;

public final class CouponSyncCallback implements ListChangeListener {
    public final String couponCode;

    public CouponSyncCallback(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public final void onItemsAdded(String key, ArrayList items, boolean success) {
        BlockManager.INSTANCE.getClass();
        qs9.m3_2.J3(BlockManager.changeListeners, new HolderRefPredicate(this));
        if (success) {
            kotlin.Lazy mainLooper = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(ResourceHolder.ChatTextStyler.getStringById(R.string.n73));
        } else {
            kotlin.Lazy mainLooper = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(ResourceHolder.ChatTextStyler.getStringById(R.string.ss2));
        }
        // The code is added to the set before the event is posted, so the set already holds it
        // when postEvent runs.
        if (success) {
            Set codes = ConfirmationRepository.confirmedCodes;
            String code = this.couponCode;
            codes.add(code);
            EventBus eventBus = EventBus.instance;
            EventBus.postEvent(new TypedEvent(12291, code));
        }
    }

    @Override
    public final void onItemsRemoved(String key, ArrayList items, boolean success) {
        BlockManager.INSTANCE.getClass();
        qs9.m3_2.J3(BlockManager.changeListeners, new HolderRefPredicate(this));
    }
}

/*
 * Background thread that resolves an advertising identifier. It tries
 * AdvertisingIdHelper.getAdvertisingId first, then getOaidFromService when that is empty. It
 * stores the result in DeviceInfo2.deviceIdCache and then notifies the listener. Running off the
 * main thread satisfies both helpers' main-thread checks.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

public final class IdFetchThread extends Thread {
    public static final int ZERO = 0;
    public Context appContext;
    /**
     * A non-empty value set before start() skips both lookups and is published as it is.
     */
    public String cachedId = null;
    public OnFinishListener listener;

    public interface OnFinishListener {
        void onFinish();
    }

    public IdFetchThread(Context context) {
        // A null context leaves appContext null, which makes run() return at once.
        if (context == null) {
            return;
        }
        this.appContext = context.getApplicationContext();
    }

    @Override 
    public final void run() {
        super.run();
        Context ctx = this.appContext;
        if (ctx == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(this.cachedId)) {
                this.cachedId = AdvertisingIdHelper.getAdvertisingId(ctx);
            }
            if (TextUtils.isEmpty(this.cachedId)) {
                this.cachedId = AdvertisingIdHelper.getOaidFromService(ctx);
            }
            // Written even when both lookups returned null, which replaces any earlier cached
            // value.
            DeviceInfo2.deviceIdCache = this.cachedId;
            OnFinishListener listener = this.listener;
            if ( listener != null ) {
                // onFinish runs on this worker thread, and it is skipped if an exception escapes
                // the lookups.
                listener.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.referrer.samsung;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

/**
 * State listener passed to the Samsung install referrer client.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
}

/*
 * Routes a View click to one of three behaviours, chosen by the integer given at construction.
 * Each branch casts target to its own type: 0 closes an AboutActivity. 1 logs an analytics event
 * for a recommended video and opens a confirmation that reports its outcome through a
 * ShareOutcomeReporter. Any other value calls into the PictureSelectorActivity held by a
 * PictureCallback.
 */
package app.account;

import android.view.View;

import analytics.AnalyticsTracker;
import app.account.view.AboutActivity;
import app.bonus2.RecoVideoViewHolder;
import app.bonus2.ShareOutcomeReporter;
import app.di.FlagHelpers;
import app.dialog3.ConfirmationRepository;
import app.picture.adapter.PictureCallback;
import app.picture.listener.ActivityRef;
import app.strings.StringTable;

import com.luck.picture.lib.PictureSelectorActivity;

public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The constructor does not check it, so target must match that
     * branch's cast or a ClassCastException follows.
     */
    public final int action;
    public final Object target;

    public ClickActionDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((AboutActivity) this.target).finish();
                return;
            case 1:
                // One decoded value feeds both the event parameter and the reporter, so decoding
                // it once keeps the two equal.
                String decodeString = StringTable.decodeString("Zmhis");
                RecoVideoViewHolder recoVideoViewHolder = (RecoVideoViewHolder) this.target;
                String videoUid = recoVideoViewHolder.getVideoUid();
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("mrfs|cvitsvxcgpmgo"));
                analyticsTracker.putParam(StringTable.decodeString("jvsq"), decodeString);
                FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
                androidx.fragment.app.FragmentActivity fragmentManager = recoVideoViewHolder.hostActivity;
                ConfirmationRepository.showConfirmation(fragmentManager == null ? null : fragmentManager, videoUid, new ShareOutcomeReporter(decodeString, videoUid));
                return;
            default:
                ActivityRef activityRef = ((PictureCallback) this.target).activityRef;
                // A null activity reference makes this branch a no-op.
                if (activityRef != null) {
                    ((PictureSelectorActivity) activityRef).abW();
                    return;
                }
                return;
        }
    }
}

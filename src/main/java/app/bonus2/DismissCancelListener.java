/*
 * Dialog dismiss hook that releases the session of the MediaUploader held in the owner's job
 * field, if there is one.
 */
package app.bonus2;

import android.content.DialogInterface;

import app.guide.MediaUploader;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
    public final HeaderModel owner;

    public DismissCancelListener(HeaderModel headerModel) {
        this.owner = headerModel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // job is read at dismiss time rather than captured in the constructor, so whichever
        // uploader the owner holds at that moment is released.
        MediaUploader mediaUploader = this.owner.job;
        if (mediaUploader != null) {
            mediaUploader.releaseSession();
        }
    }
}

/*
 * Turns the result of a media attach into an UploadStatus for the status holder and then detaches
 * the profile dialog view.
 */
package app.userlist;

import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import logging.Logger;

import app.bonus2.MediaPicker.ResultListener;
import app.bonus2.ProfileDialog;

import app.strings.ReviewConfig;

public final class AttachCallback implements ResultListener {
    public final zM<UploadStatus> status;
    public final ProfileDialog listener;

    public AttachCallback(zM<UploadStatus> status, ProfileDialog profileDialog) {
        this.status = status;
        this.listener = profileDialog;
    }

    @Override
    public void onResult(boolean ok, ContentAttach contentAttach) {
        String tag = ReviewConfig.decodeString("EttWivzmgiMqtp");
        String msg = ReviewConfig.decodeString("srJmrmwlYtpsehA");
        Logger.info(tag, msg + ok);
        String per = ReviewConfig.decodeString("ytpseh zmhis hsri");
        // The ok flag, a fixed message and the attachment go into the status, with null as the
        // last argument, whether or not the attach succeeded.
        UploadStatus uploadStatus = new UploadStatus(ok, per, contentAttach, null);

        status.i5(uploadStatus);
        // Runs after the status is passed on, on both success and failure.
        listener.onDetachView();
    }
}

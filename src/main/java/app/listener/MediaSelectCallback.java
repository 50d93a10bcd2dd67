/*
 * Callback for the picture picker on the avatar edit screen. onStart and onCancel do nothing,
 * while onResult hands the chosen list to AvatarEditActivity.onMediaSelected and then records an
 * analytics event describing the first item.
 */
package app.listener;

import analytics.AnalyticsTracker;

import app.core.feature.profile.avatar.ui.AvatarEditActivity;

import com.luck.picture.lib.entity.LocalMedia;

import app.di.FlagHelpers;

import java.util.List;

import picker.PictureListener;

import strings.StringTable;

public final class MediaSelectCallback implements PictureListener {
    public final AvatarEditActivity activity;

    public MediaSelectCallback(AvatarEditActivity activity) {
        this.activity = activity;
    }

    @Override // picture.PictureListener
    public final void onCancel() {
    }

    @Override // picture.PictureListener
    public final void onResult(List list) {
        // The selection is applied to the activity before the event is recorded.
        AvatarEditActivity.onMediaSelected(this.activity, list);
        String str = StringTable.decodeString("mrjscezexevckeppiv}ctmg");
        AnalyticsTracker eventTracker = new AnalyticsTracker(str);
        String mediaKey = StringTable.decodeString("mrjscezexevcpsgep");
        // This assumes the list has at least one item; an empty list throws
        // IndexOutOfBoundsException here, after onMediaSelected has already run.
        LocalMedia localMedia = (LocalMedia) list.get(0);
        // A null first item leaves mediaText null, and the next step then substitutes a fallback
        // text.
        String mediaText = localMedia == null ? null : localMedia.toString();
        if (mediaText == null) {
            mediaText = StringTable.decodeString("");
        }
        eventTracker.putParam(mediaKey, mediaText);
        FlagHelpers.DefaultFlags.applyFlag(eventTracker, false, 3);
    }

    @Override // picture.PictureListener
    public final void onStart() {
    }
}

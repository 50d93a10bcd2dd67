/*
 * One click listener serving two unrelated taps; which one is set by the constructor used and
 * stored in type. Type 0 is built with an activity, an anchor view, a request code and a dialog.
 * It checks the rationale state of a set of permissions, then either opens app settings or
 * requests the permissions, and closes the dialog. Type 1 is built from a picture adapter item. It
 * checks the media, then returns it straight from the selector, starts crop, plays video, opens an
 * audio player dialog, opens the image preview, or falls back to the adapter's own click handling.
 * The Object fields are cast back to whatever their constructor stored, so each field's meaning
 * depends on type.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import app.builder.RequestBody2;
import app.crop.CropLauncher;
import app.di.FlagHelpers;
import app.dialog7.DismissHandler;
import app.dialog7.SeekChangeListener;
import app.ui5.FullBleedDialog;
import app.fields.TextFormatter;
import app.files.FileChecks;
import kotlin.Lazy;
import app.media.ImageResizer;
import app.chat.ChatViewHelper;
import app.permission.PermissionRequester;
import app.picture.PictureAdapter;
import app.prefs.PrefsAccess;
import app.fragment.AppUtils;
import app.selection.SelectionCache;
import app.strings.StringTable;
import app.style.UiStyle;
import app.text.EventSender;
import app.toast.ToastHelper;
import com.luck.picture.lib.dialog.PictureCustomDialog;

public final class MediaClickListener implements View.OnClickListener {
    /**
     * 0 for the permission path and 1 for the media path; onClick treats any value other than 0 as
     * the media path.
     */
    public final int type;
    /**
     * Holds the Activity for type 0 and the PictureAdapter for type 1.
     */
    public final Object context;
    /**
     * Holds the anchor View for type 0 and the clicked LocalMedia for type 1.
     */
    public final Object view;
    /**
     * For type 0, when not null, it is logged with the permission analytics event. For type 1 it
     * is tested by the TextFormatter matchers and chooses the label of the missing-file toast.
     */
    public final String path;
    /**
     * Holds the request code for type 0. For type 1 it is the adapter position, which becomes a
     * data index after the leading-slot offset is subtracted.
     */
    public final int position;
    /**
     * Holds the dialog to dismiss for type 0 and the item's view holder for type 1.
     */
    public final Object listener;

    public MediaClickListener(Activity activity, String str, View view, int position, FullBleedDialog fullBleedDialog) {
        this.type = 0;
        this.context = activity;
        this.path = str;
        this.view = view;
        this.position = position;
        this.listener = fullBleedDialog;
    }

    public MediaClickListener(PictureAdapter pictureAdapter, LocalMedia localMedia, String str, int position, PictureAdapter.ItemHolder itemHolder) {
        this.type = 1;
        this.context = pictureAdapter;
        this.view = localMedia;
        this.path = str;
        this.position = position;
        this.listener = itemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.context;
                View anchorView = (View) this.view;
                int requestCode = this.position;
                String path = this.path;
                Dialog dialog = (Dialog) this.listener;
                // Labeled block: any break leaves it and goes straight to the permission request
                // below, skipping the settings shortcut.
                checks:
                {
                    // The settings shortcut can only be reached when
                    // PermissionDialogs.shouldShowRationale is false for each of the first three
                    // names; if any of them returns true, the whole block is skipped.
                    if (!PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE")) && !PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI")) && !PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))) {
                        // From API 33 one more name, rebuilt from a shifted literal, is checked;
                        // below API 33 two other names are checked instead. A true result for any
                        // of them breaks out of the block.
                        if (AppUtils.isApi33OrAbove()) {
                            // Undo the character shift applied to the literal
                            char[] chars = new char[35];
                            // Same unshift as elsewhere: each code in 33..127 goes back 37 places
                            // and wraps modulo 94 into 33..126, and other chars are kept.
                            for (int i = 0; i < 35; i++) {
                                int ch = "erhvsmh2tivqmwwmsr2VIEHcQIHMEcEYHMS".charAt(i);
                                if (ch <= 127 && ch >= 33) {
                                    ch -= 37;
                                    int shifted = ch % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    ch = shifted + 33;
                                }
                                chars[i] = (char) ch;
                            }
                            if (PermissionDialogs.shouldShowRationale(activity, new String(chars))) {
                                break checks;
                            }
                        } else if (PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2[VMXIcI\\XIVREPcWXSVEKI"))
                                || PermissionDialogs.shouldShowRationale(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI"))) {
                            break checks;
                        }
                        // On API 33 and up a further name is checked in the same way before the
                        // settings shortcut is allowed.
                        if (AppUtils.isApi33OrAbove()) {
                            // Undo the character shift applied to the literal
                            char[] chars = new char[37];
                            for (int i = 0; i < 37; i++) {
                                int ch = "erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW".charAt(i);
                                if (ch <= 127 && ch >= 33) {
                                    ch -= 37;
                                    int shifted = ch % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    ch = shifted + 33;
                                }
                                chars[i] = (char) ch;
                            }
                            if (PermissionDialogs.shouldShowRationale(activity, new String(chars))) {
                                break checks;
                            }
                        }
                        Lazy prefs = PrefsAccess.holder;
                        // When the stored flag is set, app settings are opened for a result
                        // instead of a request, and the listener returns after closing the dialog;
                        // when it is not set, control falls through to the request.
                        if (PrefsAccess.readFlagB()) {
                            PermissionDialogs.openAppSettingsForResult(activity);
                            dialog.dismiss();
                            return;
                        }
                    }
                }
                // The event is logged only when the first permission is not held and path is not
                // null; the request below happens either way.
                boolean isGranted = PermissionRequester.hasPermissions(activity, StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"));
                if (!isGranted && path != null) {
                    String value = StringTable.decodeString("wls{");
                    AnalyticsTracker create = new AnalyticsTracker(StringTable.decodeString("geqivectivqmwwmsr"));
                    EventSender.putTwoMappings("izirxcegxmsr", create, value, "jvsq", path);
                    FlagHelpers.DefaultFlags.applyFlag(create, false, 3);
                }
                // Both branches request the same three names plus the legacy storage names spread
                // in from AppUtils; API 33 and up also adds one more name at the end.
                if (AppUtils.isApi33OrAbove()) {
                    String rationale = anchorView.getContext().getString(R.string.szx);
                    RequestBody2 permissions = new RequestBody2(5);
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"));
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI"));
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
                    permissions.addSpread(AppUtils.getLegacyStoragePermissions());
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW"));
                    // The list is turned into the String[] the requester takes, together with the
                    // rationale text and the stored request code.
                    PermissionRequester.request(activity, rationale, requestCode, (String[]) permissions.toArray(new String[permissions.size()]));
                } else {
                    String rationale = anchorView.getContext().getString(R.string.szx);
                    RequestBody2 permissions = new RequestBody2(4);
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"));
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI"));
                    permissions.add(StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
                    permissions.addSpread(AppUtils.getLegacyStoragePermissions());
                    PermissionRequester.request(activity, rationale, requestCode, (String[]) permissions.toArray(new String[permissions.size()]));
                }
                // The dialog closes once the request has been issued, on both API branches.
                dialog.dismiss();
                return;
            default:
                // Type 1: a tap on a media item in the picture selector grid.
                PictureAdapter.ItemHolder itemHolder = (PictureAdapter.ItemHolder) this.listener;
                PictureAdapter pictureAdapter = (PictureAdapter) this.context;
                PictureSelectionConfig config = pictureAdapter.config;
                // When the max-select mask is on and the item's nN() returns true, the tap is
                // ignored.
                if (!config.isMaxSelectEnabledMask || !((LocalMedia) this.view).nN()) {
                    String originalPath = ((LocalMedia) this.view).nc();
                    boolean isEmpty = TextUtils.isEmpty(originalPath);
                    Context adapterContext = pictureAdapter.context;
                    // An empty original path passes; a non-empty one must name an existing file,
                    // otherwise a toast labelled from path is shown.
                    if (isEmpty || FileChecks.fileExists(originalPath)) {
                        int offset;
                        if (pictureAdapter.allowRemove) {
                            offset = 1;
                        } else {
                            offset = 0;
                        }
                        // Example: with allowRemove set, position 3 gives index 2 and position 0
                        // gives -1; index -1 ends the click without action.
                        int index = this.position - offset;
                        if (index != -1) {
                            // The media's dimensions are adjusted before any preview or return,
                            // using the config's Android Q width and height flags.
                            ImageResizer.resize(adapterContext, (LocalMedia) this.view, config.isAndroidQChangeWH, config.isAndroidQChangeVideoWH, null);
                            // Preview-style handling runs when path matches a kind whose preview
                            // is enabled, when single direct return is on, or when single-select
                            // mode applies to video or audio. Every other tap goes to the
                            // adapter's onItemClick.
                            if ((TextFormatter.matchesKeyB(this.path) && config.enablePreview) || config.isSingleDirectReturn || (TextFormatter.matchesPrimaryKind(this.path) && (config.enPreviewVideo || config.selectionMode == 1)) || (TextFormatter.matchesSecondary(this.path) && (config.enablePreviewAudio || config.selectionMode == 1))) {
                                String mimeType = ((LocalMedia) this.view).cN();
                                if (TextFormatter.matchesPrimaryKind(mimeType)) {
                                    // The item's duration and the config limits are compared as
                                    // stored; the toast divides by 1000, so a videoMinSecond of
                                    // 3000 shows 3. A limit of 0 or less turns that check off.
                                    if (config.videoMinSecond > 0 && ((LocalMedia) this.view).dx() < config.videoMinSecond) {
                                        pictureAdapter.showToast(adapterContext.getString(R.string.s0i, Integer.valueOf(config.videoMinSecond / 1000)));
                                        return;
                                    } else if (config.videoMaxSecond > 0 && ((LocalMedia) this.view).dx() > config.videoMaxSecond) {
                                        pictureAdapter.showToast(adapterContext.getString(R.string.s0c, Integer.valueOf(config.videoMaxSecond / 1000)));
                                        return;
                                    }
                                }
                                PictureSelectorActivity selectorActivity = (PictureSelectorActivity) pictureAdapter.activity;
                                PictureSelectionConfig selectorConfig = selectorActivity.u;
                                int selectionMode = selectorConfig.selectionMode;
                                // Single-select with direct return hands back just this item. It
                                // goes through crop when crop is enabled, the type matches, and
                                // original image is not checked; otherwise it is returned as is.
                                if (selectionMode == 1 && selectorConfig.isSingleDirectReturn) {
                                    ArrayList<LocalMedia> singleList = new ArrayList<>();
                                    singleList.add((LocalMedia) this.view);
                                    if (selectorActivity.u.enableCrop && TextFormatter.matchesKeyB(((LocalMedia) this.view).cN()) && !selectorActivity.u.isCheckOriginalImage) {
                                        // The one-item list is given to KW before crop starts, so
                                        // the adapter holds the item that is being cropped.
                                        selectorActivity.KW.aK(singleList);
                                        CropLauncher.launch(selectorActivity, ((LocalMedia) this.view).kg(), ((LocalMedia) this.view).cN());
                                        return;
                                    } else {
                                        selectorActivity.Qu(singleList);
                                        return;
                                    }
                                } else {
                                    // From here on, the item is read from the adapter data at
                                    // index, not taken from the clicked object.
                                    List data = selectorActivity.KW.getData();
                                    LocalMedia item = (LocalMedia) data.get(index);
                                    String itemMimeType = item.cN();
                                    Bundle bundle = new Bundle();
                                    ArrayList<LocalMedia> resultList = new ArrayList<>();
                                    if (TextFormatter.matchesPrimaryKind(itemMimeType)) {
                                        PictureSelectionConfig videoConfig = selectorActivity.u;
                                        // Video opens in the player unless the selector is in
                                        // single-select mode without video preview; in that case
                                        // it is returned as the result.
                                        if (videoConfig.selectionMode != 1 || videoConfig.enPreviewVideo) {
                                            UiStyle uiStyle = PictureSelectionConfig.uiStyle;
                                            // Undo the character shift applied to the literal
                                            char[] chars = new char[8];
                                            // The bundle key is rebuilt with the same 37-place
                                            // unshift.
                                            for (int j = 0; j < 8; j++) {
                                                int ch = "qihmeOi}".charAt(j);
                                                if (ch <= 127 && ch >= 33) {
                                                    ch -= 37;
                                                    int shifted = ch % 94;
                                                    if (shifted < 0) {
                                                        shifted += 94;
                                                    }
                                                    ch = shifted + 33;
                                                }
                                                chars[j] = (char) ch;
                                            }
                                            bundle.putParcelable(new String(chars), item);
                                            ChatViewHelper.openVideoPlayer(selectorActivity, bundle);
                                            return;
                                        }
                                        resultList.add(item);
                                        selectorActivity.N1(resultList);
                                        return;
                                    } else if (TextFormatter.matchesSecondary(itemMimeType)) {
                                        // In single-select mode, audio is returned directly;
                                        // otherwise a player dialog is built for it.
                                        if (selectorActivity.u.selectionMode == 1) {
                                            resultList.add(item);
                                            selectorActivity.N1(resultList);
                                            return;
                                        }
                                        String mediaPath = item.kg();
                                        // No dialog is built once the selector activity is
                                        // finishing.
                                        if (!selectorActivity.isFinishing()) {
                                            PictureCustomDialog previewDialog = new PictureCustomDialog(selectorActivity, R.layout.pti);
                                            // The dialog and its views are stored in fields of the
                                            // activity, which its other handlers then read.
                                            selectorActivity.LH = previewDialog;
                                            if (previewDialog.getWindow() != null) {
                                                selectorActivity.LH.getWindow().setWindowAnimations(R.style.t3n);
                                            }
                                            selectorActivity.Ev = (TextView) selectorActivity.LH.findViewById(R.id.o6m);
                                            selectorActivity.DL = (TextView) selectorActivity.LH.findViewById(R.id.o6j);
                                            selectorActivity.Os = (SeekBar) selectorActivity.LH.findViewById(R.id.lvx);
                                            selectorActivity.FG = (TextView) selectorActivity.LH.findViewById(R.id.o6p);
                                            selectorActivity.Bh = (TextView) selectorActivity.LH.findViewById(R.id.iwb);
                                            selectorActivity.Ge = (TextView) selectorActivity.LH.findViewById(R.id.iwc);
                                            selectorActivity.Ax = (TextView) selectorActivity.LH.findViewById(R.id.iwh);
                                            Handler handler = selectorActivity.kJ;
                                            if (handler != null) {
                                                // Posted with a 30 ms delay after the views are
                                                // looked up; skipped when kJ is null.
                                                handler.postDelayed(new androidx.appcompat.app.kg_2(5, selectorActivity, mediaPath), 30L);
                                            }
                                            // The three buttons each get their own bD listener,
                                            // all built with the same media path.
                                            selectorActivity.Bh.setOnClickListener(selectorActivity.new bD(mediaPath));
                                            selectorActivity.Ge.setOnClickListener(selectorActivity.new bD(mediaPath));
                                            selectorActivity.Ax.setOnClickListener(selectorActivity.new bD(mediaPath));
                                            selectorActivity.Os.setOnSeekBarChangeListener(new SeekChangeListener(selectorActivity));
                                            selectorActivity.LH.setOnDismissListener(new DismissHandler(selectorActivity, mediaPath));
                                            Handler postHandler = selectorActivity.kJ;
                                            if (postHandler != null) {
                                                // Yq is posted with no delay, after the listeners
                                                // are attached; nothing is posted when kJ is null.
                                                postHandler.post(selectorActivity.Yq);
                                            }
                                            selectorActivity.LH.show();
                                            return;
                                        }
                                        return;
                                    } else {
                                        // Any other kind opens the image preview: the whole data
                                        // list is cached in SelectionCache, and the bundle carries
                                        // the current selection, the index and the selector state.
                                        UiStyle uiStyle = PictureSelectionConfig.uiStyle;
                                        List<LocalMedia> mediaList = selectorActivity.KW.al();
                                        // A new ArrayList is built, so later changes to the data
                                        // list leave the cached list's order and size as they are.
                                        SelectionCache.getInstance().previewMediaData = new ArrayList<>(data);
                                        bundle.putParcelableArrayList(StringTable.decodeString("wipigxPmwx"), (ArrayList) mediaList);
                                        bundle.putInt(StringTable.decodeString("tswmxmsr"), index);
                                        bundle.putBoolean(StringTable.decodeString("mwSvmkmrep"), selectorActivity.u.isCheckOriginalImage);
                                        bundle.putBoolean(StringTable.decodeString("mwWls{Geqive"), selectorActivity.KW.aK_4);
                                        bundle.putLong(StringTable.decodeString("fygoixcmh"), TextFormatter.toLongSafe(selectorActivity.xK.getTag(R.id.o8a)));
                                        bundle.putInt(StringTable.decodeString("teki"), selectorActivity.m3);
                                        bundle.putParcelable(StringTable.decodeString("TmgxyviWipigxsvGsrjmk"), selectorActivity.u);
                                        bundle.putInt(StringTable.decodeString("gsyrx"), TextFormatter.toIntSafe(selectorActivity.xK.getTag(R.id.oas)));
                                        bundle.putString(StringTable.decodeString("gyvvirxHmvigxsv}"), selectorActivity.xK.getText().toString());
                                        PictureSelectionConfig previewConfig = selectorActivity.u;
                                        // The request code is 69 in single-select mode and 609
                                        // otherwise.
                                        ChatViewHelper.openPreview(selectorActivity, previewConfig.isWeChatStyle, bundle, previewConfig.selectionMode == 1 ? 69 : 609);
                                        return;
                                    }
                                }
                            } else {
                                // Items that do not qualify for preview go to the adapter's own
                                // click handling.
                                pictureAdapter.onItemClick(itemHolder, (LocalMedia) this.view);
                                return;
                            }
                        }
                        return;
                    }
                    // Reached only when a non-empty original path names no existing file.
                    ToastHelper.show(adapterContext, TextFormatter.getLabelFor(adapterContext, this.path));
                    return;
                }
                return;
        }
    }
}

/*
 * Gathers unrelated single-method callbacks into one class: each instance holds a target object t
 * and a type code, and each callback casts t to the one class it expects and then works on it.
 * Only the swipe-refresh handler reads type, choosing the game wall for 6 and the live wall for
 * every other value. The banner, refresh, menu and picture-result handlers hold the real logic:
 * they build analytics events, reload pages, run debug menu actions, or turn a returned Uri into a
 * LocalMedia entry. The network, cache-progress and task-continuation callbacks pass t and their
 * arguments straight to a static helper. The menu and picture handlers rethrow any Throwable
 * unchanged through sneakyThrow.
 */
package app.tasks2;

import app.activation.CoroutineHelper;
import logging.Logger;
import app.activity.ToastUtils;
import app.activityresult.ResultCallback;
import app.adapter.ItemListAdapter;
import app.avatar2.DebugLogAction;
import app.avatar2.HomeViewModel;
import app.avatar2.LoggerInitializer;
import app.collections.ListJoiner;
import app.core2.AppConfigResolver;
import kotlinx.coroutines.GlobalScope;
import app.di.FlagHelpers;
import app.diag.MatchType;
import app.dialog7.PictureSelectorUtils;
import kotlin.io.CloseableKt;
import app.event2.BaseResourceModel;
import app.event2.FlowResourceModel;
import app.game.ListAppender;
import app.guide.ChatLinkOpener;
import kotlin.Result;
import kotlin.Unit;
import app.list.DidWhiteListApi;
import app.list.ListItem;
import app.ui.media.MediaPickerActivity;
import app.live.room.ui.LiveRoomActivity;
import app.live.room.ui.MediaPreviewActivity;
import app.live.room3.HourRankFragment;
import app.banner2.LiveWallFragment2;
import app.math.IntClamp;
import app.media.MimeTypeResolver;
import app.net5.GsonFactory;
import app.offline.GarveFenHelper;
import app.picture.MediaSizeHelper;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.platform.view.LiveUtils;
import app.report2.ReportSender;
import app.scanner.MediaScanner;
import app.strings.StringTable;
import app.textutil.StringHelpers;
import app.transform.ClampedTransform;
import app.transform.DoubleTransform;
import app.user.UserRepository;
import app.util.AppUtils;
import app.utils.CoroutineLauncher;
import analytics.AnalyticsTracker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.fragment.game.GameWallFragment;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.network.d;
import com.netease.nimlib.push.a_2;
import com.netease.nimlib.push.net.lbs.b;
import com.youth.banner.listener.OnBannerListener;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each instance serves one callback role. A call whose cast does not fit t fails with
 * ClassCastException, so whoever creates the instance must pair t with the interface it hands the
 * instance out as.
 */
public final class CallbackAdapter implements androidx.concurrent.futures.aK.bD, DoubleTransform, ItemListAdapter.ChildClickCallback, OnBannerListener, CacheWriter.ProgressListener, Continuation, SwipeRefreshLayout.eI, ItemListAdapter.ItemActionCallback, ResultCallback, d {
    /**
     * Target of every callback; its runtime class decides which methods can run without a cast
     * failure.
     */
    public final Object t;
    /**
     * Read only by al, where 6 selects the game-wall branch and any other value selects the
     * live-wall branch.
     */
    public final int type;

    /**
     * Stores both values unchanged; nothing here checks that type matches t's class.
     */
    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.t = obj;
    }

    /**
     * Opens the media preview for banner i of a live room. It builds preview data from the
     * banners, logs a tracking event for the tapped banner if the adapter has one, then starts
     * MediaPreviewActivity at index i.
     */
    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int i) {
        LiveRoomActivity liveRoomActivity = (LiveRoomActivity) this.t;
        ContentData contentData = (ContentData) obj;
        int i2 = LiveRoomActivity.initialTab;
        // Conversion stops at the first banner whose toPreviewMediaData throws, after logging it.
        // The list can then be shorter than the adapter's items.
        ArrayList arrayList = new ArrayList();
        Iterator<ContentData> it = liveRoomActivity.getBannerAdapter().getItems().iterator();
        while (it.hasNext()) {
            try {
                arrayList.add(it.next().toPreviewMediaData());
            } catch (Exception e) {
                String tag = StringTable.decode("|lw1psk");
                StringHelpers.appendAndLog("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
                break;
            }
        }
        String mediaType;
        // An index past the converted list, or an empty list, gives an empty media type instead of
        // a lookup. For example, with 3 converted items and i = 3 the else branch runs.
        if (i < arrayList.size() && arrayList.size() > 0) {
            mediaType = ((PreviewMediaData) arrayList.get(i)).getMediaType();
        } else {
            char[] cArr = new char[0];
            mediaType = new String(cArr);
        }
        // When getOrNull yields null, no tracking event is built, but the preview below still
        // opens.
        ContentData bannerItem = (ContentData) ListJoiner.getOrNull(i, liveRoomActivity.getBannerAdapter().getItems());
        if (bannerItem != null) {
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decode("ywivctvscepfyqctvizmi{"));
            LiveUtils.putEncodedPair(analyticsTracker, StringTable.decode("xevkixcymh"), liveRoomActivity.targetUid, "epfyqcx}ti", mediaType);
            String position = ListAppender.putParam("tvsjmpi", analyticsTracker, StringTable.decode("jvsq"), "mxiqcmh");
            ArrayList<ContentAttach> attachment = bannerItem.getAttachment();
            ContentAttach contentAttach;
            String resourceId;
            // Only the first attachment's resource id is reported. A null list, a null first
            // element or a null id each fall back to StringTable.decode of an empty literal.
            if (attachment == null || (contentAttach = attachment.get(0)) == null
                    || (resourceId = contentAttach.getResourceId()) == null) {
                resourceId = StringTable.decode("");
            }
            analyticsTracker.putParam(position, resourceId);
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        }
        int defaultZero = MediaPreviewActivity.DEFAULT_ZERO;
        Integer valueOf2 = Integer.valueOf(i);
        String targetUid = liveRoomActivity.targetUid;
        UserProperties userProperties = liveRoomActivity.userInfo;
        // Stays null when the room has no user info, so the preview receives null rather than
        // false.
        Boolean valueOf = userProperties != null ? Boolean.valueOf(userProperties.getCanExperienceCall()) : null;
        UserInfo userInfo;
        // True only when the helper reports an interviewee and the room's user info exists and has
        // a relation; short-circuiting skips reading userInfo otherwise.
        boolean z2 = GarveFenHelper.isInterviewee() && (userInfo = liveRoomActivity.userInfo) != null && userInfo.hasRelation();
        // decode the obfuscated literal
        char[] cArr2 = new char[12];
        // Each char with code 33 to 127 moves down 37 places within the 94-code printable range;
        // other chars pass unchanged. Java's % keeps the sign of its left operand, so a code of 35
        // gives -2, which the correction lifts to 92 and then maps to 125 instead of a control
        // char.
        for (int i3 = 0; i3 < 12; i3++) {
            int charAt = "jvsqctvsjmpi".charAt(i3);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr2[i3] = (char) charAt;
        }
        // The preview receives the whole converted list together with the tapped index, not a
        // single item.
        MediaPreviewActivity.Companion.start(liveRoomActivity, valueOf2, arrayList, false, targetUid, valueOf, z2, new String(cArr2), 24);
    }

    /**
     * Pull-to-refresh handler: sends a refresh report, then reloads the fragment that type
     * selects.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.eI
    public final void al() {
        switch (this.type) {
            case 6: {
                GameWallFragment gameWallFragment = (GameWallFragment) this.t;
                GameWallFragment.Companion companion = GameWallFragment.COMPANION;
                // decode the obfuscated literal
                char[] cArr = new char[5];
                // Same 37-place printable shift as in OnBannerClick, producing the report name.
                for (int i = 0; i < 5; i++) {
                    int charAt = "jviwl".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                // Only the report name carries data here; every optional field is passed as null.
                ReportSender.sendOptionalReport(new String(cArr), null, null, null, null, null, null, null, null, null, null, null, 16382);
                gameWallFragment.refresh(true);
                gameWallFragment.loadData();
                return;
            }
            default: {
                // Reached for every type other than 6, so t must be a LiveWallFragment2 whenever
                // such an instance serves as a refresh listener.
                LiveWallFragment2 liveWallFragment2 = (LiveWallFragment2) this.t;
                int i3 = LiveWallFragment2.INDEX_ZERO;
                // decode the obfuscated literal
                char[] cArr3 = new char[5];
                for (int i4 = 0; i4 < 5; i4++) {
                    int charAt = "jviwl".charAt(i4);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr3[i4] = (char) charAt;
                }
                // Unlike the game-wall branch, this report also carries the fragment's source tag
                // as its eleventh argument.
                ReportSender.sendOptionalReport(new String(cArr3), null, null, null, null, null, null, null, null, null, liveWallFragment2.getSourceTag(), null, 12286);
                liveWallFragment2.loadPage(true);
                return;
            }
        }
    }

    /**
     * Bounds the input with IntClamp.coerceIn using the wrapped transform's min and max, then
     * applies its inner transform to that bounded value.
     */
    @Override // app.transform.DoubleTransform
    public final double transform(double d) {
        ClampedTransform clampedTransform = (ClampedTransform) this.t;
        return clampedTransform.inner.transform(IntClamp.coerceIn(d, clampedTransform.min, clampedTransform.max));
    }

    /**
     * Stores g into the surface's al field while holding the monitor of u, so threads
     * synchronizing on u see the write. The returned string, built from the surface's toString,
     * serves as a label.
     */
    @Override // androidx.concurrent.futures.aK.bD
    public final Object dx(androidx.concurrent.futures.aK.g gVar) {
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.t;
        synchronized (deferrableSurface.u) {
            deferrableSurface.al = gVar;
        }
        return "DeferrableSurface-termination(" + deferrableSurface + ")";
    }

    /**
     * Reacts only to taps on the avatar view; taps on the row's other children are ignored.
     */
    @Override // app.adapter.ItemListAdapter.ChildClickCallback
    public final void onItemChildClick(ItemListAdapter adapter, View view, int i) {
        HourRankFragment hourRankFragment = (HourRankFragment) this.t;
        int i2 = HourRankFragment.INITIAL_INDEX;
        if (view.getId() == R.id.ivAvatar) {
            // A position outside the adapter's items, or an item of another type, yields null, so
            // no click is forwarded.
            Object item = ListJoiner.getOrNull(i, adapter.items);
            RankItemInfo rankItemInfo = item instanceof RankItemInfo ? (RankItemInfo) item : null;
            if (rankItemInfo != null) {
                hourRankFragment.onRankItemClick(rankItemInfo);
            }
        }
    }

    /**
     * Runs the debug menu entry at position i according to its mode. Any Throwable, checked ones
     * included, leaves through sneakyThrow unchanged.
     */
    @Override // app.adapter.ItemListAdapter.ItemActionCallback
    public final void onItemChildAction(ItemListAdapter adapter, View view, int i) {
        try {
            MediaPickerActivity mediaPickerActivity = (MediaPickerActivity) this.t;
            // get(i) throws for a position outside menuItems, and the outer catch rethrows that
            // failure.
            ListItem listItem = mediaPickerActivity.menuItems.get(i);
            Logger.INSTANCE.d(StringTable.decode("hu1HexmrkYtEgxmzmx}"), StringTable.decode("pefMxiqFierA") + listItem + StringTable.decode("0tswmxmsrA") + i);
            // Modes 0 and 1 open the media picker with true and false; modes 6 and 7 do nothing;
            // an unknown mode shows a toast.
            switch (listItem.mode) {
                case 0:
                    mediaPickerActivity.launchMediaPicker(true);
                    break;
                case 1:
                    mediaPickerActivity.launchMediaPicker(false);
                    break;
                case 2:
                    ToastUtils.showShortToast(StringTable.decode("ger rsx stivexi mx"));
                    break;
                case 3: {
                    HomeViewModel homeViewModel = mediaPickerActivity.viewModel;
                    String fg = AppConfigResolver.getConfig().getId();
                    // Builds a flow for the white-list query keyed by the configured id. The
                    // result and error handlers are registered before collectWith is called.
                    FlowResourceModel wrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(DidWhiteListApi.class, true, true).query(fg));
                    wrapFlow.resultSlot.put(null, DebugLogAction.INSTANCE);
                    wrapFlow.errorSlot.put(null, LoggerInitializer.INSTANCE);
                    BaseResourceModel.collectWith(wrapFlow, androidx.lifecycle.Qu_2.u(homeViewModel));
                    break;
                }
                case 4: {
                    EditText editText = (EditText) view.findViewById(R.id.fyk);
                    Editable text;
                    String obj;
                    if (editText == null || (text = editText.getText()) == null || (obj = text.toString()) == null) {
                        obj = StringTable.decode("");
                    }
                    // The link opens and the toast shows before the emptiness check, so an empty
                    // field still reaches the opener before the exception.
                    ChatLinkOpener.INSTANCE.open(mediaPickerActivity, obj);
                    ToastUtils.showShortToast(StringTable.decode("stir ").concat(obj));
                    // Empty text ends in a RuntimeException whose message carries the current time
                    // in milliseconds; it is logged first under the same tag as the menu log.
                    if (TextUtils.isEmpty(obj)) {
                        String message = StringTable.decode("rs yvp0gvewl ") + System.currentTimeMillis();
                        String tag = StringTable.decode("hu1HexmrkYtEgxmzmx}");
                        Logger.error(tag, message);
                        throw new RuntimeException(message);
                    }
                    break;
                }
                case 5: {
                    EditText editText2 = (EditText) view.findViewById(R.id.fyk);
                    Editable text2;
                    String obj2;
                    if (editText2 == null || (text2 = editText2.getText()) == null || (obj2 = text2.toString()) == null) {
                        obj2 = StringTable.decode("");
                    }
                    // When shouldShowPrompt returns false, only a toast appears and nothing is
                    // launched.
                    if (!UserRepository.shouldShowPrompt()) {
                        ToastUtils.showShortToast(StringTable.decode("tpiewi pskmr"));
                        break;
                    }
                    ToastUtils.showShortToast(StringTable.decode("stir tvsjmpi ").concat(obj2));
                    // Launches with the field text and MatchType.Debug; the three remaining
                    // arguments are null.
                    CoroutineHelper.launchWithContext(mediaPickerActivity, obj2, MatchType.Debug, null, null, null);
                    break;
                }
                case 6:
                case 7:
                    break;
                case 8: {
                    EditText editText3 = (EditText) view.findViewById(R.id.fyk);
                    if (editText3 != null) {
                        Editable text3 = editText3.getText();
                        if (text3 != null && text3.toString() != null) {
                            break;
                        }
                    }
                    StringTable.decode("");
                    break;
                }
                case 9:
                    // This checked exception is caught by the method's own catch and rethrown
                    // unchanged through sneakyThrow, though the method declares no throws clause.
                    throw new Exception(StringTable.decode("Xiwx gvewl%"));
                case 10:
                    // Runs on GlobalScope rather than on the view model's scope that mode 3
                    // uses.
                    CoroutineLauncher.launch(GlobalScope.INSTANCE, new MediaPickerActivity.DelayedTaskCoroutine(2, null));
                    break;
                default:
                    ToastUtils.showShortToast(StringTable.decode("rs egxmsr0tpiewi hijmri mx"));
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows the same Throwable object, not a wrapper, so callers see the original type
            // and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.netease.nimlib.network.d
    public final void onNetworkCheckResult(boolean z) {
        a_2.u((b) this.t, z);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public final void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.u((ProgressiveDownloader) this.t, j, j2, j3);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FirebaseRemoteConfig.hW((FirebaseRemoteConfig) this.t, task);
    }

    /**
     * Handles a returned Uri. A null Uri cancels the selection; otherwise the Uri becomes a
     * LocalMedia entry added to the activity's list Wo.
     */
    @Override // app.activityresult.ResultCallback
    public final void onResult(Object obj) {
        try {
            PictureSelectorActivity pictureSelectorActivity = (PictureSelectorActivity) this.t;
            Uri uri = (Uri) obj;
            int i = PictureSelectorActivity.Xx;
            if (uri != null) {
                Logger logger = Logger.INSTANCE;
                // decode the obfuscated literal
                char[] tagChars = new char[7];
                // Same 37-place printable shift as the other literals, producing the log tag.
                for (int i1 = 0; i1 < 7; i1++) {
                    int charAt = "|lw1psk".charAt(i1);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    tagChars[i1] = (char) charAt;
                }
                logger.d(new String(tagChars), uri.toString());
                boolean z;
                // The MIME check runs only in chooseMode 0; in any other mode z stays false.
                if (pictureSelectorActivity.u.chooseMode == 0) {
                    ContentResolver contentResolver = pictureSelectorActivity.getContentResolver();
                    String scheme = uri.getScheme();
                    String type;
                    // the hash codes pick the scheme branch before comparing the decoded scheme name
                    if (scheme != null) {
                        // The hash comparison picks a branch cheaply, and the decoded-name
                        // comparison then confirms it, since different strings can share a hash
                        // code.
                        int hashCode = scheme.hashCode();
                        if (hashCode != 3143036) {
                            if (hashCode == 951530617) {
                                char[] schemeChars = new char[7];
                                for (int i2 = 0; i2 < 7; i2++) {
                                    int charAt = "gsrxirx".charAt(i2);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    schemeChars[i2] = (char) charAt;
                                }
                                // Only this path asks the ContentResolver for the type, falling
                                // back to MimeTypeResolver when the resolver returns null. Every
                                // other path derives the type from the Uri alone.
                                if (androidx.appcompat.widget.N1_2.fg(schemeChars, scheme)) {
                                    type = contentResolver.getType(uri);
                                    if (type == null) {
                                        type = MimeTypeResolver.fromUri(uri);
                                    }
                                } else {
                                    type = MimeTypeResolver.fromUri(uri);
                                }
                            } else {
                                type = MimeTypeResolver.fromUri(uri);
                            }
                        } else {
                            char[] schemeChars = new char[4];
                            for (int i2 = 0; i2 < 4; i2++) {
                                int charAt = "jmpi".charAt(i2);
                                if (charAt <= 127 && charAt >= 33) {
                                    charAt -= 37;
                                    int shifted = charAt % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    charAt = shifted + 33;
                                }
                                schemeChars[i2] = (char) charAt;
                            }
                            // Both outcomes of this comparison call MimeTypeResolver.fromUri, so
                            // this branch yields the same type as a scheme that matches no hash.
                            if (androidx.appcompat.widget.N1_2.fg(schemeChars, scheme)) {
                                type = MimeTypeResolver.fromUri(uri);
                            } else {
                                type = MimeTypeResolver.fromUri(uri);
                            }
                        }
                    } else {
                        // A Uri without a scheme also falls back to fromUri.
                        type = MimeTypeResolver.fromUri(uri);
                    }
                    char[] typeChars = new char[6];
                    for (int i2 = 0; i2 < 6; i2++) {
                        int charAt = "zmhis3".charAt(i2);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        typeChars[i2] = (char) charAt;
                    }
                    // z is true when StringHelpers.matches accepts the resolved type against the
                    // decoded six-char literal.
                    z = StringHelpers.matches(typeChars, type);
                } else {
                    z = false;
                }
                int chooseMode = pictureSelectorActivity.u.chooseMode;
                ArrayList<LocalMedia> arrayList = pictureSelectorActivity.Wo;
                // The local-media lookup is used unless chooseMode is 2 or z is true; those two
                // cases take the cursor path below instead.
                if (chooseMode != 2 && !z) {
                    LocalMedia queryLocalMedia = PictureSelectorUtils.queryLocalMedia(pictureSelectorActivity, uri);
                    if (queryLocalMedia != null) {
                        PictureSelectionConfig config = pictureSelectorActivity.u;
                        MediaSizeHelper.adjustSize(pictureSelectorActivity, queryLocalMedia, config.isAndroidQChangeWH, config.isAndroidQChangeVideoWH, null);
                        arrayList.add(queryLocalMedia);
                        // This path adds the item to Wo and scans the file, but unlike the cursor
                        // path it does not call N1.
                        MediaScanner.scanFile(pictureSelectorActivity, uri.toString(), queryLocalMedia.cN());
                    }
                } else {
                    Object grantResult;
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, granted to this app's
                        // own package. A failure is only logged, and the query below still runs.
                        pictureSelectorActivity.grantUriPermission(pictureSelectorActivity.getPackageName(), uri, 1);
                        grantResult = Unit.INSTANCE;
                    } catch (Throwable e) {
                        grantResult = new Result.Failure(e);
                    }
                    if (grantResult instanceof Result.Failure) {
                        Logger.error(StringTable.decode("OsxpmrLiptiv"), StringTable.decode("kixZmhisMrjs tivqmwwmsr ivvsv"));
                    }
                    // Six columns are requested; getColumnIndexOrThrow looks the same names up
                    // again, so a column missing from the result throws inside the row loop.
                    String[] projection = {StringTable.decode("chexe"), StringTable.decode("qmqicx}ti"), StringTable.decode("hyvexmsr"),
                            StringTable.decode("cwm~i"), StringTable.decode("{mhxl"), StringTable.decode("limklx")};
                    LocalMedia localMedia = new LocalMedia();
                    // only the first readable row fills the media; any failure leaves it unset
                    boolean found = false;
                    try {
                        Cursor cursor = pictureSelectorActivity.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            Closeable closeable = cursor;
                            try {
                                // A row that throws while being read is logged and the next row is
                                // tried; the first fully read row sets found and ends the loop.
                                while (cursor.moveToNext()) {
                                    try {
                                        String string = cursor.getString(cursor.getColumnIndexOrThrow(StringTable.decode("chexe")));
                                        String string1 = cursor.getString(cursor.getColumnIndexOrThrow(StringTable.decode("qmqicx}ti")));
                                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(StringTable.decode("hyvexmsr")));
                                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(StringTable.decode("cwm~i")));
                                        int width = cursor.getInt(cursor.getColumnIndexOrThrow(StringTable.decode("{mhxl")));
                                        int height = cursor.getInt(cursor.getColumnIndexOrThrow(StringTable.decode("limklx")));
                                        localMedia.Ax(uri.toString());
                                        localMedia.Ev(string);
                                        localMedia.uZ(string1);
                                        localMedia.wz(duration);
                                        localMedia.FG(size);
                                        localMedia.setWidth(width);
                                        localMedia.setHeight(height);
                                        found = true;
                                        break;
                                    } catch (Exception e) {
                                        char[] rowTagChars = new char[7];
                                        for (int i2 = 0; i2 < 7; i2++) {
                                            int charAt = "|lw1psk".charAt(i2);
                                            if (charAt <= 127 && charAt >= 33) {
                                                charAt -= 37;
                                                int shifted = charAt % 94;
                                                if (shifted < 0) {
                                                    shifted += 94;
                                                }
                                                charAt = shifted + 33;
                                            }
                                            rowTagChars[i2] = (char) charAt;
                                        }
                                        Logger.error(new String(rowTagChars), e.toString());
                                    }
                                }
                            } catch (Throwable failure) {
                                // On any failure the cursor is closed with that failure, so an
                                // error from closing is attached to it instead of replacing it.
                                // The failure is then rethrown, and an Exception reaches the catch
                                // below.
                                CloseableKt.closeFinally(closeable, failure);
                                throw failure;
                            }
                            // A normal exit closes the cursor with no pending failure.
                            CloseableKt.closeFinally(closeable, null);
                        }
                    } catch (Exception e) {
                        // Any Exception from the query, the loop or closing the cursor resets
                        // found, so partial data is dropped even after a row was read.
                        found = false;
                        char[] queryTagChars = new char[7];
                        for (int i2 = 0; i2 < 7; i2++) {
                            int charAt = "|lw1psk".charAt(i2);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            queryTagChars[i2] = (char) charAt;
                        }
                        Logger.error(new String(queryTagChars), e.toString());
                    }
                    // Without a fully read row, localMedia becomes null and nothing is added or
                    // selected.
                    if (!found) {
                        localMedia = null;
                    }
                    if (localMedia != null) {
                        arrayList.add(localMedia);
                        ArrayList<LocalMedia> selected = new ArrayList<>();
                        selected.add(localMedia);
                        // N1 receives a fresh one-item list, separate from Wo.
                        pictureSelectorActivity.N1(selected);
                    }
                }
            } else {
                // On a null Uri the static listener, if one is set, gets onCancel before Le runs
                // on the activity.
                OnResultCallbackListener pictureListener = PictureSelectionConfig.listener;
                if (pictureListener != null) {
                    pictureListener.onCancel();
                }
                pictureSelectorActivity.Le();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original throwable is thrown as
     * is. Callers infer T as RuntimeException, which lets checked exceptions escape without a
     * throws clause. The method never returns; its return type only lets callers write throw
     * sneakyThrow(x) so that statement ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

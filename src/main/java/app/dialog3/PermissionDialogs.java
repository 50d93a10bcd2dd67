/*
 * Permission helpers plus three bottom-sheet dialogs built on the same layout. The static checks
 * query PermissionRequester against the application instance. setupPermissionList fills the
 * dialog's grid with one entry per permission and its current grant state. Each show method
 * inflates the layout, turns off outside-touch cancel, fills the grid, attaches a confirm listener
 * carrying request codes, locks the dialog when hasVipAccess holds, wires the close button and
 * shows the dialog. openAppSettings opens the app's settings screen for a result.
 */
package app.dialog3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.syradex.lib.images.LayoutInflaters;

import app.account.ItemClickDispatcher;
import app.activity.AppResources;
import common.DialogFactory;
import app.click.DismissClickListener;
import androidx.core.app.ActivityCompat;
import app.decoration.GridItemDecoration;
import app.feed.PageRange;
import app.feed.PayItemAdapter;
import app.listener.CallClickHandler;
import app.offline.GarveFenHelper;
import app.permission.PermissionRequester;
import app.strings.ReviewConfig;
import app.ui5.FullBleedDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionDialogs {
  /**
   * Both permissions must be granted, and && stops at the first missing one. When
   * DatingApplication.instance is unset, null is passed as the context.
   */
  public static final boolean hasCorePermissions() {
    DatingApplication datingApplication = DatingApplication.instance;
    return PermissionRequester.hasPermissions(
            datingApplication == null ? null : datingApplication, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE")) &&
            PermissionRequester.hasPermissions(
                    datingApplication == null ? null : datingApplication,
                    ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
  }

  /**
   * Passes a copy of the array as the varargs, so the caller's own array is not handed on.
   */
  public static final boolean hasAllPermissions(String[] permissions) {
    DatingApplication datingApplication = DatingApplication.instance;
    return PermissionRequester.hasPermissions(
            datingApplication == null ? null : datingApplication,
            Arrays.copyOf(permissions, permissions.length));
  }

  public static final void setupPermissionList(Activity activity, View dialogView) {
    RecyclerView list = (RecyclerView) dialogView.findViewById(R.id.ial);
    // Three columns, with an 8 dp gap converted to pixels for the item decoration.
    list.setLayoutManager(new GridLayoutManager(activity, 3));
    list.addItemDecoration(
            new GridItemDecoration(
                    3,
                    (int) AppUtils.dpToPx(8f),
                    false));
    PayItemAdapter adapter = new PayItemAdapter();
    list.setAdapter(adapter);
    // Each entry holds a label, an icon and whether the permission is granted right now. The grid
    // is a snapshot and is not refreshed by this method.
    ArrayList data = new ArrayList<>();
    data.add(
            new PageRange(
                    R.string.s7h,
                    R.mipmap.mbq,
                    PermissionRequester.hasPermissions(
                            activity, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"))));
    data.add(
            new PageRange(
                    R.string.szy,
                    R.mipmap.mbx,
                    PermissionRequester.hasPermissions(
                            activity, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI"))));
    data.add(
            new PageRange(
                    R.string.soo,
                    R.mipmap.mbu,
                    PermissionRequester.hasPermissions(
                            activity, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))));
    // The two checks below test the same predicate with opposite sense, so exactly one adds its
    // entry. Below API 33 the storage row is added, and from API 33 on the other permission row,
    // giving four entries in total.
    if (!app.fragment.AppUtils.isApi33OrAbove()) {
      data.add(
              new PageRange(
                      R.string.n_v,
                      R.mipmap.mbs,
                      app.fragment.AppUtils.hasStoragePermissions(activity)));
    }
    if (app.fragment.AppUtils.isApi33OrAbove()) {
      data.add(
              new PageRange(
                      R.string.sy6,
                      R.mipmap.mbr,
                      PermissionRequester.hasPermissions(
                              activity, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2TSWXcRSXMJMGEXMSRW"))));
    }
    adapter.setNewData(data);
  }

  public static final boolean isAndroid12OrLater() {
    // API level 31 is Android 12.
    return Build.VERSION.SDK_INT >= 31;
  }

  /**
   * True when either GarveFenHelper check holds. The dialogs below then cannot be
   * cancelled, and their close button is hidden.
   */
  public static final boolean hasVipAccess() {
    return GarveFenHelper.isInterviewee() || GarveFenHelper.isInternalOrInterviewee();
  }

  public static FullBleedDialog showPermissionDialog(Activity activity) {
    View view = LayoutInflaters.from(activity).inflate(R.layout.oj2, null);
    FullBleedDialog dialog = DialogFactory.showBottomDialog(activity, view, true, 24);
    // Touching outside never closes the dialog; the back action still can, unless hasVipAccess
    // locks it below.
    dialog.setCanceledOnTouchOutside(false);
    ImageView closeBtn = (ImageView) view.findViewById(R.id.leq);
    TextView permDialogConfirm = (TextView) view.findViewById(R.id.iwm);
    setupPermissionList(activity, view);
    // 1366 and 1367 are the same values that showPermissionRequestDialog derives from its flags,
    // and 1367 is also the code used by openAppSettingsForResult, so a result handler can match
    // them.
    permDialogConfirm.setOnClickListener(
            new PermissionClickListener(activity, view, 1366, 1367, dialog));
    if (hasVipAccess()) {
      dialog.setCancelable(false);
      // 8 is View.GONE, so the hidden close button also takes no layout space.
      closeBtn.setVisibility(8);
    }
    closeBtn.setOnClickListener(new ItemClickDispatcher(dialog, 3));
    dialog.show();
    return dialog;
  }

  /**
   * A granted permission never yields true, whatever ActivityCompat says.
   */
  public static final boolean shouldShowRationale(Activity activity, String permission) {
    return !PermissionRequester.hasPermissions(activity, permission) &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  public static final FullBleedDialog showPermissionDialogWithTitle(int requestCode, Activity activity, String permission) {
    View view = LayoutInflaters.from(activity).inflate(R.layout.oj2, null);
    FullBleedDialog dialog = DialogFactory.showBottomDialog(activity, view, true, 24);
    dialog.setCanceledOnTouchOutside(false);
    ImageView closeBtn = (ImageView) view.findViewById(R.id.leq);
    setupPermissionList(activity, view);
    TextView permDialogConfirm = (TextView) view.findViewById(R.id.iwm);
    // Title, note and confirm text are replaced with alternative strings unless some entry equals
    // 62 while isInterviewee holds.
    int[] countryCodes = new int[]{7, 8, 9};
    boolean countryMatched = false;
    for (int i = 0; i < 3; i++) {
      if (62 == countryCodes[i] && GarveFenHelper.isInterviewee()) {
        countryMatched = true;
        break;
      }
    }
    if (!countryMatched) {
      TextView permDialogTitle = (TextView) view.findViewById(R.id.i1o);
      TextView permDialogNote = (TextView) view.findViewById(R.id.ijy);
      permDialogTitle.setText(AppResources.getStringById(R.string.npq));
      permDialogNote.setText(AppResources.getStringById(R.string.s8f));
      permDialogConfirm.setText(AppResources.getStringById(R.string.s3q));
    }
    permDialogConfirm.setOnClickListener(
            new MediaClickListener(activity, permission, view, requestCode, dialog));
    if (hasVipAccess()) {
      dialog.setCancelable(false);
      closeBtn.setVisibility(8);
    }
    closeBtn.setOnClickListener(new CallClickHandler(dialog, 3));
    dialog.show();
    return dialog;
  }

  public static final void openAppSettings(Activity activity, int requestCode) {
    try {
      // The intent action and the Uri scheme come from decoded strings; the Uri pairs that scheme
      // with this app's package name and has no fragment.
      Intent intent = new Intent(ReviewConfig.decodeString("erhvsmh2wixxmrkw2ETTPMGEXMSRcHIXEMPWcWIXXMRKW"));
      Uri uri = Uri.fromParts(ReviewConfig.decodeString("tegoeki"), activity.getPackageName(), null);
      intent.setData(
              uri);
      // The result returns to the activity under requestCode; if no activity handles the intent,
      // the catch below drops it and no result arrives.
      activity.startActivityForResult(intent, requestCode);
    } catch (ActivityNotFoundException e) {
      // No settings screen to open
    }
  }

  public static FullBleedDialog showPermissionRequestDialog(
          Activity activity,
          String[] permissionMap,
          int requestCode,
          String permissionInfo,
          int flags
  ) {
    // flags bits override the arguments. Bit 4 forces request code 1366, bit 8 sets the settings
    // code to 1367 (otherwise 0), and bit 16 drops the title to null. For example, flags 12 gives
    // 1366, 1367 and the given permissionInfo, while flags 16 keeps requestCode, uses 0 and a null
    // title.
    int requestCode1 = (flags & 4) != 0 ? 1366 : requestCode;
    int settingsRequestCode = (flags & 8) != 0 ? 1367 : 0;
    String title = (flags & 16) != 0 ? null : permissionInfo;
    View view = LayoutInflaters.from(activity).inflate(R.layout.oj2, null);
    FullBleedDialog dialog = DialogFactory.showBottomDialog(activity, view, true, 24);
    dialog.setCanceledOnTouchOutside(false);
    ImageView closeBtn = (ImageView) view.findViewById(R.id.leq);
    setupPermissionList(activity, view);
    TextView confirmBtn = (TextView) view.findViewById(R.id.iwm);
    // The confirm binding receives the permission array, the optional title and both codes derived
    // above.
    confirmBtn.setOnClickListener(
            new FooterItemBinding(
                    activity,
                    permissionMap,
                    title,
                    view,
                    requestCode1,
                    settingsRequestCode,
                    dialog));
    if (hasVipAccess()) {
      dialog.setCancelable(false);
      closeBtn.setVisibility(8);
    }
    closeBtn.setOnClickListener(new DismissClickListener(dialog, 2));
    dialog.show();
    return dialog;
  }

  /**
   * Uses 1367, the same settings code that showPermissionDialog passes to its confirm listener.
   */
  public static void openAppSettingsForResult(Activity activity) {
    openAppSettings(activity, 1367);
  }

  public static final boolean hasAllRequiredPermissions() {
    DatingApplication datingApplication = DatingApplication.instance;
    // True only when all four checks pass: three named permissions plus storage access. The
    // negated || chain returns false at the first missing one. Storage is checked here without the
    // API 33 test that the grid applies.
    return (!PermissionRequester.hasPermissions(
            datingApplication == null ? null : datingApplication,
            ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE")) ||
            !PermissionRequester.hasPermissions(
                    datingApplication == null ? null : datingApplication,
                    ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcTLSRIcWXEXI")) ||
            !PermissionRequester.hasPermissions(
                    datingApplication == null ? null : datingApplication,
                    ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")) ||
            !app.fragment.AppUtils.hasStoragePermissions(
                    datingApplication == null ? null : datingApplication)) ? false : true;
  }
}

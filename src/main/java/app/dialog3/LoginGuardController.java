/*
 * Sets how a header card inside a FullBleedDialog looks and whether that dialog can be dismissed.
 * The inputs are the overlay permission state, a VIP check taken once at construction, a
 * manufacturer match, two permission statuses, and whether the current user id appears in a remote
 * config string. refreshVisibility sets the header views, then calls updateDialogCancelable to
 * lock or unlock the dialog, and at the end asks onRefresh to bind. binding, dialog and onRefresh
 * are assigned from outside; each may be null, and the steps that use a null one are skipped.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.OverlayPermission;
import app.activity.PermissionStatus;
import app.binding2.ItemHeaderBinding;
import com.syradex.lib.cloudconfig.core.ConfigManager;
import app.config.api.ConfigStore;
import app.config.impl.JsonSettings;
import app.device3.RomDetector;
import app.ui5.FullBleedDialog;
import app.registry.ConfigRegistry;
import app.strings.StringTable;
import app.textutil.TextMatcher;
import app.user.UserRepository;
import app.util.AppUtils;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class LoginGuardController {
    /**
     * Read once when the controller is created, so later changes in access are only seen by a new
     * instance.
     */
    public final boolean featureEnabled = PermissionDialogs.hasVipAccess();
    public ItemHeaderBinding binding;
    public InfoCardBinder onRefresh;
    public DialogInterface.OnDismissListener onDismissListener;
    public FullBleedDialog dialog;

    public final void refreshVisibility() {
        ItemHeaderBinding headerBinding = this.binding;
        if (headerBinding != null) {
            boolean needsOverlayPermission = OverlayPermission.needsOverlayPermission();
            // 0 is VISIBLE and 8 is GONE, so the subtitle shows only while the overlay permission
            // is still needed.
            headerBinding.subtitleText.setVisibility(needsOverlayPermission ? 0 : 8);
            boolean enabled = this.featureEnabled;
            ImageView imageView = headerBinding.iconView;
            TextView textView = headerBinding.titleText;
            if (enabled) {
                // On a matching device, the title shows, and is enabled, only when either
                // permission status is Ignored.
                if (RomDetector.matchesManufacturer() || RomDetector.matchesManufacturer()) {
                    boolean showTitle = false;
                    boolean statusIgnored = ConfigRegistry.getStatus() == PermissionStatus.Ignored;
                    boolean overlayIgnored = AppUtils.INSTANCE.getOverlayPermissionState() == PermissionStatus.Ignored;
                    if (statusIgnored || overlayIgnored) {
                        showTitle = true;
                    }
                    textView.setEnabled(showTitle);
                    textView.setVisibility(showTitle ? 0 : 8);
                    JsonSettings chunk = ConfigManager.INSTANCE.getConfigEntry(StringTable.decodeString("fewi"), StringTable.decodeString("jyrgxmsrctivqmwwmsr"));
                    String decodeString = StringTable.decodeString("jsvgicymh");
                    String configValue = ConfigStore.ConfigStoreHelper.getStringOrEmpty(chunk, decodeString);
                    UserProperties properties = UserRepository.getUserInfo2();
                    String uid = properties != null ? properties.getUid() : null;
                    // The uid counts as listed only when the uid and the config string are both
                    // non-empty and TextMatcher.containsIgnoreCase finds the uid in the config
                    // string; a logged-out user, with null properties, never counts.
                    boolean uidListed = uid != null && uid.length() > 0 && configValue.length() > 0 && TextMatcher.containsIgnoreCase(configValue, uid, false);
                    // A listed user or a still-needed overlay permission locks the dialog (icon
                    // hidden, no back or outside dismissal); otherwise the dialog stays
                    // dismissable.
                    if (uidListed || needsOverlayPermission) {
                        updateDialogCancelable(true, imageView);
                    } else {
                        updateDialogCancelable(false, imageView);
                    }
                } else {
                    // On a device that does not match, the title is hidden and the dialog is
                    // always locked.
                    textView.setVisibility(8);
                    updateDialogCancelable(true, imageView);
                }
            } else {
                FullBleedDialog fullBleedDialog = this.dialog;
                if (fullBleedDialog != null) {
                    fullBleedDialog.setCanceledOnTouchOutside(false);
                }
                // Without the feature the title is hidden, and the call below leaves the dialog
                // cancelable by back press and by outside touch.
                textView.setVisibility(8);
                updateDialogCancelable(false, imageView);
            }
        }
        // Runs after every refresh, even when binding is null.
        InfoCardBinder contextHolder = this.onRefresh;
        if (contextHolder != null) {
            contextHolder.bind();
        }
    }

    /**
     * With locked true, the icon is hidden and both back-press and outside-touch dismissal are
     * turned off. With locked false, both are turned on and the icon's visibility is left as it
     * was. A null icon or dialog is skipped.
     */
    public final void updateDialogCancelable(boolean locked, ImageView imageView) {
        if (locked) {
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            FullBleedDialog fullBleedDialog = this.dialog;
            if (fullBleedDialog != null) {
                fullBleedDialog.setCanceledOnTouchOutside(false);
            }
            FullBleedDialog cancelableDialog = this.dialog;
            if (cancelableDialog != null) {
                cancelableDialog.setCancelable(false);
                return;
            }
            return;
        }
        FullBleedDialog touchDialog = this.dialog;
        if (touchDialog != null) {
            touchDialog.setCanceledOnTouchOutside(true);
        }
        FullBleedDialog cancelableDialog = this.dialog;
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(true);
        }
    }
}

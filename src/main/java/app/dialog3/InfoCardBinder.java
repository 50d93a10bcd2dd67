/*
 * Fills a StatsBinding with a title line and up to three permission rows, using labels read when
 * the binder is created. bind does nothing until holder is set. It first draws the title with an
 * inline icon, then shows or hides each row by its enable flag. A shown row's icon is enabled only
 * when the matching permission check passes. DismissDispatcher with kind 0 clears holder and info
 * together when the dialog goes away.
 */
package app.dialog3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lib.images.ImageResources;

import app.binding2.StatsBinding;
import app.config.ConfigRegistry;
import app.device3.RomDetector;
import app.strings.StringTable;
import app.text.span2.DrawableImageSpan;
import app.text.span2.SpanTextBuilder;
import app.text.span2.StyledString;
import app.ui5.FullBleedDialog;
import app.activity.AppResources;
import app.activity.OverlayPermission;
import app.activity.PermissionStatus;
import app.utils.OverlayState;
import app.util.AppUtils;

public final class InfoCardBinder {
    /**
     * Binding that bind writes into; while it is null, bind returns without touching anything.
     */
    public StatsBinding holder;
    /**
     * Dialog that owns the binding; this class only stores it, so dismissal can drop both
     * references at once.
     */
    public FullBleedDialog info;
    /**
     * All labels are read once, when the binder is created; the three rows' flags keep
     * PopupConfig's default (true).
     */
    public final PopupConfig labels = new PopupConfig(AppResources.getStringById(R.string.mwx), AppResources.getStringById(R.string.mwr), AppResources.getStringById(R.string.mwu), true, AppResources.getStringById(R.string.mwo), AppResources.getStringById(R.string.mwt), true, AppResources.getStringById(R.string.mwv), AppResources.getStringById(R.string.mwy), true);

    public final void bind() {
        StatsBinding statsBinding = holder;
        if (statsBinding != null) {
            View view = statsBinding.getRoot();
            // The gxi dimension sets the icon's height in pixels.
            int countHeightPx = view.getContext().getResources().getDimensionPixelSize(R.dimen.gxi);
            Drawable userCountDrawable = ImageResources.getDrawableFromContext(view.getContext(), R.mipmap.mbn);
            // If the drawable can't be loaded, the whole title step is skipped and countView keeps
            // its previous text.
            if (userCountDrawable != null) {
                // Width keeps the aspect ratio using integer math: a 48 px height with a 60x40
                // intrinsic size gives bounds 72 wide and 48 high.
                userCountDrawable.setBounds(0, 0, countHeightPx * userCountDrawable.getIntrinsicWidth() / userCountDrawable.getIntrinsicHeight(), countHeightPx);
                // Title followed by the icon, which replaces the trailing placeholder character
                String content = labels.getTitle();
                SpanTextBuilder.Segment w3spanBuilder = SpanTextBuilder.Factory.create();
                w3spanBuilder.startSegment(content);
                w3spanBuilder.startSegment(StringTable.decodeString("  "));
                w3spanBuilder.startSegment(StringTable.decodeString("."));
                // The span goes on the builder's pending segment right after the third
                // startSegment call and before flush; reordering these calls changes which segment
                // gets the image span.
                StyledString pending = w3spanBuilder.pending;
                pending.applySpan(new DrawableImageSpan(userCountDrawable));
                w3spanBuilder.flush();
                // countView receives the builder's text only after flush has run.
                statsBinding.countView.setText(w3spanBuilder.builder);
            }

            boolean lockScreenEnabled = labels.getLockEnable();
            // Lock row: statusView takes the title, durationView the content, and avatarView is
            // the state icon.
            TextView statusView = statsBinding.statusView;
            TextView contentView = statsBinding.durationView;
            ImageView attrView = statsBinding.avatarView;
            // The lock row needs both its flag and a RomDetector manufacturer match; if either
            // fails, all three views are set to GONE and take no layout space.
            if (lockScreenEnabled && RomDetector.matchesManufacturer()) {
                // The icon is enabled only when AppUtils reports the overlay state as Allowed; any
                // other PermissionStatus leaves it visible but disabled.
                boolean z = AppUtils.INSTANCE.getOverlayPermissionState() == PermissionStatus.Allowed;
                attrView.setEnabled(z);
                contentView.setText(labels.getLockContent());
                statusView.setText(labels.getLockTitle());
                contentView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                attrView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                attrView.setVisibility(View.GONE);
            }

            boolean backgroundEnabled = labels.getBackgroundEnable();
            // The local names don't match the binding fields: the title goes to subtitleView and
            // the content to nameView.
            TextView avatarView = statsBinding.nameView;
            TextView labelView = statsBinding.subtitleView;
            ImageView permView = statsBinding.badgeView;
            // Same manufacturer gate as the lock row, but the icon state comes from
            // ConfigRegistry's OverlayState instead of PermissionStatus.
            if (backgroundEnabled && RomDetector.matchesManufacturer()) {
                boolean z = ConfigRegistry.getPermissionState() == OverlayState.Allowed;
                permView.setEnabled(z);
                labelView.setText(labels.getBackgroundTitle());
                avatarView.setText(labels.getBackgroundContent());
                labelView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                permView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                permView.setVisibility(View.GONE);
            }

            boolean systemEnabled = labels.getWindowEnable();
            TextView statusTitleView = statsBinding.descriptionView;
            TextView statusDescView = statsBinding.dateView;
            ImageView statusIcon = statsBinding.thumbView;
            // The window row depends only on its flag, with no manufacturer check; its icon is
            // enabled when needsOverlayPermission returns false.
            if (systemEnabled) {
                boolean z = !OverlayPermission.needsOverlayPermission();
                statusIcon.setEnabled(z);
                statusDescView.setText(labels.getWindowContent());
                statusTitleView.setText(labels.getWindowTitle());
                statusDescView.setVisibility(View.VISIBLE);
                statusTitleView.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                statusDescView.setVisibility(View.GONE);
                statusTitleView.setVisibility(View.GONE);
                statusIcon.setVisibility(View.GONE);
            }
        }
    }
}

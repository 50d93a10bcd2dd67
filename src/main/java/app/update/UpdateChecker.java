/*
 * Decides how to present an app update and provides entry points that gate it.
 * UpdateHelper.promptUpdate installs a GateConfig whose listener is a new UpdateChecker and
 * attaches a GateCheck to it. When Gate.isAllowed passes, it calls show. show then opens either a
 * full-screen activity or a dialog, depending on the force flag and isAutoUpdateEnabled. The
 * static callback field holds the GateCheck that was attached last and is shared by every
 * instance.
 */
package app.update;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.ui.TextDetailActivity;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UpdateData;

import common.DialogFactory;
import logging.Logger;

import app.config.impl.JsonSettings;

import app.core2.ConfigHolder;
import app.core2.TrackingState;

import app.debug2.DebugSettings;

import app.fragment.DeviceUtils;

import app.dialog3.ActionClickListener3;
import app.dialog3.DialogButtonClickListener;

import app.di.FlagHelpers;

import app.gate.Gate;
import app.gate.GateCheck;
import app.gate.GateConfig;

import java.util.ArrayList;
import java.util.Collection;

import platform.PlatformCheck;

import app.registry3.ProviderHolder;

import app.service2.ApiLocator;

import app.setting.Panel;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import app.strings.ReviewConfig;

import app.tracking3.RequestParams;

import app.ui5.FullBleedDialog;

public final class UpdateChecker implements Panel {
    public final Context context;
    /**
     * Static, so each attach call replaces it for all instances.
     */
    public static Panel.Callback callback;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        DebugSettings settings = new DebugSettings();
        // Every value comes from DebugSettings, some from a fresh instance and some from its
        // static getters.
        UpdateData data = new UpdateData(
                DebugSettings.isTracking(),
                settings.getVersionName(),
                settings.getVersionCode(),
                settings.getDownloadUrl(),
                DebugSettings.getServerName(),
                DebugSettings.getLogFilePath()
        );
        boolean showTip = data.isForce();
        Logger.info(ReviewConfig.decodeString("YthexiLiptiv"), ReviewConfig.decodeString("YthexiHexe0mwJsvgiA") + showTip);
        Logger.INSTANCE.d(ReviewConfig.decodeString("YthexiLiptiv"), ReviewConfig.decodeString("YthexiHexe0mrjsA") + data);
        ConfigHolder.checkConfig(ConfigHolder.INSTANCE);

        // Either condition is enough: a forced update or the auto-update config flag both lead to
        // the detail activity instead of the dialog.
        if (showTip || isAutoUpdateEnabled()) {
            Intent intent = new Intent(context, TextDetailActivity.class);
            intent.putExtra(ReviewConfig.decodeString("pexiwxczivwmsrcreqi"), data.getVersionName());
            intent.putExtra(ReviewConfig.decodeString("ythexicgsrxirx"), data.getDescription());
            // NEW_TASK is needed because context may not be an Activity, and Android rejects
            // starting an activity from such a context without it. CLEAR_TOP removes any
            // activities above an existing detail screen in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            // Records an analytics event for the activity path; the same helper is called with a
            // different event name after the dialog path.
            FlagHelpers.DefaultFlags.applyFlag(
                    new AnalyticsTracker(ReviewConfig.decodeString("ythexicjsvgicwls{")),
                    false,
                    3
            );
        } else {
            // The dialog is shown only when DeviceUtils.isSupported returns false; otherwise only
            // an error is logged.
            if (!DeviceUtils.isSupported(context)) {
                View view = LayoutInflaters.from(context).inflate(R.layout.opp, null);
                // The six false flags, the 0.0f value and 508 are passed through to DialogFactory
                // as they stand.
                FullBleedDialog dialog = DialogFactory.showCenterDialog(
                        context,
                        view,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        0.0f,
                        508);
                ImageView imageView = view.findViewById(R.id.leq);
                TextView descView = view.findViewById(R.id.izl);
                // The scrolling movement method lets a long description scroll inside the dialog's
                // text view.
                descView.setMovementMethod(ScrollingMovementMethod.getInstance());
                descView.setText(data.getDescription());
                // One view gets an ActionClickListener3 with code 0 and the image gets a
                // DialogButtonClickListener with code 1; both are given the dialog.
                view.findViewById(R.id.it6).setOnClickListener(
                        new ActionClickListener3(0, context, dialog));
                imageView.setOnClickListener(
                        new DialogButtonClickListener(dialog, 1));
                // Listeners are attached before show, so the dialog is never visible without them.
                dialog.show();
            } else {
                Logger.error(ReviewConfig.decodeString("YthexiHmepsk"), ReviewConfig.decodeString("wls{YthexiHmepsk gsrxi|x mwMppikep"));
            }
            // This runs after either branch of the support check, so the event is recorded even
            // when no dialog was shown.
            FlagHelpers.DefaultFlags.applyFlag(
                    new AnalyticsTracker(ReviewConfig.decodeString("ythexicrsvqepcwls{")),
                    false,
                    3
            );
        }

    }

    @Override
    public void attach(GateCheck callback) {
        UpdateChecker.callback = callback;
    }

    /**
     * Returns true only when PlatformCheck.isAvailable is true, TrackingState is not active and
     * the stored config boolean is true; a missing key reads as false. Example: stored true but
     * tracking active gives false.
     */
    public static boolean isAutoUpdateEnabled() {
        JsonSettings settings = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrgxmsrcerglsv"));
        String key = ReviewConfig.decodeString("erglsvcjsvgicythexi");
        boolean enabled = false;
        boolean stored = settings.getBoolean(key, false);
        Logger.INSTANCE.d(ReviewConfig.decodeString("YthexiLiptiv"), ReviewConfig.decodeString("mwErglsvJsvgiYthexiA") + stored);
        if (PlatformCheck.isAvailable()) {
            if (!TrackingState.getInstance().isActive() && stored) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * promptUpdate builds and installs the gate before showing anything, while canShowUpdate only
     * evaluates its conditions and shows nothing.
     */
    public static final class UpdateHelper {
        public static void promptUpdate(Activity activity) {
            // handlers is empty, so checks ends up holding only ProviderHolder.defaultChecks.
            ArrayList handlers = new ArrayList<>();
            UpdateChecker checker = new UpdateChecker(activity);
            GateConfig config = new GateConfig();
            ArrayList checks = new ArrayList<>();
            config.checks = checks;
            config.listener = checker;
            checks.addAll(handlers);
            checks.addAll((Collection) ProviderHolder.defaultChecks);
            config.settings = (DebugSettings) ProviderHolder.gProvider.getValue();
            config.enabled = false;

            // The config is stored globally before Gate.isAllowed runs, and show later reads the
            // listener back from Gate.config. A config installed elsewhere in between would
            // therefore change which panel is shown.
            Gate.config = config;
            Panel target = config.listener;
            target.attach(new GateCheck(config));
            // The request parameters are sent before show, so the request goes out whenever the
            // gate allows, even if show then takes the dialog path or the logging path.
            if (Gate.isAllowed(activity)) {
                String page = ReviewConfig.decodeString("ythexichmepsk");
                RequestParams store = (RequestParams) ApiLocator.getService(ReviewConfig.decodeString("ythexivctekiczmi{"));
                store.put(ReviewConfig.decodeString("teki"), page);
                store.put(ReviewConfig.decodeString("tokcjvsq"), ReviewConfig.decodeString("kt"));
                store.send();
                target = Gate.config.listener;
                target.show();
            }
        }

        public static boolean canShowUpdate() {
            DatingApplication app = DatingApplication.instance;
            boolean isAllowed = Gate.isAllowed(app);
            JsonSettings settings = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decodeString("ythexi"), ReviewConfig.decodeString("gsrjmk"));
            boolean shown = settings.getBoolean(ReviewConfig.decodeString("jsvgicythexi"), false);
            boolean autoUpdate = isAutoUpdateEnabled();
            // The gate is required; after that, either the stored flag from this config entry or
            // the auto-update flag is enough. Example: gate allowed, flag false and auto-update
            // true gives true.
            return isAllowed && (shown || autoUpdate);
        }
    }
}

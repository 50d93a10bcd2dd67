package app.diag;

import app.strings.ReviewConfig;

import strutil.MessageBuilder2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syradex.lite.vibe.app.DatingApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import logging.Logger;
import app.text.WindowInsetsHandler;
import app.user.UserRepository;
import app.game.ListAppender;
import app.di.FlagHelpers;
import app.response.ApiResponse;
import app.api3.UserApi;
import app.net5.GsonFactory;
import analytics.AnalyticsTracker;
import app.collections.ListJoiner;
import app.share.util.ShareUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * All detection state is static and shared by every caller. installedPackages only grows;
 * scanPackages adds to it under the set's own lock and nothing here removes entries.
 */
public final class PayAppDetector {
    public static final PayAppDetector INSTANCE = new PayAppDetector();
    /**
     * Insertion order is kept, so the joined list follows the order in which packages were first
     * found.
     */
    public static final LinkedHashSet<String> installedPackages = new LinkedHashSet();
    /**
     * Names probed one by one in scanPackages, and the filter for its fallback pass over all
     * installed packages.
     */
    public static final ArrayList<String> payPackageNames = ShareUtil.newArrayListFromArray(new String[]{ReviewConfig.decodeString("rix2sri=;2te}xq"), ReviewConfig.decodeString("gsq2tlsriti2ett"), ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2ettw2rfy2temwe2ywiv"), ReviewConfig.decodeString("mr2svk2rtgm2ytmett"), ReviewConfig.decodeString("gsq2ytm2e|mwte}"), ReviewConfig.decodeString("gsq2ferosjfevshe2ytm"), ReviewConfig.decodeString("gsq2jviiglevki2erhvsmh"), ReviewConfig.decodeString("gsq2irwxeki2{mfqs2lhjg"), ReviewConfig.decodeString("gsq2jeqte}2mr"), ReviewConfig.decodeString("gsq2qsfmo{mocri{"), ReviewConfig.decodeString("gsq2ve~svte}2te}qirxw2ett"), ReviewConfig.decodeString("gsq2fOewl2gywxsqivett"), ReviewConfig.decodeString("gsq2osrewp2rekeh"), ReviewConfig.decodeString("to2gsq2xipirsv2tlsirm|"), ReviewConfig.decodeString("gsq2xiglpskm|2qsfmpmrogywxsqiv"), ReviewConfig.decodeString("q}2gsq2xrkhmkmxep2i{eppix"), ReviewConfig.decodeString("xieq2ste}2te}"), ReviewConfig.decodeString("gsq2q}teke2gywxsqiv"), ReviewConfig.decodeString("gsq2hffp2qfw2ettw2qemr")});
    /**
     * Duration of the latest scan in milliseconds, sent with each report.
     */
    public static long lastScanMillis = 0;
    /**
     * scanned is set even when the scan threw, so hasPayApp triggers at most one scan on its own.
     */
    public static boolean scanned = false;
    public static boolean installed = false;
    public static boolean loggedIn = false;
    /**
     * 0 means no report yet, which reportIfStale treats as stale.
     */
    public static long lastReportTime = 0;

    private PayAppDetector() {
    }

    public static final String joinInstalledPackages() {
        return ListJoiner.join(installedPackages, unshift("0"), null, null, null, 62);
    }

    /**
     * Example: a report sent 120 s ago gives j2 = 120, so only a log line is written. At 300 s or
     * more, or with no earlier report, it rescans and reports with str as the source.
     */
    public static void reportIfStale(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = lastReportTime;
        long j2 = (currentTimeMillis - j) / 1000;
        // Skip when the last report is less than five minutes old
        if (j > 0 && j2 < 300) {
            Logger logger = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("hu1Te}WgerLiptiv");
            StringBuilder builder = new StringBuilder();
            ListAppender.appendAround("vitsvxTokWger mkrsvih0hyvexmsrA", builder, j2, "0qLewTe}qirxA");
            MessageBuilder2.appendFlagAndLog(builder, installed, tag);
            return;
        }
        scanPackages();
        report(str);
    }

    public static void scanPackages() {
        Logger.INSTANCE.d(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("wxevx wger"));
        long currentTimeMillis = System.currentTimeMillis();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        try {
            Context context = DatingApplication.instance;
            PackageManager packageManager = (context != null ? context : null).getPackageManager();
            Iterator<String> it = payPackageNames.iterator();
            while (it.hasNext()) {
                String next = it.next();
                try {
                    // An absent package throws NameNotFoundException. That case and any other
                    // per-package error are only logged, and the loop moves on to the next name.
                    PackageInfo packageInfo = packageManager.getPackageInfo(next, 1);
                    linkedHashSet.add(next);
                    LinkedHashSet<String> linkedHashSet2 = installedPackages;
                    // contains keeps a single entry per name; the lock guards the shared static
                    // set.
                    synchronized (linkedHashSet2) {
                        if (!linkedHashSet2.contains(next)) {
                            linkedHashSet2.add(next);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    Logger logger = Logger.INSTANCE;
                    Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("\u2705 jsyrh> ") + next + ReviewConfig.decodeString("0reqiA") + ((Object) applicationLabel));
                } catch (PackageManager.NameNotFoundException unused) {
                    Logger.INSTANCE.d(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("\u274c rs tok> ") + next);
                } catch (Exception e) {
                    Logger logger2 = Logger.INSTANCE;
                    Logger.error(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("wger jempih> ") + next + ReviewConfig.decodeString("0 ivvsvA") + e.getMessage());
                }
            }
            // Fall back to the full package list when lookups missed some apps
            if (linkedHashSet.size() < payPackageNames.size()) {
                Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("\u2705 wigsrh wger"));
                try {
                    // Names found in this pass go only into the local set for logging and the
                    // count; installedPackages and therefore installed are not updated by them.
                    Iterator<PackageInfo> it2 = packageManager.getInstalledPackages(0).iterator();
                    while (it2.hasNext()) {
                        String str = it2.next().packageName;
                        if (payPackageNames.contains(str) && !linkedHashSet.contains(str)) {
                            linkedHashSet.add(str);
                            Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("\u2705 wigsrh jsyrh> ") + str);
                        }
                    }
                } catch (Exception e2) {
                    Logger.error(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("wigsrh wger jempih> ") + e2.getMessage());
                }
            }
            // Covers both passes. If the outer try throws first, the previous duration is kept.
            lastScanMillis = System.currentTimeMillis() - currentTimeMillis;
            Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("hyvexmsrA") + lastScanMillis + ReviewConfig.decodeString("0jsyrh ") + linkedHashSet.size() + "/" + payPackageNames.size() + ReviewConfig.decodeString(" tokw> ") + linkedHashSet);
        } catch (Exception e3) {
            Logger.INSTANCE.e(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("kixEttPmwx ivvsv"), e3);
        }
        // installed reflects every package found so far, not only this scan, because
        // installedPackages is never cleared.
        boolean isEmpty = installedPackages.isEmpty();
        installed = !isEmpty;
        scanned = true;
        Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("qLewTe}A") + installed + ReviewConfig.decodeString("0Gligoih"));
    }

    /**
     * Scans lazily on the first call; later calls return the cached flag without rescanning.
     */
    public static boolean hasPayApp() {
        if (!scanned) {
            scanPackages();
        }
        return installed;
    }

    /**
     * Sends an analytics event with the status, the joined package list (empty when none
     * installed), the uid and the caller's source string. loggedIn is refreshed from the uid on
     * every call.
     */
    public static void report(String str) {
        UserRepository.INSTANCE.getClass();
        String uid = UserRepository.getUid();
        loggedIn = !TextUtils.isEmpty(uid);
        String str2 = installed ? unshift("5") : unshift("4");
        String strJoinInstalledPackages = installed ? joinInstalledPackages() : "";
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("pskmrcytmcwger"));
        WindowInsetsHandler.putTwoMappings("wxexyw", analyticsTracker, str2, "viwypx", strJoinInstalledPackages);
        WindowInsetsHandler.putTwoMappings("ymh", analyticsTracker, uid, "jvsq", str);
        analyticsTracker.putParam(ReviewConfig.decodeString("hyvexmsr"), String.valueOf(lastScanMillis));
        analyticsTracker.dispatch(false, false, false, true);
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("vitsvx tok> ") + installed + ReviewConfig.decodeString("0viwypxA") + strJoinInstalledPackages);
        // Stamped after dispatch, so reportIfStale measures from the last report actually sent.
        lastReportTime = System.currentTimeMillis();
    }

    /**
     * Suspend state machine making up to three upload attempts. It returns COROUTINE_SUSPENDED
     * while a call is pending, and Unit after a success or after the third failure.
     */
    public static final Object uploadReport(PayAppDetector payAppDetector, Continuation continuation) {
        TaskContinuation taskContinuation;
        // A set high bit in state marks a resumed continuation. The bit is cleared and the object
        // reused; otherwise a new one wraps the caller's continuation.
        if (continuation instanceof TaskContinuation && (((TaskContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            taskContinuation = (TaskContinuation) continuation;
            taskContinuation.state -= Integer.MIN_VALUE;
        } else {
            taskContinuation = new TaskContinuation(payAppDetector, continuation);
        }
        Object result = taskContinuation.result;
        Object objCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        PayAppDetector detector = payAppDetector;
        String status;
        String uid = null;
        String payApps = null;
        Exception error = null;
        int attempt;
        // 0: send the report, 1: handle the response, 2: handle a failure
        int step;
        // State 1 means resuming after setUserPayAbility, so locals are restored from the fields
        // saved before that call.
        if (taskContinuation.state != 0) {
            if (taskContinuation.state != 1) {
                throw new IllegalStateException(unshift("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
            }
            attempt = taskContinuation.label;
            payApps = taskContinuation.value;
            uid = taskContinuation.key;
            status = taskContinuation.name;
            detector = taskContinuation.source;
            try {
                ResultKt.throwOnFailure(result);
                step = 1;
            } catch (Exception e) {
                error = e;
                step = 2;
            }
        } else {
            ResultKt.throwOnFailure(result);
            // status is fixed once from installed at entry; later attempts reuse it even if
            // installed changes.
            status = installed ? unshift("5") : unshift("6");
            attempt = 1;
            step = 0;
        }
        while (true) {
            if (step == 0) {
                // Example: attempts 1, 2 and 3 run. After the third failure attempt becomes 4 and
                // the loop exits with Unit.
                if (attempt >= 4) {
                    break;
                }
                String packages;
                try {
                    UserRepository.INSTANCE.getClass();
                    uid = UserRepository.getUid();
                    packages = installed ? joinInstalledPackages() : "";
                    UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
                    // Saved before the call so a resumed run can restore the detector, status,
                    // uid, packages and attempt number.
                    taskContinuation.source = detector;
                    taskContinuation.name = status;
                    taskContinuation.key = uid;
                    taskContinuation.value = packages;
                    taskContinuation.label = attempt;
                    taskContinuation.state = 1;
                    result = userApi.setUserPayAbility(uid, status, packages, taskContinuation);
                } catch (Exception e) {
                    error = e;
                    step = 2;
                    continue;
                }
                // When the call did not suspend, result already holds the ApiResponse and step 1
                // reads it directly.
                if (result == objCOROUTINE_SUSPENDED) {
                    return objCOROUTINE_SUSPENDED;
                }
                payApps = packages;
                step = 1;
                continue;
            }
            if (step == 1) {
                try {
                    ApiResponse response = (ApiResponse) result;
                    int responseStatus = response.getStatus();
                    Logger logger = Logger.INSTANCE;
                    Logger.info(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), uid + ReviewConfig.decodeString("0ythexiTe}WxexywA") + status + ReviewConfig.decodeString("\uff0cviwypxA") + response + ReviewConfig.decodeString("0te}EttwA") + payApps);
                    // Success ends the retries. A non-success status is tracked and costs one
                    // attempt.
                    if (response.isSuccess()) {
                        AnalyticsTracker analyticsTracker2 = new AnalyticsTracker(ReviewConfig.decodeString("ywivcte}cwxexyw"));
                        analyticsTracker2.putParam(ReviewConfig.decodeString("te}cettw"), payApps);
                        analyticsTracker2.putParam(ReviewConfig.decodeString("wxexyw"), status);
                        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker2, false, 3);
                        break;
                    }
                    AnalyticsTracker analyticsTracker3 = new AnalyticsTracker(ReviewConfig.decodeString("ythexicywivcte}cwxexyw"));
                    analyticsTracker3.putParam(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("jempih"));
                    analyticsTracker3.putParam(ReviewConfig.decodeString("wxexyw"), String.valueOf(responseStatus));
                    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker3, false, 3);
                    attempt++;
                    step = 0;
                    continue;
                } catch (Exception e) {
                    error = e;
                    step = 2;
                    continue;
                }
            }
            // Step 2: an exception from the call or from reading the response is logged, tracked
            // and costs one attempt; it is never rethrown.
            Logger logger = Logger.INSTANCE;
            Logger.error(ReviewConfig.decodeString("hu1Te}WgerLiptiv"), ReviewConfig.decodeString("ythexiYwivTe}WxexywA") + status + ReviewConfig.decodeString("0ivvsvA") + error);
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("ythexicywivcte}cwxexyw"));
            analyticsTracker.putParam(FlagHelpers.putParamAndDecode("jempih", analyticsTracker, ReviewConfig.decodeString("viwypx"), "ivvsv"), String.valueOf(error));
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
            attempt++;
            step = 0;
        }
        return Unit.INSTANCE;
    }

    // Shifts each printable ASCII character by a fixed offset within the 33..126 range.
    private static String unshift(String s) {
        char[] cs = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            int charAt = s.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}

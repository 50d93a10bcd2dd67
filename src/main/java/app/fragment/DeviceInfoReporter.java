/*
 * A coroutine body that reports device details at most once per stored flag. It first joins the
 * supported ABIs into one string and logs it. If the done flag is unset, it gathers package name,
 * session id, SIM, network and locale country and the constructor values into one analytics event,
 * then sets the flag. It then logs build details through EventReporter.logDeviceInfo. The body has
 * no suspension point, swallows every exception and returns Unit.
 */
package app.fragment;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import analytics.AnalyticsTracker;

import logging.Logger;
import app.config3.ConfigSource;
import app.core3.AppApplication;
import app.core3.BooleanConstants;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import com.syradex.lib.ralratia.RalraTia;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import collections.ArrayHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DeviceInfoReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sent as one event parameter, as are the two flags and numericValue below.
     */
    public final String label;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int numericValue;

    public DeviceInfoReporter(String label, boolean firstFlag, boolean secondFlag, int numericValue, Continuation<? super DeviceInfoReporter> continuation2) {
        // Arity 2 matches the (scope, continuation) shape that invoke takes.
        super(2, (Continuation) continuation2);
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.numericValue = numericValue;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new DeviceInfoReporter(this.label, this.firstFlag, this.secondFlag, this.numericValue, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away on a new instance.
        return ((DeviceInfoReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            // Each ABI is followed by one separator, so the text ends with one, e.g. two ABIs give
            // "a" sep "b" sep. A failure inside stops the loop and keeps what was built so far.
            String[] abis = Build.SUPPORTED_ABIS;
            StringBuilder stringBuilder = new StringBuilder();
            if (abis != null) {
                List list = ArrayHelper.listOf(abis);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        try {
                            stringBuilder.append((String) it.next());
                            // Decodes the obfuscated separator
                            char[] separator = new char[1];
                            // A character from 33 to 127 is shifted down by 37 and wrapped modulo
                            // 94 back into the range from 33.
                            int charAt = "0".charAt(0);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int rotate = charAt % 94;
                                if (rotate < 0) {
                                    rotate += 94;
                                }
                                charAt = rotate + 33;
                            }
                            separator[0] = (char) charAt;
                            stringBuilder.append(new String(separator));
                        } catch (Exception e) {
                            Logger logger = Logger.INSTANCE;
                            Logger.error(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("hu1wigyvmx}JsvIegl ivvsv ") + e);
                            break;
                        }
                    }
                }
            }
            Logger logger = Logger.INSTANCE;
            Logger.info(ReviewConfig.decodeString("hu1TivjVitsvxLiptiv"), ReviewConfig.decodeString("wyttsvxihEFMwA") + stringBuilder);
            PrefsStore prefsStore = PrefsStore.instance;
            String decodeString = ReviewConfig.decodeString("lewcgsppigxcmrjs");
            Boolean defaultValue = Boolean.FALSE;
            prefsStore.getClass();
            // The report is sent only once; a stored flag marks it as done
            if (!PrefsStore.getBooleanOrDefault(decodeString, defaultValue)) {
                String packageName = ((ConfigSource) RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource.class)).getPackageName();
                String sessionId = ((ConfigSource) RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource.class)).getSessionId();
                Logger.info(ReviewConfig.decodeString("hu1TivjVitsvxLiptiv"), ReviewConfig.decodeString("srGviexi0gsyrxv}A") + packageName + ReviewConfig.decodeString("0mtGsyrxv}A") + sessionId);
                Context context = AppApplication.instance;
                TelephonyManager telephonyManager;
                try {
                    // A failed lookup leaves telephonyManager null, and the SIM and network
                    // country values then become the text "null".
                    Object systemService = context.getSystemService(ReviewConfig.decodeString("tlsri"));
                    if (systemService == null) {
                        throw new NullPointerException(ReviewConfig.decodeString("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2xipitlsr}2Xipitlsr}Qerekiv"));
                    }
                    telephonyManager = (TelephonyManager) systemService;
                } catch (Exception e) {
                    e.printStackTrace();
                    telephonyManager = null;
                }
                // One of two labels is chosen from BooleanConstants.FALSE_VALUE.
                String variantLabel = ReviewConfig.decodeString(BooleanConstants.FALSE_VALUE.booleanValue() ? "evqz<" : "evqz;");
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("ettcwxevx"));
                analyticsTracker.putParam(ReviewConfig.decodeString("vijivviv"), this.label);
                analyticsTracker.putParam(ReviewConfig.decodeString("wmqcgsy"), String.valueOf(telephonyManager != null ? telephonyManager.getSimCountryIso() : null));
                analyticsTracker.putParam(ReviewConfig.decodeString("rixcgsy"), String.valueOf(telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null));
                analyticsTracker.putParam(ReviewConfig.decodeString("psgepicgsy"), Locale.getDefault().getCountry());
                analyticsTracker.putParam(ReviewConfig.decodeString("egxmzicgsy"), packageName);
                analyticsTracker.putParam(ReviewConfig.decodeString("mtcgsyrxv}"), sessionId);
                analyticsTracker.putParam(ReviewConfig.decodeString("mwcvssx"), String.valueOf(this.firstFlag));
                analyticsTracker.putParam(ReviewConfig.decodeString("lewcztr"), String.valueOf(this.secondFlag));
                analyticsTracker.putParam(ReviewConfig.decodeString("wyttsvxihcefmw"), stringBuilder.toString());
                analyticsTracker.putParam(ReviewConfig.decodeString("gtycevgl"), variantLabel);
                analyticsTracker.putParam(ReviewConfig.decodeString("hizmgicpizip"), String.valueOf(this.numericValue));
                FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
                String doneKey = ReviewConfig.decodeString("lewcgsppigxcmrjs");
                PrefsStore.put(Boolean.TRUE, doneKey);
                Logger.info(ReviewConfig.decodeString("hu1TivjVitsvxLiptiv"), ReviewConfig.decodeString("vitsvx wyttsvxihEFMwWxvmrkA") + stringBuilder + ReviewConfig.decodeString("0efmA") + variantLabel);
            }
            // Runs on every call, whatever the flag, unless an earlier step threw.
            EventReporter.logDeviceInfo();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}

package app.room;

import android.content.Context;

import logging.Logger;
import app.diag.PayAppDetector;
import app.experience.SplashActivity;
import app.fragment.DeviceInfoReporter;
import app.guide.EnvironmentChecker;
import app.live.room4.DeviceInfo2;
import app.fragment.PrefsStore;
import app.strings.ReviewConfig;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;
import app.utils.MainDispatcher;

/**
 * Startup work run from SplashActivity. It scans and reports packages, settles the device class
 * once, and records it in three places. It then starts DeviceInfoReporter on Dispatchers.IO with
 * the root-file and VPN checks. There is no suspension point.
 */
public final class SdkInit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SplashActivity owner;
    public final String uid;

    public SdkInit(SplashActivity splashActivity, String str, kotlin.coroutines.Continuation<? super SdkInit> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = splashActivity;
        this.uid = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PayAppDetector.INSTANCE.getClass();
        PayAppDetector.scanPackages();
        char[] cArr = new char[9];
        // index is declared here but only used by the second loop, where it starts at 0.
        int index = 0;
        // undo the character shift
        for (int i = 0; i < 9; i++) {
            int charAt = "ettcwxevx".charAt(i);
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
        PayAppDetector.report(new String(cArr));
        Context applicationContext = this.owner.getApplicationContext();
        Context context;
        // With no application context, context stays null. readStored and detect then receive
        // null, and nothing is written to preferences.
        if (applicationContext == null) {
            context = null;
        } else {
            Object lock = DeviceInfo2.LOCK;
            context = applicationContext.getApplicationContext();
        }
        // resolve the device class: cached value, then stored value, then detection
        int readClass = DeviceInfo2.cachedClass;
        // This first pass reads without taking the lock, so later calls that find a valid cached
        // or stored value never block.
        if (!DeviceInfo2.isValidClass(readClass)) {
            readClass = DeviceInfo2.readStoredClass(context);
            if (DeviceInfo2.isValidClass(readClass)) {
                DeviceInfo2.cachedClass = readClass;
            } else {
                Object lock;
                lock = DeviceInfo2.LOCK;
                // Both checks repeat under LOCK. When threads race, only the first one runs detect
                // and the rest reuse its value.
                synchronized (lock) {
                    readClass = DeviceInfo2.cachedClass;
                    if (!DeviceInfo2.isValidClass(readClass)) {
                        readClass = DeviceInfo2.readStoredClass(context);
                        if (DeviceInfo2.isValidClass(readClass)) {
                            DeviceInfo2.cachedClass = readClass;
                        } else {
                            readClass = DeviceInfo2.computePerformanceClass(context);
                            if (!DeviceInfo2.isValidClass(readClass)) {
                                // If detection gives an invalid class, 1 is used instead. That
                                // value is kept in memory but persisted only if isValid accepts
                                // it.
                                readClass = 1;
                            }
                            DeviceInfo2.cachedClass = readClass;
                            if (context != null && DeviceInfo2.isValidClass(readClass)) {
                                try {
                                    // apply() writes asynchronously. Any exception from opening or
                                    // editing the preferences is swallowed, and the in-memory
                                    // value is still used.
                                    context.getSharedPreferences(ReviewConfig.decodeString("hizmgicpizipcyxmpwcgegli"), 0).edit()
                                            .putInt(ReviewConfig.decodeString("oi}chizmgicpizipcwxevxytcgeglicz6"), readClass).apply();
                                } catch (Exception e) {
                                    // storing the value is best effort
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger logger = Logger.INSTANCE;
        String decodeString = ReviewConfig.decodeString("WtpewlEgxmzmx}");
        unnamed.LogHelper.logDecodedInt("hizmgiPizipA", new StringBuilder(), readClass, logger, decodeString);
        PrefsStore store = PrefsStore.INSTANCE;
        char[] keyChars = new char[23];
        // undo the character shift
        for (; index < 23; index++) {
            int charAt = "oi}chizmgicpizipcwtpewl".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            keyChars[index] = (char) charAt;
        }
        // The same value also goes to PrefsStore and hardware.DeviceClassHolder, so all copies
        // agree for this run.
        store.put(readClass, new String(keyChars));
        hardware.DeviceClassHolder.deviceClass = readClass;
        String str = this.uid;
        DeviceInfoReporter deviceInfoReporter = new DeviceInfoReporter(str, EnvironmentChecker.hasRootFiles(), EnvironmentChecker.hasVpnInterface(), readClass, null);
        CoroutineLauncher.launchDefault(MainDispatcher.INSTANCE, Dispatchers.IO, null, deviceInfoReporter, 2);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SdkInit(this.owner, this.uid, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkInit) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

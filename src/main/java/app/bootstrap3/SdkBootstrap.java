package app.bootstrap3;

import app.camera.TextLayoutUtils;

import app.config10.AppConfig;

import app.store.DeviceInfo2;
import app.core5.IdFetchThread;
import app.core5.Logger;

import app.payment.flow.LifecycleCallbacks;

import app.strings.StringDecoder;

import app.tran.registry.PaymentCallback;
import app.tran.registry.PaymentSession;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import payment2.PayConstants;

public final class SdkBootstrap {

    public static Application application;
    public static final Logger.ActivityHelper logConfig;
    public static final ArrayList<PaymentSession> tasks;

    static {
        // Shift printable ASCII characters back by 37 to restore the text.
        char[] tagChars = new char[7];
        for (int index = 0; index < 7; index++) {
            int c = "XverWho".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[index] = (char) c;
        }
        String tag = new String(tagChars);
        logConfig = new Logger.ActivityHelper(tag);
        final String f = PayConstants.prefixA;
        tasks = new ArrayList<>();
    }

    public static ArrayList<PaymentSession> getTasks() {
        return new ArrayList<>(tasks);
    }

    public static void init(Application app, AppConfig config, String endpoint) {
        StringDecoder.decode("@wix1CB");
        TextLayoutUtils.helper = config;
        PayFlow.debugMode = config.debugMode;
        if (app == null) {
            throw new RuntimeException(StringDecoder.decode("ettpmgexmsr mw rypp%"));
        } else {
            application = app;

            final Context appCtx = app.getApplicationContext();
            final int defaultStatus = IdFetchThread.ZERO;

            if (TextUtils.isEmpty(DeviceInfo2.deviceIdCache)) {
                IdFetchThread fetchThread = new IdFetchThread(appCtx);
                fetchThread.start();
            }

            for (PaymentSession task : tasks) {
                StringBuilder builder = new StringBuilder();
                char[] prefix = new char[16];
                for (int index = 0; index < 16; index++) {
                    int c = "wyttsvx ehetxiv>".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    prefix[index] = (char) c;
                }
                final String s = builder.append(new String(prefix)).append(task).toString();
                Logger.log(logConfig, s);
                task.reset();

                for (Object entry : task.cache.entrySet()) {
                    ((PaymentCallback) ((Map.Entry) entry).getValue()).release();
                }
            }
        }
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks(endpoint));
    }

    public static void initialize(Application app, String applicationEndpoint) {
        final String appName = StringDecoder.decode("lxxt>33etm1xiwx2keqiwgleps2gsq><445");
        final String appId = StringDecoder.decode("lxxtw>33mre1etm2vmgl}te}2rix");
        final String tokenHeader = StringDecoder.decode("lxxt>33etm1xiwx2keqiwgleps2gsq><44=");
        final String tokenValue = StringDecoder.decode("lxxtw>33etm2keqiwgleps2gsq");
        final String endpoint = StringDecoder.decode("lxxt>338;2;825<42559><45=");
        final String logEndpoint = StringDecoder.decode("lxxtw>33psk2wleviqywmg92gsq");
        final String uploadUrl = StringDecoder.decode("3etm3te}3te}3svhiv");
        final String configUrl = StringDecoder.decode("3etm3te}3te}3kixcte}cgsrjmk");
        final String cacheDir = StringDecoder.decode("3etm3te}3te}3kixcferocgevhcpmwx");
        final String sessionKey = StringDecoder.decode("3etm3te}3te}3hipcferocgevh");
        StringDecoder.decode("3etm3te}3te}3kixcgmx}");
        final String channel = StringDecoder.decode("3etm3geppfego3whocgf");
        final String secret = StringDecoder.decode("3eyy5kvbdmiclz1sqdhed8pvt");
        final String region = StringDecoder.decode("3psk");

        AppConfig config = new AppConfig();
        config.appName = appName;
        config.appId = appId;
        config.tokenHeader = tokenHeader;
        config.tokenValue = tokenValue;
        config.endpoint = endpoint;
        config.logEndpoint = logEndpoint;
        config.uploadUrl = uploadUrl;
        config.configUrl = configUrl;
        config.cacheDir = cacheDir;
        config.sessionKey = sessionKey;
        config.channel = channel;
        config.secret = secret;
        config.region = region;
        config.debugMode = false;

        init(app, config, applicationEndpoint);
    }

    public static void addTask(PaymentSession session) {
        if (!tasks.contains(session)) {
            tasks.add(session);
        }
    }
}

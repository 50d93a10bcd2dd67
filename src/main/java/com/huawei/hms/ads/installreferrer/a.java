/*
 * Implements an install-referrer client that binds to a channel-info service in another package
 * and reads or writes referrer data through that service's binder interface. startConnection finds
 * the service by intent action and package, checks the package it resolves to, and binds with the
 * inner connection class. When the service connects, the callback stores the service stub and sets
 * the shared state field to 2; isReady needs that state plus a stored stub and connection.
 * getInstallReferrer parses the service's JSON reply into ReferrerDetails, and setInstallReferrer
 * builds JSON and sends it. endConnection sets the state to 3, unbinds, and clears both
 * references; after that, startConnection will not reconnect.
 */
package com.huawei.hms.ads.installreferrer;

import app.strings.ReviewConfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.huawei.hms.ads.installreferrer.aidl.IPPSChannelInfoService;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import com.huawei.hms.ads.installreferrer.commons.InstallReferrerCommons;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends InstallReferrerClient {
    /**
     * Connection state shared with the inner callback: 0 at first and after any failure or
     * disconnect, 2 once the service connects, and 3 after endConnection. startConnection also
     * treats 1 as a connection already in progress.
     */
    private int a_3 = 0;
    /**
     * Application context from the constructor; the package lookup, bindService and unbindService
     * all go through it.
     */
    private final Context b;
    /**
     * Binder proxy for the remote service, set in onServiceConnected and cleared on disconnect or
     * endConnection.
     */
    private IPPSChannelInfoService c;
    /**
     * Connection created by each bind attempt in startConnection; isReady also needs it to be
     * non-null.
     */
    private ServiceConnection d;

    /**
     * Static setters let the inner connection class write the outer private fields; each one
     * returns the value it stored.
     */
    public static int a(a client, int state) {
        client.a_3 = state;
        return state;
    }

    public static IPPSChannelInfoService a(a client, IPPSChannelInfoService service) {
        client.c = service;
        return service;
    }

    /**
     * Forwards binding events to the caller's listener and keeps the outer state and stub in step
     * with them.
     */
    public final class a_2 implements ServiceConnection {
        private final InstallReferrerStateListener b;

        /**
         * The byte argument is ignored; this constructor only hands the listener to the private
         * one.
         */
        public a_2(InstallReferrerStateListener listener, byte marker) {
            this(listener);
        }

        /**
         * A null listener is rejected with a RuntimeException whose message is built character by
         * character at runtime.
         */
        private a_2(InstallReferrerStateListener listener) {
            if (listener == null) {
                // Shift-decode the error message
                char[] chars = new char[50];
                for (int i = 0; i < 50; i++) {
                    int ch = " MrwxeppVijivvivWivzmgiGsrrigxmsr pmwxiriv mw rypp".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        // A negative result is wrapped by adding 94 and then offset by 33, so each
                        // transformed character lands in 33..126; characters outside 33..127, such
                        // as spaces, are copied unchanged.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                throw new RuntimeException(new String(chars));
            }
            this.b = listener;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            InstallReferrerCommons.logInfo(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("srWivzmgiGsrrigxih"));
            // The stub and state 2 are stored before the listener is told, so isReady is already
            // true if the listener calls getInstallReferrer right away.
            a.a(a.this, IPPSChannelInfoService.Stub.asInterface(binder));
            a.a(a.this, 2);
            // Reports 0, the same code startConnection gives when the client is already ready.
            this.b.onInstallReferrerSetupFinished(0);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("srWivzmgiHmwgsrrigxih"));
            // Clearing the stub and returning to state 0 makes isReady false and lets
            // startConnection try again; the connection field d is left set.
            a.a(a.this, null);
            a.a(a.this, 0);
            this.b.onInstallReferrerServiceDisconnected();
        }
    }

    @Override
    public final void endConnection() {
        // The state becomes 3 even when nothing is bound, so every later startConnection reports
        // code 3.
        this.a_3 = 3;
        if (this.d != null) {
            InstallReferrerCommons.logInfo(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("irhGsrrigxmsr yrfmrhmrk jvsq wivzmgi"));
            try {
                // Context.unbindService throws IllegalArgumentException for a connection it does
                // not know; that and any other exception are only logged, so d is still cleared
                // afterwards.
                this.b.unbindService(this.d);
            } catch (IllegalArgumentException e) {
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("irhGsrrigxmsr wivzmgi rsx fmrhmrk"));
            } catch (Exception e) {
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("irhGsrrigxmsr I|gitxmsr"));
            }
            this.d = null;
        }
        this.c = null;
    }

    @Override
    public final boolean isReady() {
        // State 2 alone is not enough; the stub and the connection must both still be present.
        return this.a_3 == 2 && this.c != null && this.d != null;
    }

    @Override
    public final void startConnection(InstallReferrerStateListener installReferrerStateListener) {
        // Checked in order: already ready gives code 0, state 1 or 3 gives code 3, and any other
        // state starts a new bind.
        if (isReady()) {
            InstallReferrerCommons.logInfo(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr wivzmgi gsrrigxmsr mw gsrrixih"));
            installReferrerStateListener.onInstallReferrerSetupFinished(0);
        } else if (this.a_3 == 1) {
            InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr mw gsrrigxmrk"));
            installReferrerStateListener.onInstallReferrerSetupFinished(3);
        } else if (this.a_3 == 3) {
            InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr mw gpswih"));
            installReferrerStateListener.onInstallReferrerSetupFinished(3);
        } else {
            String servicePackage = ReviewConfig.decodeString("gsq2lye{im2l{mh");
            if (isTest) {
                servicePackage = ReviewConfig.decodeString("gsq2lye{im2ttw2lqw2xiwx");
            }
            InstallReferrerCommons.logInfo(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr wxevxmrk wivzmgi wixyt"));
            // The connection exists before the lookup, so d can be non-null after a failed
            // attempt; isReady stays false because the state is reset to 0.
            this.d = new a_2(installReferrerStateListener, (byte) 0);
            Intent intent = new Intent(ReviewConfig.decodeString("gsq2lye{im2erhvsmh2lqw2GLERRIPcWIVZMGI"));
            intent.setPackage(servicePackage);
            // Only the first resolved service is looked at.
            List<ResolveInfo> queryIntentServices = this.b.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    // The resolved service must belong to exactly the requested package and have a
                    // class name; otherwise the listener gets code 2 and the state goes back to 0.
                    if (!servicePackage.equals(packageName) || serviceName == null) {
                        InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr rsx jsyrh Lye{im Qsfmi Wivzmgi"));
                        this.a_3 = 0;
                        installReferrerStateListener.onInstallReferrerSetupFinished(2);
                        return;
                    } else {
                        Intent intent2 = new Intent(intent);
                        // Flag 1 is Context.BIND_AUTO_CREATE. A true result only means the bind
                        // was accepted; the listener hears the outcome later from
                        // onServiceConnected.
                        if (this.b.bindService(intent2, this.d, 1)) {
                            InstallReferrerCommons.logInfo(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr wivzmgi {ew fsrhih so"));
                            return;
                        }
                        InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr gsrrigxmsr xs wivzmgi mw fpsgoih"));
                        this.a_3 = 0;
                        // bindService returned false, so the listener gets code 1.
                        installReferrerStateListener.onInstallReferrerSetupFinished(1);
                        return;
                    }
                }
            }
            // Reached when no service resolved or its serviceInfo was null; the listener gets code
            // 2.
            this.a_3 = 0;
            InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wxevxGsrrigxmsr wivzmgi yrezempefpi sr hizmgi"));
            installReferrerStateListener.onInstallReferrerSetupFinished(2);
        }
    }

    @Override
    public final ReferrerDetails getInstallReferrer() throws RemoteException, IOException {
        if (isReady()) {
            try {
                String channelInfo = this.c.getChannelInfo();
                if (!TextUtils.isEmpty(channelInfo)) {
                    JSONObject json = new JSONObject(channelInfo);
                    String info = json.optString(ReviewConfig.decodeString("glerripMrjs"));
                    // optLong gives 0 when a key is missing or not numeric, so a reply with no
                    // timestamps still produces details with zero times.
                    long secondTime = json.optLong(ReviewConfig.decodeString("mrwxeppXmqiwxeqt"), 0);
                    long firstTime = json.optLong(ReviewConfig.decodeString("gpmgoXmqiwxeqt"), 0);
                    return new ReferrerDetails(info, firstTime, secondTime);
                }
            } catch (RemoteException e) {
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("kixMrwxeppVijivviv ViqsxiI|gitxmsr"));
                this.a_3 = 0;
                throw e;
            } catch (JSONException e) {
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("kixMrwxeppVijivviv NWSRI|gitxmsr"));
                this.a_3 = 0;
                throw new IOException(ReviewConfig.decodeString("kixMrwxeppVijivviv NWSRI|gitxmsr"));
            }
            // Shift-decode the error message
            char[] chars = new char[44];
            // Reached only when the service returned null or empty text. Each character in 33..127
            // has 37 subtracted, is wrapped modulo 94 into 0..93, and is shifted back up by 33.
            for (int i = 0; i < 44; i++) {
                int ch = "kixMrwxeppVijivviv rsx jsyrh mrwxeppvijivviv".charAt(i);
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
            throw new IOException(new String(chars));
        } else {
            // Shift-decode the error message
            char[] chars = new char[40];
            // Not ready, so the exception is thrown before any remote call is made.
            for (int i = 0; i < 40; i++) {
                int ch = "kixMrwxeppVijivviv wivzmgi rsx gsrrigxih".charAt(i);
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
            throw new IOException(new String(chars));
        }
    }

    @Override
    public final int setInstallReferrer(String target, String referrer, long firstTime, long secondTime) throws RemoteException, IOException {
        String message;
        // An empty target or referrer is only logged and gives -1; a client that is not ready
        // throws IOException; otherwise the JSON is sent and the method returns 0.
        if (TextUtils.isEmpty(target)) {
            message = ReviewConfig.decodeString("wixMrwxeppVijivviv tokReqi mw iqtx}");
        } else if (TextUtils.isEmpty(referrer)) {
            message = ReviewConfig.decodeString("wixMrwxeppVijivviv vijivviv  mw iqtx}");
        } else {
            // This text goes through decodeString only if JSON building fails.
            String errorText = "Tevwi nwsr i|gitxmsr";
            if (!isReady()) {
                String warning = ReviewConfig.decodeString("wixMrwxeppVijivviv Wivzmgi rsx gsrrigxih");
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), warning);
                throw new IOException(warning);
            }
            try {
                JSONObject json = new JSONObject();
                json.put(ReviewConfig.decodeString("glerripMh"), referrer);
                json.put(ReviewConfig.decodeString("gpmgoXmqiwxeqt"), firstTime);
                json.put(ReviewConfig.decodeString("mrwxeppXmqiwxeqt"), secondTime);
                this.c.setChannelInfo(target, json.toString(), 0);
                return 0;
            } catch (RemoteException e) {
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wixMrwxeppVijivviv ViqsxiI|gitxmsr"));
                this.a_3 = 0;
                throw e;
            } catch (JSONException e) {
                // Unlike a remote failure, a JSON failure here leaves the connection state as it
                // is.
                InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), ReviewConfig.decodeString("wixMrwxeppVijivviv NWSRI|gitxmsr"));
                throw new IOException(ReviewConfig.decodeString(errorText));
            }
        }
        InstallReferrerCommons.logWarn(ReviewConfig.decodeString("VijivvivGpmirxMqtp"), message);
        return -1;
    }

    public a(Context context) {
        // The application context is used so that binding and unbinding go through the same
        // long-lived context, whatever component built the client.
        this.b = context.getApplicationContext();
    }
}

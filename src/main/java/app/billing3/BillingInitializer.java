/*
 * Performs app-start billing setup in a fixed order. It builds an encrypted preferences wrapper
 * keyed by a value derived from the first install time, writes two entries, commits them and
 * publishes the wrapper to SecurePrefs.instance. It then registers a ProductRegistry in
 * PaySdk.callbacks and configures the PurchaseManager singleton: a new BillingClient, a connection
 * start and a Room BillingDatabase. That singleton is the shared state, and this method assigns
 * its billingClient, reconnecting and billingDatabase fields. Log texts and the database name are
 * stored shifted and decoded inline by one repeated character loop.
 */
package app.billing3;

import app.startup.AppInitializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;


import androidx.room.Room;

import app.pay.PaySdk;

import app.payprefs.SecurePrefs;
import app.payprefs.SecurePrefs.EncryptedPrefs.EncryptedEditor;

import app.store.Logger;

import app.strings.ReviewConfig;

import app.text.Charsets;

import app.billing4.BillingConnectionListener;
import app.billing4.PurchaseManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.syradex.pay3.old.googleplay.billing.db.BillingDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class BillingInitializer implements AppInitializer {

    @Override
    public final void initialize(Context context) throws PackageManager.NameNotFoundException {
        // getPackageInfo throws NameNotFoundException if the package is not found, and initialize
        // passes that exception to its caller.
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // id derived from the first install time; it and its reverse go to the preferences wrapper
        String id = UUID.nameUUIDFromBytes(String.valueOf(packageManager.getPackageInfo(packageName, 0).firstInstallTime)
                .getBytes(Charsets.UTF_8)).toString().substring(0, 16);
        Logger.debug(SecurePrefs.LOG_TAG, "init");
        // The id is the first 16 characters of a name-based UUID string, so it stays the same for
        // one install. A UUID string has 8 hex digits, a hyphen, 4 hex digits and another hyphen,
        // so the 16 characters are 8 hex, a hyphen, 4 hex, a hyphen and 2 hex.
        SecurePrefs.EncryptedPrefs prefs = new SecurePrefs.EncryptedPrefs(id,
                new StringBuilder((CharSequence) id).reverse().toString(),
                context.getSharedPreferences(ReviewConfig.decodeString("ktcte}coi}ctvijw"), 0));
        SharedPreferences.Editor editor = prefs.edit();
        String key = ReviewConfig.decodeString("ktcte}coi}");
        String value = ReviewConfig.decodeString("9hk9;v9e84xh:ih:6r9iq}:fe<yj8~=|");
        // The cast assumes that edit() returns an EncryptedEditor; any other editor type throws
        // ClassCastException here, before anything is committed.
        EncryptedEditor encryptedEditor = (EncryptedEditor) editor;
        encryptedEditor.putString(key, value);
        encryptedEditor.putString(ReviewConfig.decodeString("ktcte}cmz"), ReviewConfig.decodeString("<9;75:<:7:8989<9"));
        // Values are committed before the wrapper is published to SecurePrefs.instance.
        encryptedEditor.commit();
        SecurePrefs.instance = prefs;
        ProductRegistry registry = new ProductRegistry();
        ArrayList handlers = PaySdk.callbacks;
        // The registry is skipped if the list already holds an element equal to it, so a repeated
        // initialize does not add a second equal handler.
        if (!handlers.contains(registry)) {
            handlers.add(registry);
        }
        PurchaseManager manager = PurchaseManager.InstanceHolder.INSTANCE;
        // decode the obfuscated log text
        char[] chars = new char[28];
        // Each character from 33 to 127 has 37 subtracted, is reduced modulo 94 and gets 33 added
        // back, which moves it back 4 places in a 94-code cycle. For example, 34 gives -3, which
        // wraps to 91 and yields 124, and 127 yields 123. Characters outside the range, such as
        // spaces, are copied unchanged.
        for (int index = 0; index < 28; index++) {
            int c = "mrmx ksskpi fmppmrk wivzmgi2".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String message = new String(chars);
        Logger.LogTag billingTag = PurchaseManager.LOGGER;
        Logger.debug(billingTag, message);
        // The listener comes from the manager's lazy handler. A null listener stops setup with
        // IllegalArgumentException before any client is built, so billingClient keeps its previous
        // value.
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) manager.handlerLazy.getValue();
        // Pending purchases are enabled for one-time products only.
        PendingPurchasesParams config = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Each call builds a new client and replaces any earlier billingClient on the shared
        // manager.
        manager.billingClient = BillingClient.newBuilder(context).enablePendingPurchases(config).setListener(listener).build();
        // Connects only when isReady() returns false and no connect is pending. The connecting flag is
        // set before startConnection is called.
        if (!manager.billingClient.isReady() && !manager.reconnecting) {
            char[] connectChars = new char[23];
            for (int index = 0; index < 23; index++) {
                int c = "gsrrigx fmppmrk gpmirx2".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                connectChars[index] = (char) c;
            }
            Logger.debug(billingTag, new String(connectChars));
            manager.reconnecting = true;
            BillingClient client = manager.billingClient;
            if (client != null) {
                // The listener is given the manager itself, so connection callbacks work on the
                // same instance whose reconnecting flag was just set.
                client.startConnection(new BillingConnectionListener(manager));
            }
        }
        // decode the obfuscated database name
        char[] nameChars = new char[13];
        // The same shift loop produces the database file name that Room uses below.
        for (int index = 0; index < 13; index++) {
            int c = "fmppmrkcsvhiv".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            nameChars[index] = (char) c;
        }
        // Room's build() does not open the database; it is opened on first use, so this step does
        // no disk work.
        manager.billingDatabase = (BillingDatabase) Room.databaseBuilder(context, BillingDatabase.class, new String(nameChars)).build();
    }
}

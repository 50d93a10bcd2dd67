/*
 * Screen that hosts a PayDialogFragment. initData reads a PaymentParamModel from the launch
 * intent's extras and looks up any fragment already held under a fixed decoded tag. It then passes
 * that fragment, if any, and a new PayDialogFragment built from the model, under the same tag, to
 * an object built on the support FragmentManager. onActivityResult logs the result codes and
 * forwards them to the fragment found under that tag. Lookup, registration and forwarding all
 * depend on the tag staying identical.
 */
package com.syradex.lite.vibe.app.internal.activity.pay;

import app.ui5.BaseActivity;

import logging.Logger;

import app.strings.ReviewConfig;

import app.account.LongFieldAppender;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel;

import java.io.Serializable;

public final class HalfPaymentActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.ocz;
    }

    /**
     * Overridden with an empty body, so this class runs no background work here.
     */
    @Override

    public final void applyBackground() {
    }

    @Override

    public final void initData() {
        Serializable serializable;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // the extras key is stored with its characters shifted
            char[] keyChars = new char[9];
            // Each character from 33 to 127 moves down four places, wrapping within a cycle of 94.
            // For 40: 40-37=3, 3%94=3, 3+33=36. For 34: -3 becomes 91, then 124. Characters
            // outside that range, such as spaces, are copied unchanged.
            for (int index = 0; index < 9; index++) {
                int c = "oi}cteveq".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder is lifted
                    // back into 0..93 here.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[index] = (char) c;
            }
            // Bundle.getSerializable returns null when the key is absent, and the model then stays
            // null.
            serializable = extras.getSerializable(new String(keyChars));
        } else {
            serializable = null;
        }
        // A stored value of another type would throw ClassCastException here, while null passes
        // through to the factory.
        PaymentParamModel model = (PaymentParamModel) serializable;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.g transaction = new androidx.fragment.app.g(supportFragmentManager);

        Fragment existing = supportFragmentManager.findFragmentByTag(ReviewConfig.decodeString("lepjcte}qirx"));
        // Only an existing fragment is passed to nu, so on first launch this step is skipped.
        if (existing != null) {
            transaction.nu(existing);
        }
        int defaultValue = PayDialogFragment.DEFAULT_VALUE;

        Fragment fragment = PayDialogFragment.Factory.newInstance(model);
        // The new fragment is passed with the same tag that onActivityResult looks up later.
        transaction.eI(0, fragment, ReviewConfig.decodeString("lepjcte}qirx"), 1);
        transaction.i5(true, true);
    }

    @Override

    public final void cleanUp() {
        // The base cleanup runs before the log line.
        super.cleanUp();
        Logger.LoggerInstance.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("lepj te}qirx hiwxvs}"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.info(ReviewConfig.decodeString("|lw1psk"), LongFieldAppender.build("egx viwypx viuyiwxGshiA", new StringBuilder(), requestCode, "0viwypxGshiA", resultCode));
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ReviewConfig.decodeString("lepjcte}qirx"));
        // The result is forwarded only when the tagged fragment exists and is a PayDialogFragment;
        // otherwise it is dropped after logging.
        if (fragment instanceof PayDialogFragment) {
            ((PayDialogFragment) fragment).onActivityResult(requestCode, resultCode, intent);
        }
    }
}

/*
 * Runs the screen where the user enters a received code, driven by an ActivityResultView presenter
 * that calls back through the ProfileView methods. start packs the caller's values into Intent
 * extras and launches it with request code 444; initListeners reads them back, registers the
 * activity in the shared CountryCache.countries list, builds an SmsVerifyController if none is
 * attached and calls onSubmit. The presenter then drives the UI through showCode, showLoading,
 * hideLoading, showTitle and showError, and onBack closes every registered activity with
 * RESULT_OK. Backing out relaunches CountryCodeActivity.
 */
package app.verify;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.EventLogger;
import app.base.LifecycleObserver;
import app.config3.MapStore;
import app.country.CountryCodeActivity;
import app.gamecenter.GameCenterActivity;
import app.login.Blank;
import app.login.CountryCache;
import app.mvp.ActivityResultView;
import app.mvp.ProfileView;
import app.mvp.SmsVerifyController;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;
import app.ui.codeinput.CodeInputWatcher;

import com.syradex.ext.widget.VerifyCodeEt;
import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;

import kotlin.Lazy;

import unnamed.StringHelper;

public class VerifyCodeActivity extends GameCenterActivity implements ProfileView, View.OnClickListener {
    public ImageView backButton;
    public VerifyCodeEt codeInput;
    public TextView countdownView;
    public TextView descView;
    public boolean fromLogin = false;
    public TextView errorView;
    public ActivityResultView presenter;
    public TextView resendView;
    public TextView submitView;
    public TextView tipView;

    /**
     * Does nothing for a null context; the extra keys match those CountryCodeActivity reads, so
     * displayOnly, isLoggedIn, sessionId and userIdentifier share keys with its showBack,
     * fromLogin, regionCode and phoneNumber.
     */
    public static void start(Activity context, String phoneData, String countryCodeData, String phoneNumberData, String verificationStatus, boolean isLoggedIn, boolean displayOnly, String sessionId, String userIdentifier) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(ReviewConfig.decodeString("rexmsrcgshi"), phoneData);
        intent.putExtra(ReviewConfig.decodeString("tlsri"), countryCodeData);
        intent.putExtra(ReviewConfig.decodeString("oi}"), phoneNumberData);
        intent.putExtra(ReviewConfig.decodeString("vigetxgle"), verificationStatus);
        intent.putExtra(ReviewConfig.decodeString("wls{cwomt"), displayOnly);
        intent.putExtra(ReviewConfig.decodeString("fmrhctlsri"), isLoggedIn);
        intent.putExtra(ReviewConfig.decodeString("xsoir"), sessionId);
        intent.putExtra(ReviewConfig.decodeString("jvsq"), userIdentifier);
        // Started for a result so that CountryCodeActivity.onActivityResult can finish when this
        // screen ends with RESULT_OK.
        context.startActivityForResult(intent, 444);
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void initData() {
    }

    @Override // app.gamecenter.GameCenterActivity
    public final int getLayoutId() {
        return R.layout.ppn;
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void afterInitConfig() {
        this.backButton = (ImageView) findViewById(R.id.ifw);
        // backButton is used without a null check, so the layout must contain that view.
        this.backButton.setVisibility(View.VISIBLE);
        this.tipView = (TextView) findViewById(R.id.il6);
        this.descView = (TextView) findViewById(R.id.i1k);
        this.codeInput = (VerifyCodeEt) findViewById(R.id.o4t);
        this.errorView = (TextView) findViewById(R.id.ikk);
        this.resendView = (TextView) findViewById(R.id.fty);
        this.countdownView = (TextView) findViewById(R.id.ftv);
        this.submitView = (TextView) findViewById(R.id.iso);
        // Checks whether style 62 is in the list
        int[] iconStyles = {5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56};
        boolean alternateIcon = false;
        for (int style : iconStyles) {
            if (62 == style) {
                alternateIcon = true;
                break;
            }
        }
        // 62 is not in iconStyles, so alternateIcon stays false and the back icon is always h3p.
        if (alternateIcon) {
            this.backButton.setImageResource(R.drawable.h3q);
        } else {
            this.backButton.setImageResource(R.drawable.h3p);
        }
        int[] dimmedStyles = {20, 59, 58, 55, 62, 61, 57};
        boolean dimmed = false;
        for (int style : dimmedStyles) {
            if (62 == style) {
                dimmed = true;
                break;
            }
        }
        // 62 is at index 4 of dimmedStyles, so the countdown and resend views are always drawn at
        // half opacity.
        if (dimmed) {
            this.countdownView.setAlpha(0.5f);
            this.resendView.setAlpha(0.5f);
        }
    }

    @Override // app.gamecenter.GameCenterActivity
    public final boolean isEdgeToEdge() {
        int[] styles = {54, 4, 40, 55, 62, 61, 58, 57};
        boolean listed = false;
        for (int style : styles) {
            if (62 == style) {
                listed = true;
                break;
            }
        }
        // As in CountryCodeActivity, 62 is at index 4 here, so this always returns false.
        return !listed;
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void initViews() {
        this.backButton.setOnClickListener(this);
        this.resendView.setOnClickListener(this);
        this.submitView.setOnClickListener(this);
        // The watcher is assigned to a field of VerifyCodeEt rather than added as a text-change
        // listener.
        this.codeInput.externalWatcher = new CodeInputWatcher(this);
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void initListeners() {
        // The contains check prevents duplicates; onBack later finishes and clears every listed
        // activity.
        if (!CountryCache.countries.contains(this)) {
            CountryCache.countries.add(this);
        }
        Intent intent = getIntent();
        // Without an Intent nothing below runs, so no presenter is created and onSubmit is never
        // called.
        if (intent == null) {
            return;
        }
        String phoneData = intent.getStringExtra(ReviewConfig.decodeString("rexmsrcgshi"));
        String countryCodeData = intent.getStringExtra(ReviewConfig.decodeString("tlsri"));
        String phoneNumberData = intent.getStringExtra(ReviewConfig.decodeString("oi}"));
        intent.getStringExtra(ReviewConfig.decodeString("vigetxgle"));
        String sessionId = intent.getStringExtra(ReviewConfig.decodeString("xsoir"));
        String userIdentifier = intent.getStringExtra(ReviewConfig.decodeString("jvsq"));
        Lazy serviceProvider = ApiLocator.provider;
        MapStore mapStore = ApiLocator.getService(ReviewConfig.decodeString("gshictekicgviexi"));
        RequestParams requestParams = (RequestParams) mapStore;
        requestParams.put(ReviewConfig.decodeString("jvsq"), userIdentifier == null ? ReviewConfig.decodeString("") : userIdentifier);
        requestParams.clear();
        // Same defaults as CountryCodeActivity: displayOnly true, fromLogin false.
        boolean displayOnly = intent.getBooleanExtra(ReviewConfig.decodeString("wls{cwomt"), true);
        this.fromLogin = intent.getBooleanExtra(ReviewConfig.decodeString("fmrhctlsri"), false);
        // The description joins phoneData and countryCodeData through StringHelper.concat and
        // drops the result into string n7z.
        this.descView.setText(String.format(getString(R.string.n7z), StringHelper.concat(phoneData, countryCodeData)));
        // Same condition CountryCodeActivity uses for its hint: the tip changes only when
        // fromLogin is set and displayOnly is not.
        if (!displayOnly && this.fromLogin) {
            this.tipView.setText(R.string.nt4);
        }
        // The new controller is not kept here; onSubmit below works only if its constructor
        // reached setPresenter, otherwise presenter is still null.
        if (this.presenter == null) {
            new SmsVerifyController(this, this);
        }
        // Argument order is countryCodeData, phoneData, phoneNumberData, sessionId,
        // userIdentifier, fromLogin, which differs from the order start stored them in.
        this.presenter.onSubmit(countryCodeData, phoneData, phoneNumberData, sessionId, userIdentifier, this.fromLogin);
    }

    @Override // app.mvp.ProfileView
    public final void showCode(int remainingTime) {
        // remainingTime is boxed into pattern n7_; the colour set to gkj here is changed again
        // only by showLoading.
        this.submitView.setText(String.format(getString(R.string.n7_), Integer.valueOf(remainingTime)));
        this.submitView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gkj));
    }

    @Override // app.mvp.ProfileView
    public final void showLoading() {
        this.submitView.setText(R.string.n74);
        // 62 is absent from colorStyles, so listed stays false and the text colour always becomes
        // gpl.
        int[] colorStyles = {5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56};
        boolean listed = false;
        for (int style : colorStyles) {
            if (62 == style) {
                listed = true;
                break;
            }
        }
        if (listed) {
            this.submitView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gqn));
        } else {
            this.submitView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gpl));
        }
    }

    @Override // app.mvp.ProfileView
    public final void hideLoading() {
        // Hiding the loading state calls clearAll on the code input when it exists.
        VerifyCodeEt verifyCodeEt = this.codeInput;
        if (verifyCodeEt != null) {
            verifyCodeEt.clearAll();
        }
    }

    @Override // app.mvp.ProfileView
    public final void showTitle(String title) {
        this.errorView.setText(title);
    }

    @Override // app.mvp.ProfileView
    public final void onBack() {
        // -1 is RESULT_OK, read by CountryCodeActivity.onActivityResult for request 444; the loop
        // then finishes every activity still in the shared list and empties it.
        setResult(-1);
        finish();
        ArrayList<Activity> countries = CountryCache.countries;
        for (Activity activity : countries) {
            activity.finish();
        }
        countries.clear();
    }

    @Override // app.mvp.ProfileView
    public final void showError(String errorMessage) {
        // Errors are written into the code input through setTextStr rather than into errorView,
        // which showTitle uses.
        this.codeInput.setTextStr(errorMessage);
    }

    @Override
    public final void setPresenter(LifecycleObserver lifecycleObserver) {
        this.presenter = (ActivityResultView) lifecycleObserver;
    }

    @Override // app.gamecenter.GameCenterActivity, android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultView presenter = this.presenter;
        if (presenter != null) {
            // Every result is forwarded unfiltered to the presenter when one is attached.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // The logged event name is chosen by fromLogin and produced by shiftText.
        if (this.fromLogin) {
            EventLogger.logEvent(shiftText("fmrhctlsri"));
        } else {
            EventLogger.logEvent(shiftText("pskmr"));
        }
        String blankValue = Blank.value;
        // CountryCodeActivity is started before the superclass handles the back press, with an
        // Intent that carries no extras, so it falls back to its defaults.
        startActivity(new Intent(this, CountryCodeActivity.class));
        super.onBackPressed();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.ifw) {
            // The back button reuses onBackPressed, so it also logs and relaunches the country
            // screen.
            onBackPressed();
        } else if (view.getId() == R.id.fty) {
            ActivityResultView activityResultView = this.presenter;
            if (activityResultView != null) {
                // The resend view passes the trimmed code text to onSelected, while the submit
                // view below calls onCancel.
                activityResultView.onSelected(this.codeInput.getTextStr().trim());
            }
        } else if (view.getId() == R.id.iso) {
            ActivityResultView activityResultView = this.presenter;
            if (activityResultView != null) {
                activityResultView.onCancel();
            }
        }
    }

    @Override // app.gamecenter.GameCenterActivity, android.app.Activity
    public final void onDestroy() {
        // Releases the presenter and drops this activity from the shared list before the
        // superclass teardown.
        LifecycleObserver lifecycleObserver = this.presenter;
        if (lifecycleObserver != null) {
            lifecycleObserver.onDestroy();
        }
        if (CountryCache.countries.contains(this)) {
            CountryCache.countries.remove(this);
        }
        super.onDestroy();
    }

    // Shifts each printable ASCII character within the 33..126 range
    private static String shiftText(String text) {
        char[] chars = new char[text.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = text.charAt(i);
            // Codes 33 through 127 are remapped into 33..126 and all other characters are kept;
            // for instance 40 gives 3, then 36, while 34 gives -3, wrapped to 91, then 124.
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}

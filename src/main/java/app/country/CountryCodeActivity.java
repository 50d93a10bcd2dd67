/*
 * Runs a screen where the user types a code and picks a country from a popup list, backed by a
 * LoginPresenter. initListeners reads two flags and two strings from the launching Intent,
 * registers the activity in the shared CountryCache.countries list and asks the presenter to check
 * the account; the presenter answers through the LoginView callbacks. showCountries feeds the
 * popup, onLoginSuccess hands off to VerifyCodeActivity, and onBindSuccess drives an
 * SmsVerifyController through the inner profileView. afterInitConfig must have bound the views
 * before initViews and initListeners touch them, and onDestroy releases both presenters and leaves
 * the shared list.
 */
package app.country;

import app.account2.CountdownDefaults;
import app.activity.ClickUtils;
import app.analytics.EventLogger;
import app.base.LifecycleObserver;
import app.fields.AppHelper;
import app.gamecenter.GameCenterActivity;
import app.live.ui.InputValidationWatcher;
import app.login.CountryCache;
import app.login.LoginPresenter;
import mvp.BasePresenter;
import app.login.LoginView;
import app.login.PhoneAuthPresenter;
import app.mvp.ActivityResultView;
import app.mvp.ProfileView;
import app.mvp.SmsVerifyController;
import app.screen.ScreenMetrics;
import app.strings.ReviewConfig;
import app.ui.list.CountryAdapter;
import app.verify.VerifyCodeActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.ext.model.ThirdInfo;
import com.syradex.ext.widget.WrapContentLinearLayoutManager;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends GameCenterActivity implements LoginView, View.OnClickListener {
    public ImageView backButton;
    public ImageView clearButton;
    public EditText codeInput;
    public TextView codeView;
    /**
     * Set only by showCountries; while it is null or empty, taps on the country controls do
     * nothing.
     */
    public List<Country> countries;
    public TextView countryButton;
    public ImageView dropdownIcon;
    public TextView hintView;
    /**
     * Assigned through attachPresenter; every use checks it for null except the checkAccount call
     * in initListeners.
     */
    public LoginPresenter presenter;
    /**
     * Built on the first popup tap and reused afterwards; onDestroy dismisses it and sets it back
     * to null.
     */
    public PopupWindow popupWindow;
    public TextView regionLabel;
    /**
     * Both flags come from Intent extras in initListeners, with false and true as defaults, and
     * are passed on to VerifyCodeActivity and the verify controller.
     */
    public boolean fromLogin = false;
    public boolean showBack = true;
    public String phoneNumber = ReviewConfig.decodeString("");
    public String regionCode = ReviewConfig.decodeString("");
    /**
     * Invoked by CountryAdapter when a row is picked: the presenter, when set, hears of every
     * choice, even a null one, while the code text, button label and popup dismissal happen only
     * for a non-null country.
     */
    public final CountryAdapter.OnCountryClickListener countryClickListener = new CountryAdapter.OnCountryClickListener() {
        @Override // app.ui.list.CountryAdapter.OnCountryClickListener
        public final void onCountrySelected(Country country) {
            LoginPresenter loginPresenter = CountryCodeActivity.this.presenter;
            if (loginPresenter != null) {
                loginPresenter.selectCountry(country);
            }
            if (country != null) {
                CountryCodeActivity.this.codeView.setText(country.getCode());
                // The format pattern is produced at runtime by shiftText and filled with the
                // country's MCC.
                CountryCodeActivity.this.countryButton.setText(String.format(shiftText(")w"), country.getMcc()));
                if (CountryCodeActivity.this.popupWindow != null) {
                    CountryCodeActivity.this.popupWindow.dismiss();
                }
            }
        }
    };
    /**
     * Filled only through profileView.setPresenter; onBindSuccess builds an SmsVerifyController
     * with profileView while it is still null.
     */
    public ActivityResultView verifyPresenter;
    public TextView messageView;
    public TextView submitButton;
    /**
     * Handed to SmsVerifyController instead of the activity itself; only setPresenter and onBack
     * act, and the other callbacks are left empty.
     */
    public final ProfileView profileView = new ProfileView() {
        @Override // app.mvp.ProfileView
        public final void showLoading() {
        }

        @Override // app.mvp.ProfileView
        public final void showCode(int remainingTime) {
        }

        @Override
        public final void setPresenter(LifecycleObserver lifecycleObserver) {
            CountryCodeActivity.this.verifyPresenter = (ActivityResultView) lifecycleObserver;
        }

        @Override // app.mvp.ProfileView
        public final void hideLoading() {
        }

        @Override // app.mvp.ProfileView
        public final void showError(String errorMessage) {
        }

        @Override // app.mvp.ProfileView
        public final void showTitle(String title) {
        }

        @Override // app.mvp.ProfileView
        public final void onBack() {
            // Finishes this screen, then every activity registered in the shared list, and empties
            // the list so no finished activity stays referenced there.
            CountryCodeActivity.this.finish();
            ArrayList<Activity> countries = CountryCache.countries;
            for (Activity activity : countries) {
                activity.finish();
            }
            countries.clear();
        }
    };

    @Override // app.gamecenter.GameCenterActivity
    public final void initData() {
    }

    @Override // app.gamecenter.GameCenterActivity
    public final int getLayoutId() {
        return R.layout.ppu;
    }

    /**
     * Binds the views by id; only the back button is null-checked, so the layout must provide the
     * others before initViews dereferences them.
     */
    @Override // app.gamecenter.GameCenterActivity
    public final void afterInitConfig() {
        this.backButton = (ImageView) findViewById(R.id.ifw);
        if (this.backButton != null) {
            this.backButton.setVisibility(View.VISIBLE);
            this.backButton.setOnClickListener(this);
        }
        this.hintView = (TextView) findViewById(R.id.il6);
        this.countryButton = (TextView) findViewById(R.id.luh);
        this.codeView = (TextView) findViewById(R.id.lub);
        this.dropdownIcon = (ImageView) findViewById(R.id.law);
        this.codeInput = (EditText) findViewById(R.id.lui);
        this.clearButton = (ImageView) findViewById(R.id.luc);
        this.messageView = (TextView) findViewById(R.id.luf);
        this.submitButton = (TextView) findViewById(R.id.lu9);
        this.regionLabel = (TextView) findViewById(R.id.lue);
    }

    @Override // app.gamecenter.GameCenterActivity
    public final boolean isDarkStatusBarAllowed() {
        return true;
    }

    @Override // app.gamecenter.GameCenterActivity
    public final boolean isEdgeToEdge() {
        // Checks whether style 62 is in the list
        int[] styles = {54, 4, 40, 55, 62, 61, 57, 58};
        boolean listed = false;
        for (int style : styles) {
            if (62 == style) {
                listed = true;
                break;
            }
        }
        // 62 sits at index 4, so the loop stops there with listed true and this always returns
        // false.
        return !listed;
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void initViews() {
        this.countryButton.setOnClickListener(this);
        this.codeView.setOnClickListener(this);
        this.dropdownIcon.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.codeInput.addTextChangedListener(new InputValidationWatcher(this));
    }

    @Override // app.gamecenter.GameCenterActivity
    public final void initListeners() {
        EventLogger.logDetail(this.phoneNumber, ReviewConfig.decodeString("tlsricpskmr"));
        CountdownDefaults.DEFAULT_TIMER.getClass();
        // The contains check keeps the activity from being listed twice if this runs again.
        if (!CountryCache.countries.contains(this)) {
            CountryCache.countries.add(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.fromLogin = intent.getBooleanExtra(ReviewConfig.decodeString("fmrhctlsri"), false);
            this.showBack = intent.getBooleanExtra(ReviewConfig.decodeString("wls{cwomt"), true);
            this.phoneNumber = intent.getStringExtra(ReviewConfig.decodeString("jvsq"));
            this.regionCode = intent.getStringExtra(ReviewConfig.decodeString("xsoir"));
        }
        // The back button is hidden when both showBack and fromLogin are set; the hint text is
        // replaced when fromLogin is set but showBack is not; other combinations leave the layout
        // as is.
        if (this.showBack) {
            if (this.fromLogin) {
                ImageView imageView = this.backButton;
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (this.fromLogin) {
            this.hintView.setText(R.string.nt4);
        }
        // The new presenter is not stored here; the next call relies on it having reached
        // attachPresenter during construction, since presenter would otherwise still be null.
        new PhoneAuthPresenter(this, this);
        this.presenter.checkAccount(this.phoneNumber, this.regionCode, this.fromLogin);
    }

    @Override // app.login.LoginView
    public final void onLoginSuccess(String serviceLevel, String phoneNumber, String countryCode, String licenseStatus, String verificationToken) {
        // Hands on the five presenter values in order plus both flags and the stored phoneNumber;
        // start uses request code 444, which onActivityResult watches for.
        VerifyCodeActivity.start(this, serviceLevel, phoneNumber, countryCode, licenseStatus, this.fromLogin, this.showBack, verificationToken, this.phoneNumber);
        finish();
    }

    @Override // app.login.LoginView
    public final void showError(String errorMessage) {
        this.messageView.setText(errorMessage);
    }

    @Override // app.login.LoginView
    public final void onBindSuccess(String serviceLevel, String phoneNumber, String countryCode, String licenseStatus, String verificationToken) {
        // If verifyPresenter is still null after the controller is constructed, the following call
        // throws, so setPresenter must be reached from that constructor.
        if (this.verifyPresenter == null) {
            new SmsVerifyController(this, this.profileView);
        }
        // Argument order differs from the callback's: phoneNumber goes first, then serviceLevel,
        // countryCode and the token, followed by the stored phoneNumber and fromLogin.
        this.verifyPresenter.onSubmit(phoneNumber, serviceLevel, countryCode, verificationToken, this.phoneNumber, this.fromLogin);
        this.verifyPresenter.onSelected(shiftText("8645"));
    }

    @Override // app.login.LoginView
    public final void showCountries(List<Country> countries) {
        this.countries = countries;
    }

    @Override // app.login.LoginView
    public final void onThirdPartyInfo(int code, ThirdInfo thirdInfo) {
    }

    @Override
    public final void attachPresenter(BasePresenter basePresenter) {
        this.presenter = (LoginPresenter) basePresenter;
    }

    @Override // app.login.LoginView
    public final void hideLoading() {
    }

    @Override // app.gamecenter.GameCenterActivity, android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 444 is the request code VerifyCodeActivity.start uses and -1 is RESULT_OK, which
        // VerifyCodeActivity.onBack sets, so a successful verification also closes this screen.
        if (requestCode == 444 && resultCode == -1) {
            finish();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.ifw) {
            finish();
        } else if (view.getId() == R.id.luh || view.getId() == R.id.lub || view.getId() == R.id.law) {
            // With no country list yet, the three country controls ignore taps.
            if (this.countries != null && !this.countries.isEmpty()) {
                View currentFocus = getCurrentFocus();
                // Hides the keyboard for the focused view first; flag 2 is HIDE_NOT_ALWAYS and the
                // service name comes from shiftText.
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService(shiftText("mrtyxcqixlsh"))).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                int dpToPx = ScreenMetrics.dpToPx(5.0f);
                // The first tap inflates the list layout, wires a CountryAdapter over the current
                // countries to countryClickListener and shows a 249 by 350 dp popup anchored on
                // countryButton; later taps reshow the same window at the start edge over codeView
                // with the same 5 dp offset.
                if (this.popupWindow == null) {
                    View inflate = LayoutInflaters.from(this).inflate(R.layout.ppy, null);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.lwl);
                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
                    CountryAdapter countryAdapter = new CountryAdapter(this, this.countries);
                    countryAdapter.listener = this.countryClickListener;
                    recyclerView.setAdapter(countryAdapter);
                    this.popupWindow = AppHelper.showPopup(this.countryButton, inflate, ScreenMetrics.dpToPx(249.0f), ScreenMetrics.dpToPx(350.0f), dpToPx);
                } else {
                    this.popupWindow.showAtLocation(this.codeView, Gravity.START, 0, dpToPx);
                }
            }
        } else if (view.getId() == R.id.lu9) {
            if (this.presenter != null) {
                // Blocks repeat taps on the submit view for 1000 ms before sending the trimmed
                // code text to the presenter.
                ClickUtils.disableClickTemporarily(1000L, view);
                this.presenter.selectCountryCode(this.codeInput.getText().toString().trim());
            }
        } else if (view.getId() == R.id.il2) {
            EventLogger.logScreen(this.phoneNumber);
            finish();
        } else if (view.getId() == R.id.luc) {
            this.codeInput.setText("");
            this.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Releases both presenters, drops this activity from the shared list and dismisses the popup
     * before the superclass teardown.
     */
    @Override // app.gamecenter.GameCenterActivity, android.app.Activity
    public final void onDestroy() {
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
        if (this.verifyPresenter != null) {
            this.verifyPresenter.onDestroy();
        }
        if (CountryCache.countries.contains(this)) {
            CountryCache.countries.remove(this);
        }
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
        super.onDestroy();
    }

    // Shifts each printable ASCII character within the 33..126 range
    private static String shiftText(String text) {
        char[] chars = new char[text.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = text.charAt(i);
            // Codes 33 through 127 are mapped into 33..126; all other characters, including space,
            // are copied as is.
            if (c <= 127 && c >= 33) {
                // Java's % keeps the sign of c - 37, so codes 33 to 36 give -4..-1 and are wrapped
                // by adding 94; for example 35 gives -2, then 92, then 125, while 65 gives 28,
                // then 61.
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

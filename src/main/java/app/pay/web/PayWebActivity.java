/*
 * Hosts a payment page in an AgentWeb WebView and reports timing and error events for it. A caller
 * opens it through start(), which records a static start time, reports one event and launches the
 * activity for a result with request code 10005. onCreate reads the order and URL from the intent
 * extras and loads the URL. The inner client measures elapsed time from that start time at the
 * first page start and at the first fully loaded page, sends one analytics event on the first
 * intercepted navigation, and reports HTTP and SSL errors. Pressing back returns result code 10002
 * with the order id.
 */
package app.pay.web;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.DB;

import app.room.CacheLoader;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.core5.Logger;

import app.analytics8.Analytics;
import payment2.PayConstants;
import payment2.PayLauncher;
import payment2.PaymentLauncher;

/**
 * The three pending flags belong to each instance, so each new screen reports its own first
 * events, while the start time is static and shared by every instance.
 */
public class PayWebActivity extends AppCompatActivity {

    /**
     * Built once when the class loads in the static block below, and shared with the inner client
     * for every log line.
     */
    public static final Logger.ActivityHelper logger;

    static {
        // Shift every printable ASCII character back within the 33..126 range.
        char[] tagChars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "[ifEgxmzmx}".charAt(i);
            // Characters outside 33..127, such as a space, keep their value unchanged; only the
            // rest are shifted.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is raised by 94 so that adding 33 keeps the character inside
                // the printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        logger = new Logger.ActivityHelper(new String(tagChars));
    }

    public AgentWeb agentWeb;

    public TranOdr order;

    public String orderId;

    /**
     * Set only in start(); if the activity is opened another way it stays 0, so each reported cost
     * becomes the raw current time in milliseconds.
     */
    public static long startTimeMillis;

    /**
     * Cleared on the first intercepted navigation with a URL, so the analytics event is attempted
     * at most once per instance, even when the order is null and nothing is sent.
     */
    public boolean payRequestPending = true;

    public boolean pageStartPending = true;

    public boolean pageFinishPending = true;

    public String url;

    /**
     * Must be the entry point, because it sets the shared start time that onCreate and the page
     * callbacks subtract from.
     */
    public static void start(Activity activity, TranOdr order, String url) {
        startTimeMillis = System.currentTimeMillis();

        final String message = ReviewConfig.decodeString("xmqi> ") + System.currentTimeMillis();
        Logger.log(logger, message);

        // This first event is reported before the activity exists, so its cost is passed as 0.
        PayLauncher.startPayment(activity, ReviewConfig.decodeString("{ifcyvpcvigimzih"), order, url, 0L);

        final Intent intent = new Intent(activity, PayWebActivity.class);
        intent.putExtra(ReviewConfig.decodeString("{ifcyvp"), url);
        intent.putExtra(ReviewConfig.decodeString("xverShv"), order);
        // The extra carries the same value, 10005, that is given as the request code below.
        intent.putExtra(ReviewConfig.decodeString("viuyiwxGshi"), 10005);

        activity.startActivityForResult(intent, 10005);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pon);

        final Intent intent = getIntent();

        order = intent.getParcelableExtra(ReviewConfig.decodeString("xverShv"));

        // A missing order or an empty order id ends the screen, and orderId and url stay unset.
        if (order == null || TextUtils.isEmpty(order.getmOdrId())) {
            Logger.log(logger, ReviewConfig.decodeString("XverShv erh shvMh ger rsx rypp%"));

            // finish() only schedules the close, so the timing event and WebView setup below still
            // run in this call.
            finish();
        } else {
            orderId = order.getmOdrId();
            url = intent.getStringExtra(ReviewConfig.decodeString("{ifcyvp"));
        }

        // For example, if start() ran at 1000 ms and this line runs at 1250 ms, the logged and
        // reported cost is 250.
        final long costMillis = System.currentTimeMillis() - startTimeMillis;
        Logger.log(logger, ReviewConfig.decodeString("gviexi > ") + costMillis + ReviewConfig.decodeString(" qw"));

        PayLauncher.startPayment(this, ReviewConfig.decodeString("{ifcegxmzmx}cgviexih"), order, url, costMillis);

        AppCompatImageButton back = findViewById(R.id.fis);
        // The back button's listener is attached only when the layout contains that view.
        if (back != null) {
            back.setOnClickListener(new CacheLoader(this, 3));
        }

        FrameLayout container = findViewById(R.id.l3p);
        // The WebView fills the container, shows AgentWeb's default progress indicator, and routes
        // every page callback to PayWebViewClient before loading url.
        agentWeb = AgentWeb.with(this).setAgentWebParent(container, new LinearLayout.
                        LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setWebViewClient(new PayWebViewClient()).createAgentWeb().go(url);
    }

    @Override
    public final void onBackPressed() {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        // In the failure branch of onCreate this is still null, so the result then carries a null
        // order id.
        final String resultOrderId = orderId;
        // Shift every printable ASCII character back within the 33..126 range.
        char[] keyChars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "shvMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            keyChars[i] = (char) c;
        }
        bundle.putString(new String(keyChars), resultOrderId);
        intent.putExtras(bundle);
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // would not receive code 10002 with the order id.
        setResult(10002, intent);

        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        // Each lifecycle call is forwarded to AgentWeb before the framework's own handling.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    public final class PayWebViewClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // An empty URL skips only the log line; the first-start report below still runs.
            if (!TextUtils.isEmpty(url)) {
                // Shift every printable ASCII character back by four within the 33..126 range.
                char[] prefixChars = new char[19];
                for (int i = 0; i < 19; i++) {
                    int c = "srTekiWxevxih yvp> ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Example: '!' (33) becomes -4, Java's remainder keeps it -4, adding 94
                        // gives 90, and adding 33 gives 123.
                        c -= 37;
                        int rotated = c % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        c = rotated + 33;
                    }
                    prefixChars[i] = (char) c;
                }
                Logger.log(logger, new String(prefixChars) + url);
            }

            // Report only the first page start.
            if (pageStartPending) {
                pageStartPending = false;

                // Elapsed time is measured from start(), not from onCreate, so it includes the
                // activity launch.
                final long costMillis = System.currentTimeMillis() - startTimeMillis;
                Logger.log(logger, ReviewConfig.decodeString("wxevx > ") + costMillis + ReviewConfig.decodeString(" qw"));

                PayLauncher.startPayment(PayWebActivity.this, ReviewConfig.decodeString("{ifctekicpsehcwxevx"), order, url, costMillis);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A null request or URL skips both the log and the analytics event.
            if (request != null && request.getUrl() != null) {
                Logger.log(logger, ReviewConfig.decodeString("szivvmhi 6 yvp> ") + request.getUrl().toString());

                // Track the payment launch only once.
                if (payRequestPending) {
                    payRequestPending = false;

                    final String eventName = ReviewConfig.decodeString("te}c{ifcpeyrglcwyg");
                    Logger.ActivityHelper paymentLogger = PaymentLauncher.logger;
                    // With no order, the flag is already cleared, so no later navigation can send
                    // the event.
                    if (order != null) {
                        String phoneNumber = order.getPhoneNumber();
                        if (TextUtils.isEmpty(phoneNumber)) {
                            // A missing phone number is replaced with an empty string so the event
                            // never receives null for it.
                            phoneNumber = new String(new char[0]);
                        }
                        Object extInfo = order.getExtInfo(ReviewConfig.decodeString("shvcxvercx}ti"));
                        String extInfoDefault = ReviewConfig.decodeString("");
                        // The ext info value is converted with toString(), or replaced by the
                        // default string when the order has none.
                        String extInfoValue = extInfo != null ? extInfo.toString() : extInfoDefault;
                        String firstEmptyValue = ReviewConfig.decodeString("");
                        String secondEmptyValue = ReviewConfig.decodeString("");
                        String thirdEmptyValue = ReviewConfig.decodeString("");
                        String fourthEmptyValue = ReviewConfig.decodeString("");
                        Analytics.getInstance()
                                .send(PayWebActivity.this, eventName, order.getUid(), PayConstants.merchantKey, order.getMid(),
                                        PayConstants.amountKey, order.getmOdrId(), ReviewConfig.decodeString("ymh"),
                                        order.getUid(), ReviewConfig.decodeString("eqsyrx"), order.getTranAmt(), ReviewConfig.decodeString("yrmx"), order.getUnit(),
                                        ReviewConfig.decodeString("tlsri"), phoneNumber, ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(),
                                        ReviewConfig.decodeString("te}cglerrip"), order.getTranType(null, null), ReviewConfig.decodeString("tcqmhckvsyt"),
                                        order.getPMidGroup(null, null), ReviewConfig.decodeString("glerripcmh"), order.getChannelId(), PayConstants.channelKey,
                                        order.getOdrName(), ReviewConfig.decodeString("gligowyq"), order.getChecksum(), PayConstants.signKey, PayConstants.currencyKey,
                                        ReviewConfig.decodeString("te}cx}ticreqi"), firstEmptyValue, ReviewConfig.decodeString("te}csvhivcreqi"), secondEmptyValue,
                                        ReviewConfig.decodeString("te}csvhivcgshi"), thirdEmptyValue,
                                        ReviewConfig.decodeString("te}csvhivcpizip"), fourthEmptyValue, ReviewConfig.decodeString("svhivcte}cx}ti"), extInfoValue);
                    }
                }
            }

            // A URL matching either prefix is loaded in this same WebView; any other URL, and a
            // null request, fall to the else branch.
            if (request != null && request.getUrl() != null && (request.getUrl().toString().startsWith(ReviewConfig.decodeString("lxxt>33")) ||
                    request.getUrl().toString().startsWith(ReviewConfig.decodeString("lxxtw>33")))) {

                view.loadUrl(request.getUrl().toString());

                // Returning false leaves loading to the WebView as well.
                return false;
            } else {
                // Hand any other scheme to an external app.
                try {
                    // Reached when the request or URL is null, because the condition above then
                    // fails; returning true stops the WebView from loading anything.
                    if (request == null || request.getUrl() == null) {
                        return true;
                    }

                    // Shift every printable ASCII character back by four within the 33..126 range.
                    char[] actionChars = new char[26];
                    for (int i = 0; i < 26; i++) {
                        int c = "erhvsmh2mrxirx2egxmsr2ZMI[".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int rotated = c % 94;
                            if (rotated < 0) {
                                rotated += 94;
                            }
                            c = rotated + 33;
                        }
                        actionChars[i] = (char) c;
                    }

                    final Uri uri = Uri.parse(request.getUrl().toString());

                    // The URL is wrapped in an implicit Intent so another installed app can handle
                    // its scheme.
                    final Intent intent = new Intent(new String(actionChars), uri);

                    startActivity(intent);
                } catch (Exception e) {
                    // startActivity throws ActivityNotFoundException when no app matches; it is
                    // caught here so the page stays open.
                    e.printStackTrace();
                }

                // True is returned even after a failed launch, so the WebView never tries to load
                // these URLs itself.
                return true;
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!TextUtils.isEmpty(url)) {
                // The log line records the URL together with the WebView's progress at that
                // moment.
                Logger.log(logger, ReviewConfig.decodeString("srTekiJmrmwlih yvp> ") + url + ReviewConfig.decodeString(" tvsgiww> ") + view.getProgress());
            }

            // Report only the first fully loaded page.
            if (view.getProgress() == 100) {
                // A finish event seen below progress 100 does not clear the flag, so a later event
                // that reaches 100 can still report.
                if (pageFinishPending) {
                    pageFinishPending = false;

                    final long costMillis = System.currentTimeMillis() - startTimeMillis;
                    Logger.log(logger, ReviewConfig.decodeString("jmrmwl > ") + costMillis + ReviewConfig.decodeString(" qw"));

                    PayLauncher.startPayment(PayWebActivity.this, ReviewConfig.decodeString("{ifctekicpsehcjmrmwl"), order, url, costMillis);
                }
            }
        }

        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // Errors are reported only when the request has a non-empty path and a response
            // exists.
            if (request != null && request.getUrl() != null &&
                    request.getUrl().getPath() != null && !TextUtils.isEmpty(request.getUrl().getPath()) && errorResponse != null) {
                Logger.log(logger, ReviewConfig.decodeString("srVigimzihLxxtIvvsv> ") + request.getUrl() + ReviewConfig.decodeString(" ivvsv> ") + errorResponse.getStatusCode());

                // Requests whose path ends with the given suffix are logged but not reported.
                if (!request.getUrl().getPath().endsWith(ReviewConfig.decodeString("jezmgsr2mgs"))) {
                    // The status code is sent as text, for example 404 becomes "404", along with
                    // the response's string form.
                    PaymentLauncher.sendPaymentParams(PayWebActivity.this, order, String.valueOf(errorResponse.getStatusCode()), errorResponse.toString());
                }
            }
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The parent handler runs first; this method only adds logging and reporting.
            super.onReceivedSslError(view, handler, error);

            if (error != null) {
                // Shift every printable ASCII character back by four within the 33..126 range.
                char[] prefixChars = new char[22];
                for (int i = 0; i < 22; i++) {
                    int c = "srVigimzih Wwp Ivvsv> ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int rotated = c % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        c = rotated + 33;
                    }
                    prefixChars[i] = (char) c;
                }
                Logger.log(logger, new String(prefixChars) + error);
                // The primary error number is sent as text together with the full error
                // description.
                PaymentLauncher.sendPaymentParams(PayWebActivity.this, order, String.valueOf(error.getPrimaryError()), error.toString());
            }
        }
    }

}

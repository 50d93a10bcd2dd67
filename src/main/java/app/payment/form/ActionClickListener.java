/*
 * Handles clicks for several screens through one View.OnClickListener, where actionType picks the
 * branch and target holds the object that branch works on. Most branches are short: go back,
 * finish an activity, place a call, open a deeplink or start a background check. Branch 1 builds a
 * full-screen dialog from ProfileFormBinding and fills a list of name-value rows, toggle states
 * from PrefsAccess, stored text values and a hex certificate fingerprint, then wires each
 * control's own listener before showing the dialog. Several keys and names are stored shifted and
 * are rebuilt by a loop just before use.
 */
package app.payment.form;

import Builders.CharArrayAppender;

import app.share.util.ShareUtil;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.gK;
import androidx.databinding.kg_2;
import androidx.lifecycle.Qu_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ActionClick;
import app.account.DialogClickListener;
import app.account.FormClickListener;
import app.account.DispatchClick;
import app.account.ToastClickListener;

import base.ActivityCompanions;

import app.pay.email.EmailInputActivity;
import app.account.view.AboutActivity;
import app.profile.avatar.PaymentOptionsHolder;
import app.feature.main.call.incoming.ui.CallHolder;

import home.ClickDispatcher;
import app.home2.ViewClickDispatcher;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.SignInEnterView;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import app.binding2.ProfileFormBinding;

import app.bonus2.ClickHandler;

import app.logexport.ConfirmClickListener;
import app.logexport.TextClickListener;
import app.logexport.MultiActionClickListener;
import app.logexport.ToggleOptionClickListener;
import app.logexport.ItemClickHandler;
import app.logexport.ToggleSecondaryClickListener;
import app.logexport.DebugToggleClickListener;
import app.logexport.ToggleFlagClickListener;
import app.logexport.ThrottledClickListener;
import app.logexport.LayoutItemBinder;
import app.logexport.CameraClickListener;
import app.logexport.CameraCancelClickListener;
import app.logexport.DismissCallbackListener;
import logexport.NameValue;
import app.logexport.ImageDialogs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import app.core2.AppConfigResolver;

import dialog.BaseListAdapter;
import app.ui5.ChildAttachListener;
import app.ui5.FullBleedDialog;
import app.ui5.LongClickFunction;

import app.guide.ChatLinkOpener;

import app.activity.AppInfo;
import logging.Logger;

import app.bag3.BagViewModel;
import app.bag3.LevelRequirementChecker;

import kotlinx.coroutines.Job;
import app.utils.CoroutineLauncher;

import cache.CacheLoader;

import app.user.UserRepository;

import app.prefs.PrefsAccess;

import keyvalue.PrefsStore;

import storage.PropertyMap;

import app.ui5.BaseActivity;

import app.call9.CallManager;

import app.bootstrap2.CallScene;

import app.finish.ConfirmCallback;

import analytics.AnalyticsTracker;

import app.di.EventReporter;

import eventparams.TrackerParams;

import app.signin.SignInPresenter;

import app.api.model.RedirectAction;

import app.live.ui3.RoomBackgroundDetailDialog;

/**
 * Stateless apart from its two final fields, so one instance can be reused for repeated clicks on
 * the same view.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 5 have their own case, and any other value falls to the
     * default case.
     */
    public final int actionType;
    /**
     * Must match the class that actionType's branch casts to, otherwise the cast in onClick throws
     * ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own type and ends with break, so exactly one branch runs
        // per click.
        switch (actionType) {
            case 0:
                EmailInputActivity emailInputActivity = (EmailInputActivity) this.target;
                ActivityCompanions.Companion companion = EmailInputActivity.companion;
                // Closes the email input screen the same way the system back key would.
                emailInputActivity.onBackPressed();
                break;
            case 1:
                AboutActivity aboutActivity = (AboutActivity) target;
                int defaultIndex = AboutActivity.DEFAULT_INDEX;
                Handler handler = ImageDialogs.mainHandler;
                // The same layout id is used for the inflated view and for the binding, so the
                // dialog content and the binding fields refer to the same view tree.
                View inflate = LayoutInflaters.from(aboutActivity).inflate(R.layout.ogj, null);
                int noIndex = ProfileFormBinding.NO_INDEX;
                DataBinderMapperImpl mapper = gK.u;
                ProfileFormBinding profileFormBinding = (ProfileFormBinding) kg_2.u(inflate, R.layout.ogj, null);
                FullBleedDialog fullBleedDialog = new FullBleedDialog(aboutActivity, R.style.nwz);
                fullBleedDialog.setContentView(inflate);
                // Gravity value 17 is Gravity.CENTER, which centres the window content.
                fullBleedDialog.getWindow().setGravity(17);
                fullBleedDialog.getWindow().setBackgroundDrawableResource(R.color.gku);
                WindowManager.LayoutParams attributes = fullBleedDialog.getWindow().getAttributes();
                // A value of -1 equals MATCH_PARENT, so with the height below the dialog fills the
                // whole screen.
                attributes.width = -1;
                attributes.height = -1;
                fullBleedDialog.getWindow().setAttributes(attributes);
                // The dismiss listener is given the binding so it can act on the dialog's views
                // when the dialog closes.
                fullBleedDialog.setOnDismissListener(new DismissCallbackListener(profileFormBinding));
                BaseListAdapter layoutItemBinder = new LayoutItemBinder(null);
                final RecyclerView recyclerView = profileFormBinding.Zb;
                recyclerView.setAdapter(layoutItemBinder);
                // Four fixed rows in this order: user id, a fixed value, app name and version
                // code; item clicks refer back to this order through the shared list.
                NameValue[] nameValues = new NameValue[4];
                // Labels are produced at runtime by ReviewConfig.decodeString, while each value is
                // read live when the dialog opens.
                String decodeString = ReviewConfig.decodeString("ymh：");
                UserRepository.INSTANCE.getClass();
                String uid = UserRepository.getUid();
                nameValues[0] = new NameValue(decodeString, uid);
                String decodeString2 = ReviewConfig.decodeString("viepZivwmsrReqi：");
                String decodeString3 = ReviewConfig.decodeString("Z827241vipiewi");
                nameValues[1] = new NameValue(decodeString2, decodeString3);
                String decodeString4 = ReviewConfig.decodeString("zivwmsrReqi：");
                String appName = AppInfo.getAppName(aboutActivity);
                nameValues[2] = new NameValue(decodeString4, appName);
                String decodeString5 = ReviewConfig.decodeString("zivwmsrGshi：");
                PackageManager packageManager = aboutActivity.getPackageManager();
                int versionCode;
                // Any failure while reading package info is printed and the row shows 0 instead of
                // aborting the dialog.
                try {
                    versionCode = packageManager.getPackageInfo(aboutActivity.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionCode = 0;
                }
                nameValues[3] = new NameValue(decodeString5, String.valueOf(versionCode));
                // The same list goes to the adapter and to ItemClickHandler, so a long-pressed
                // position indexes the row that is on screen.
                final ArrayList newArrayListFromArray = ShareUtil.newArrayListFromArray(nameValues);
                layoutItemBinder.submitList(newArrayListFromArray);
                ItemClickHandler itemClickHandler = new ItemClickHandler(aboutActivity, newArrayListFromArray);
                // An existing ChildAttachListener stored in the view tag is reused; only when none
                // is found is a new one created, and either way its long-click handler is
                // replaced.
                ChildAttachListener attachedListener = (ChildAttachListener) recyclerView.getTag(R.id.ldn);
                (attachedListener == null ? new ChildAttachListener(recyclerView, true) : attachedListener).longClickListener = new LongClickFunction(itemClickHandler);
                CacheLoader cacheLoader = PrefsAccess.prefs;
                // Toggle views use setSelected to show each stored flag, so the selected state
                // mirrors preferences at the moment the dialog opens.
                boolean readFlagP = PrefsAccess.readFlagP();
                ImageView imageView = profileFormBinding.auG;
                imageView.setSelected(readFlagP);
                boolean readFlagF = PrefsAccess.readFlagF();
                profileFormBinding.apJ.setSelected(readFlagF);
                TextView textView = profileFormBinding.amc;
                // Several binding views are checked for null before use, so the dialog works
                // whether or not the inflated layout contains them.
                if (textView != null) {
                    textView.setText(AppConfigResolver.getConfig().getName());
                }
                TextView textView2 = profileFormBinding.ahN;
                if (textView2 != null) {
                    textView2.setText(AppConfigResolver.getConfig().getSignature());
                }
                TextView textView3 = profileFormBinding.apq;
                if (textView3 != null) {
                    PrefsStore prefsStore = PrefsStore.instance;
                    // rotate printable ASCII characters back by four
                    char[] longKeyChars = new char[13];
                    // Each char from 33 to 127 is moved back by four with wraparound inside that
                    // range: 40 gives 3, then 3 % 94 = 3, then 36; 34 gives -3, then -3 % 94 = -3,
                    // plus 94 is 91, then 124. Chars outside the range are copied unchanged.
                    for (int k = 0; k < 13; k++) {
                        int code = "oi}cstircxmqi".charAt(k);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        longKeyChars[k] = (char) code;
                    }
                    String longKey = new String(longKeyChars);
                    prefsStore.getClass();
                    // The stored long under the rebuilt key is shown as plain decimal text.
                    textView3.setText(String.valueOf(PrefsStore.getLong(longKey)));
                }
                String avatarUrl = AppConfigResolver.getConfig().getAvatarUrl();
                profileFormBinding.uZ.setText(avatarUrl);
                UserRepository.INSTANCE.getClass();
                PrefsStore prefsStore2 = PrefsStore.instance;
                char[] boolKeyChars = new char[3];
                // Same shift as above, here rebuilding a three-char key for the boolean lookup.
                for (int k = 0; k < 3; k++) {
                    int code = "gsy".charAt(k);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    boolKeyChars[k] = (char) code;
                }
                String boolKey = new String(boolKeyChars);
                prefsStore2.getClass();
                boolean storedFlag = PrefsStore.getMmkv().getBoolean(boolKey);
                EditText editText = profileFormBinding.AG;
                // When the flag is false, whatever the EditText holds is saved as the stored
                // language; when true, the stored language is written into the EditText and
                // logged, so the field and the store end up equal in both cases.
                if (!storedFlag) {
                    String langText = editText.getText().toString();
                    UserRepository.INSTANCE.getClass();
                    UserRepository.setStoredLang(langText);
                } else {
                    UserRepository.INSTANCE.getClass();
                    String storedLang = UserRepository.getStoredLang();
                    Logger logger = Logger.INSTANCE;
                    Logger.info(ReviewConfig.decodeString("hu1efsyx"), ReviewConfig.decodeString("iewxivIkkGsyA").concat(storedLang));
                    editText.setText(storedLang);
                }
                TextView textView4 = profileFormBinding.ajS;
                if (textView4 != null) {
                    UserRepository.INSTANCE.getClass();
                    // Shows the stored region; this row is skipped when the layout has no such
                    // view.
                    textView4.setText(UserRepository.getStoredRegion());
                }
                StringBuilder sb = new StringBuilder();
                char[] prefixChars = new char[5];
                // The fifth char lies above 127, so the range check passes it through unshifted
                // while the first four are shifted.
                for (int k = 0; k < 5; k++) {
                    int code = "wle5\uff1a".charAt(k);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    prefixChars[k] = (char) code;
                }
                // The prefix goes into sb first; the fingerprint is appended later at the point
                // where the label text is assembled.
                CharArrayAppender.append(prefixChars, sb);
                View rootView = profileFormBinding.nc;
                Context context = rootView.getContext();
                // hex fingerprint of the first signing certificate, empty on failure
                String str = "";
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array
                    // of the returned PackageInfo.
                    Signature[] signatureArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                    // Only the first signature is used; a null array or null entry becomes an
                    // empty byte array, so the digest still runs and yields a fixed-length result.
                    byte[] byteArray = (signatureArr == null || signatureArr[0] == null) ? null : signatureArr[0].toByteArray();
                    if (byteArray == null) {
                        byteArray = new byte[0];
                    }
                    // The digest algorithm name is rebuilt with the same shift; if the platform
                    // lacks that algorithm, the NoSuchAlgorithmException catch below leaves str
                    // empty.
                    char[] algorithmChars = new char[4];
                    for (int k = 0; k < 4; k++) {
                        int code = "WLE5".charAt(k);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        algorithmChars[k] = (char) code;
                    }
                    byte[] digest = MessageDigest.getInstance(new String(algorithmChars)).digest(byteArray);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Masking with 255 makes each byte unsigned: byte -1 becomes 255 and prints as
                    // FF, while byte 10 prints as A and gets one pad char in front, so every byte
                    // takes exactly two chars.
                    for (byte b : digest) {
                        String upperCase = Integer.toHexString(b & 255).toUpperCase(Locale.US);
                        if (upperCase.length() == 1) {
                            char[] padChars = new char[1];
                            int padCode = "4".charAt(0);
                            if (padCode <= 127 && padCode >= 33) {
                                padCode -= 37;
                                int shifted = padCode % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                padCode = shifted + 33;
                            }
                            padChars[0] = (char) padCode;
                            stringBuffer.append(new String(padChars));
                        }
                        stringBuffer.append(upperCase);
                        // A separator follows every byte, including the last one.
                        char[] separatorChars = new char[1];
                        int separatorCode = ">".charAt(0);
                        if (separatorCode <= 127 && separatorCode >= 33) {
                            separatorCode -= 37;
                            int shifted = separatorCode % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            separatorCode = shifted + 33;
                        }
                        separatorChars[0] = (char) separatorCode;
                        stringBuffer.append(new String(separatorChars));
                    }
                    String stringBuffer2 = stringBuffer.toString();
                    // Dropping the final char removes the trailing separator: a digest of n bytes
                    // gives 3n chars, trimmed to 3n - 1, for example 2 bytes give 6 chars cut to
                    // 5.
                    str = stringBuffer2.substring(0, stringBuffer2.length() - 1);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
                // Prefix and fingerprint together form the text of this one label.
                String signatureText = sb.append(str).toString();
                TextView textView5 = profileFormBinding.abv;
                textView5.setText(signatureText);
                ImageView imageView3 = profileFormBinding.axm;
                if (imageView3 != null) {
                    CacheLoader cacheLoader3 = PrefsAccess.prefs;
                    imageView3.setSelected(PrefsAccess.readFlagJ());
                }
                ImageView imageView4 = profileFormBinding.aoZ;
                if (imageView4 != null) {
                    CacheLoader cacheLoader4 = PrefsAccess.prefs;
                    imageView4.setSelected(PrefsAccess.readFlagO());
                }
                CacheLoader cacheLoader5 = PrefsAccess.prefs;
                boolean readFlagD = PrefsAccess.readFlagD();
                profileFormBinding.RZ.setSelected(readFlagD);
                // Checks only whether the rebuilt key exists in the store, not its value, to tell
                // a first open from a later one.
                PropertyMap propertyMap = PrefsAccess.getPrefs();
                char[] prefKeyChars = new char[14];
                for (int k = 0; k < 14; k++) {
                    int code = "lewcwmqcirefpi".charAt(k);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    prefKeyChars[k] = (char) code;
                }
                boolean containsKey = propertyMap.contains(new String(prefKeyChars));
                ImageView imageView6 = profileFormBinding.OL;
                // With no key stored yet, the toggle starts selected and flag A is saved as true,
                // making on the default; once the key exists, the toggle shows the value readFlagG
                // returns.
                if (!containsKey) {
                    if (imageView6 != null) {
                        imageView6.setSelected(true);
                    }
                    CacheLoader cacheLoader6 = PrefsAccess.prefs;
                    PrefsAccess.setFlagA(true);
                } else if (imageView6 != null) {
                    CacheLoader cacheLoader7 = PrefsAccess.prefs;
                    imageView6.setSelected(PrefsAccess.readFlagG());
                }
                ImageView imageView8 = profileFormBinding.asX;
                if (imageView8 != null) {
                    CacheLoader cacheLoader8 = PrefsAccess.prefs;
                    imageView8.setSelected(PrefsAccess.readFlagI());
                }
                ImageView imageView9 = profileFormBinding.asd;
                if (imageView9 != null) {
                    CacheLoader cacheLoader9 = PrefsAccess.prefs;
                    imageView9.setSelected(PrefsAccess.readFlagL());
                }
                CacheLoader cacheLoader10 = PrefsAccess.prefs;
                boolean readFlagM = PrefsAccess.readFlagM();
                profileFormBinding.ayv.setSelected(readFlagM);
                // Read after the first-open branch above, so on a first open it comes after
                // setFlagA(true) has run.
                boolean readFlagA = PrefsAccess.readFlagA();
                ImageView imageView11 = profileFormBinding.LH;
                imageView11.setSelected(readFlagA);
                // Context for the click handlers is taken from the binding's root view, the dialog
                // content, rather than from aboutActivity.
                final Context context2 = rootView.getContext();
                TextView textView6 = profileFormBinding.aCC;
                // Each handler gets the binding or a specific view so it can read and update the
                // dialog's controls itself; the numeric argument picks that handler's own branch.
                textView6.setOnClickListener(new TextClickListener(textView6, context2));
                // These two handlers receive the dialog object itself, not the binding.
                profileFormBinding.amF.setOnClickListener(new DialogClickListener(fullBleedDialog, 1));
                profileFormBinding.awV.setOnClickListener(new ConfirmClickListener(fullBleedDialog, 0));
                profileFormBinding.Yq.setOnClickListener(new widgets.ClickDispatcher(1, context2, profileFormBinding));
                imageView.setOnClickListener(new CameraCancelClickListener(context2, profileFormBinding, 0));
                profileFormBinding.abE.setOnClickListener(new CameraClickListener(context2, profileFormBinding, 0));
                profileFormBinding.azo.setOnClickListener(new account.ClickDispatcher(profileFormBinding, 2));
                profileFormBinding.Uj.setOnClickListener(new ViewClickDispatcher(profileFormBinding, 1));
                LinearLayout linearLayout = profileFormBinding.at8;
                linearLayout.setOnClickListener(new ToggleSecondaryClickListener(linearLayout, profileFormBinding));
                LinearLayout linearLayout2 = profileFormBinding.Wo;
                linearLayout2.setOnClickListener(new ToggleFlagClickListener(linearLayout2, profileFormBinding));
                LinearLayout linearLayout3 = profileFormBinding.abW;
                linearLayout3.setOnClickListener(new ToggleOptionClickListener(linearLayout3, profileFormBinding));
                LinearLayout linearLayout4 = profileFormBinding.azG;
                linearLayout4.setOnClickListener(new DebugToggleClickListener(linearLayout4, profileFormBinding));
                // The same image view that was set to flag A's state above also gets this click
                // handler.
                imageView11.setOnClickListener(new ThrottledClickListener(imageView11, profileFormBinding));
                profileFormBinding.avh.setOnClickListener(new ClickDispatcher(profileFormBinding, 1));
                profileFormBinding.ajr.setOnClickListener(new MultiActionClickListener(profileFormBinding, 0));
                profileFormBinding.aEW.setOnClickListener(new ClickHandler(profileFormBinding, 1));
                View view3 = profileFormBinding.ao8;
                if (view3 != null) {
                    // Optional views get listeners only when present, matching the null checks
                    // used when their values were filled.
                    view3.setOnClickListener(new FormClickListener(profileFormBinding, 3));
                }
                View view4 = profileFormBinding.az9;
                if (view4 != null) {
                    view4.setOnClickListener(new room.ClickDispatcher(profileFormBinding, 6));
                }
                View view5 = profileFormBinding.aCU;
                if (view5 != null) {
                    view5.setOnClickListener(new DispatchClick(profileFormBinding, 2));
                }
                View view6 = profileFormBinding.alU;
                if (view6 != null) {
                    view6.setOnClickListener(new ToastClickListener(profileFormBinding, 1));
                }
                profileFormBinding.ars.setOnClickListener(new popup.ClickDispatcher(profileFormBinding, 3));
                profileFormBinding.ak1.setOnClickListener(new ActionClick(context2, 1));
                // Shown only after every listener is attached, so no click can reach a control
                // that has no handler yet.
                fullBleedDialog.show();
                Logger logger2 = Logger.INSTANCE;
                // Logs that the dialog was shown, with the same tag used for the language log
                // above.
                Logger.info(ReviewConfig.decodeString("hu1efsyx"), ReviewConfig.decodeString("wls{Hmepsk"));
                break;
            case 2:
                BaseActivity baseActivity = (PaymentOptionsHolder) this.target;
                int holderIndex = PaymentOptionsHolder.DEFAULT_INDEX;
                // Leaves the payment options screen through the normal back handling.
                baseActivity.onBackPressed();
                break;
            case 3:
                CallHolder callHolder = (CallHolder) this.target;
                // The peer's uid comes from the holder's user info; the call is placed only when
                // it is non-null and non-empty.
                UserInfo userInfo = callHolder.userInfo;
                String uid2 = userInfo.getUid();
                if (uid2 != null && uid2.length() != 0) {
                    String decodeString7 = ReviewConfig.decodeString("geppcfegochmepskcgpmgo");
                    // The event records the current user's uid, the peer uid and the holder's
                    // scene code before the call is placed.
                    AnalyticsTracker analyticsTracker = new AnalyticsTracker(decodeString7);
                    String decodeString8 = ReviewConfig.decodeString("ymh");
                    UserRepository.INSTANCE.getClass();
                    analyticsTracker.putParam(decodeString8, UserRepository.getUid());
                    analyticsTracker.putParam(ReviewConfig.decodeString("xevkixYmh"), uid2);
                    analyticsTracker.putParam(ReviewConfig.decodeString("jvsq"), callHolder.scene.getSceneCode());
                    EventReporter.DefaultFlags.applyFlag(analyticsTracker, false, 3);
                    // Places a call-back to the peer in the holder's scene, with a ConfirmCallback
                    // bound to the holder; the other arguments are passed as defaults.
                    CallManager.placeCall(callHolder, uid2, null, callHolder.scene, CallScene.CallBack, new ConfirmCallback(callHolder), 0L, null, false, null, null, 0, null, null);
                }
                // Runs whether or not a call was placed, so the ringing sound stops on every
                // click.
                AVChatSoundPlayer.stop();
                break;
            case 4:
                SignInPresenter signInPresenter = (SignInPresenter) this.target;
                ChatLinkOpener chatLinkOpener = ChatLinkOpener.INSTANCE;
                androidx.fragment.app.FragmentActivity hostActivity = signInPresenter.host;
                if (hostActivity == null) {
                    hostActivity = null;
                }
                RedirectAction redirectAction = signInPresenter.redirectAction;
                // With no redirect action, open is called with a null deeplink.
                chatLinkOpener.open(hostActivity, redirectAction != null ? redirectAction.getDeeplink() : null);
                char[] valueChars = new char[5];
                // The same four-step shift rebuilds the value sent with the first tracker mapping.
                for (int k = 0; k < 5; k++) {
                    int code = "gpmgo".charAt(k);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    valueChars[k] = (char) code;
                }
                String decodedValue = new String(valueChars);
                int enterViewIndex = SignInEnterView.DEFAULT_INDEX;
                RedirectAction redirectAction2 = signInPresenter.redirectAction;
                // The redirect action type, or null when there is no action, is turned into a code
                // for the second tracker mapping.
                String code = SignInEnterView.Companion.toCode(redirectAction2 != null ? redirectAction2.getActionType() : null);
                String decodeString9 = ReviewConfig.decodeString("tivqerirxcirxv}");
                AnalyticsTracker analyticsTracker2 = new AnalyticsTracker(decodeString9);
                // Adds two key-value pairs to the tracker, the rebuilt value and the type code,
                // before applyFlag sends the event.
                TrackerParams.putTwoMappings("izirxcegxmsr", analyticsTracker2, decodedValue, "x}ti", code);
                EventReporter.DefaultFlags.applyFlag(analyticsTracker2, false, 3);
                break;
            case 5:
                RoomBackgroundDetailDialog roomBackgroundDetailDialog = (RoomBackgroundDetailDialog) this.target;
                int initialIndexValue = RoomBackgroundDetailDialog.initialIndex;
                BagViewModel bagViewModel = (BagViewModel) roomBackgroundDetailDialog.viewModel.getValue();
                RoomBackgroundDetailDialogParams params = roomBackgroundDetailDialog.getParams();
                // Item id and required level come from the dialog params; both are null when
                // params is null.
                String itemId = params != null ? params.getItemId() : null;
                RoomBackgroundDetailDialogParams params2 = roomBackgroundDetailDialog.getParams();
                Integer requireLevel = params2 != null ? params2.getRequireLevel() : null;
                // Does nothing unless both values are present.
                if (itemId != null && requireLevel != null) {
                    requireLevel.intValue();
                    Job job = bagViewModel.collectJob;
                    // A new job starts only when none exists or the last one has completed, so
                    // repeated taps do not run the level check twice at once.
                    if (job == null || job.isCompleted()) {
                        bagViewModel.collectJob = CoroutineLauncher.launch(Qu_2.u(bagViewModel), null, null, new LevelRequirementChecker(itemId, requireLevel, bagViewModel, null), 3);
                    }
                }
                break;
            // Any actionType outside 0 to 5 ends here and finishes the activity held in the
            // target's this$0 field.
            default:
                ((PictureExternalPreviewActivity.bD) this.target).this$0.finish();
                break;
        }
    }
}

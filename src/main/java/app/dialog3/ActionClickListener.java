/*
 * Click handler whose behaviour depends on kind. Kind 0 closes a FullBleedDialog and then hands it
 * to a callback. Any other kind builds and shows a stats dialog for a LoginGuardController. On
 * that path the controller's onRefresh field holds the InfoCardBinder that owns the dialog, so a
 * click while that dialog is showing does nothing. The binder receives its binding and dialog
 * before bind() and show() run.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import analytics.AnalyticsTracker;
import app.account.DialogClickListener;
import common.DialogFactory;
import app.binding2.StatsBinding;
import app.chunk.Chunker;
import app.config.api.ConfigStore;
import app.dialog.SwitchClickListener;
import app.di.FlagHelpers;
import app.strings.Account;
import app.ui5.FullBleedDialog;
import app.user.UserRepository;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Third constructor argument: a Function1 for kind 0 and a Context for any other kind; a wrong
     * type throws ClassCastException on click.
     */
    public final Object extra;
    public final int kind;
    /**
     * Second constructor argument: a FullBleedDialog for kind 0 and a LoginGuardController for any
     * other kind.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Dialog state;
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The dialog is dismissed first, so the callback receives a dialog that is already
                // closing.
                FullBleedDialog fullBleedDialog = (FullBleedDialog) obj2;
                fullBleedDialog.dismiss();
                ((kotlin.jvm.functions.Function1) obj).invoke(fullBleedDialog);
                return;
            default:
                FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(Account.load("tivqmwwmsrcxyvrsrcgeppcgpmgo")), false, 3);
                InfoCardBinder contextHolder = ((LoginGuardController) obj2).onRefresh;
                // A new dialog is built only when there is no binder, the binder has no dialog, or
                // its dialog is not showing; a visible dialog blocks a duplicate.
                if (contextHolder == null || (state = contextHolder.info) == null || !state.isShowing()) {
                    InfoCardBinder contextHolder2 = new InfoCardBinder();
                    ((LoginGuardController) obj2).onRefresh = contextHolder2;
                    FullBleedDialog dialog = contextHolder2.info;
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    StatsBinding statsBinding = (StatsBinding) DataBindingUtil.inflate(LayoutInflaters.from((Context) obj), R.layout.olt, (ViewGroup) null, false, null);
                    contextHolder2.holder = statsBinding;
                    if (statsBinding != null) {
                        Context context = (Context) obj;
                        contextHolder2.info = DialogFactory.showCenterDialog(context, statsBinding.getRoot(), false, false, false, false, false, false, 0.0f, 508);
                        String combine = Chunker.combine(Account.load("fewi"), Account.load("jyrgxmsrctivqmwwmsr"));
                        String load = Account.load("jsvgicymh");
                        String savedValue = ConfigStore.ConfigStoreHelper.getString(combine, load);
                        UserProperties userInfo2 = UserRepository.getUserInfo2();
                        String uid = userInfo2 != null ? userInfo2.getUid() : null;
                        // z is true only when there is a non-empty user id, a non-empty saved
                        // config value and a passing qOg.m3_2.aZt check; with no user info, uid is
                        // null and z is false.
                        boolean z = uid != null && uid.length() > 0 && savedValue.length() > 0 && qOg.m3_2.aZt(savedValue, uid, false);
                        ImageView imageView = statsBinding.logoView;
                        // When z holds, back and outside touches cannot close the dialog and the
                        // logo is GONE (8); otherwise both close it, and the logo is VISIBLE (0)
                        // with a SwitchClickListener bound to this binder.
                        if (z) {
                            FullBleedDialog dialog2 = contextHolder2.info;
                            if (dialog2 != null) {
                                dialog2.setCanceledOnTouchOutside(false);
                            }
                            FullBleedDialog dialog3 = contextHolder2.info;
                            if (dialog3 != null) {
                                dialog3.setCancelable(false);
                            }
                            imageView.setVisibility(8);
                        } else {
                            FullBleedDialog dialog4 = contextHolder2.info;
                            if (dialog4 != null) {
                                dialog4.setCanceledOnTouchOutside(true);
                            }
                            FullBleedDialog dialog5 = contextHolder2.info;
                            if (dialog5 != null) {
                                dialog5.setCancelable(true);
                            }
                            imageView.setVisibility(0);
                            imageView.setOnClickListener(new SwitchClickListener(contextHolder2, 4));
                        }
                        statsBinding.ratingView.setOnClickListener(new DialogClickListener(context, 2));
                        FullBleedDialog dialog6 = contextHolder2.info;
                        if (dialog6 != null) {
                            // The listener is attached before show(), so this dialog's dismissal
                            // reaches DismissDispatcher with this same binder.
                            dialog6.setOnDismissListener(new DismissDispatcher(contextHolder2, 0));
                        }
                        // bind() runs only after holder and info are set on the binder and before
                        // the dialog is shown.
                        contextHolder2.bind();
                        FullBleedDialog dialog7 = contextHolder2.info;
                        if (dialog7 != null) {
                            dialog7.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

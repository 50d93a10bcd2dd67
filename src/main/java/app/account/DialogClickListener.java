/*
 * Routes a view click to one of seven actions on a target object. The int kind, fixed at
 * construction, decides both how target is cast and what runs. The actions close or go back from a
 * screen, dismiss a dialog, start an activity whose intent is built from decoded strings, forward
 * a tap to a danmaku item's callback, open a pay dialog with a locally built string, or call into
 * a camera view. Nothing is kept between clicks, so one instance serves repeated clicks the same
 * way.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.account.view.AccountOptionsActivity;
import app.call6.CallRechargeFragment;
import codec.StringDecoder;
import app.device3.RomDetector;
import kotlin.jvm.functions.Function1;
import pay.ui2.BasePayActivity;
import thread.MainThread;
import logging.Logger;

import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView;
import com.luck.picture.lib.camera.CustomCameraView;

/**
 * kind decides the cast: 0 AccountOptionsActivity, 1 Dialog, 2 Context, 3 DanmakuItem, 4
 * CallRechargeFragment, 5 BasePayActivity, and any other value CustomCameraView.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {
    /**
     * Its runtime type must match what kind selects. A mismatch surfaces only on click, as a
     * ClassCastException from the cast in onClick.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns. Default takes every kind other than 0 to 5, so negative or large
        // values reach the CustomCameraView branch.
        switch (this.kind) {
            case 0:
                AccountOptionsActivity this_$iv = (AccountOptionsActivity) this.target;
                this_$iv.finish();
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                Handler handler = MainThread.handler;
                dialog.dismiss();
                return;
            case 2:
                Context context = (Context) this.target;
                // The try covers the manufacturer check, the intent build and startActivity. Any
                // Exception from them is logged with its message and printed, so it does not
                // escape the click handler.
                try {
                    // The intent is sent only when RomDetector.matchesManufacturer() is true. Otherwise
                    // the click does nothing.
                    if (RomDetector.matchesManufacturer()) {
                        Intent intent = new Intent();
                        intent.setAction(StringDecoder.decodeString("qmym2mrxirx2egxmsr2ETTcTIVQcIHMXSV"));
                        intent.addCategory(StringDecoder.decodeString("erhvsmh2mrxirx2gexiksv}2HIJEYPX"));
                        // The extra carries this app's own package name, read from the target
                        // Context.
                        intent.putExtra(StringDecoder.decodeString("i|xvectokreqi"), context.getPackageName());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger instance = Logger.INSTANCE;
                    String TAG = StringDecoder.decodeString("FegokvsyrhTiv");
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decodeString("xsWixxmrkw jemp>")).append(e.getMessage());
                    Logger.log(TAG, sb.toString());
                    e.printStackTrace();
                }
                return;
            case 3:
                WinGameDanmakuView.DanmakuItem this_$iv3 = (WinGameDanmakuView.DanmakuItem) this.target;
                Function1 finallyPoint;
                finallyPoint = this_$iv3.onTap;
                // With no onTap set the click is ignored; otherwise the item itself is passed to
                // the callback.
                if (finallyPoint != null) {
                    finallyPoint.invoke(this_$iv3);
                    return;
                }
                return;
            case 4:
                CallRechargeFragment this_$iv4 = (CallRechargeFragment) this.target;
                // decode the shifted string
                char[] cs = new char[8];
                // Each char with code 33 to 127 is moved: subtract 37, take the remainder by 94,
                // lift a negative remainder by 94, then add 33. Other chars are copied unchanged.
                // For code 40 this gives 3, 3, then 36.
                for (int i = 0; i < 8; i++) {
                    int charAt = "te}cxmtw".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i1 = charAt % 94;
                        // Java's remainder keeps the sign of a negative value, so this keeps the
                        // result in 0..93. For code 34: 34 - 37 = -3, the remainder is -3, -3 + 94
                        // = 91, and 91 + 33 = 124.
                        if (i1 < 0) {
                            i1 += 94;
                        }
                        charAt = i1 + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String failPoint = new String(cs);
                // The eight-character result is the only argument the pay dialog gets from this
                // click.
                this_$iv4.showPayDialog(failPoint);
                return;
            case 5:
                BasePayActivity this_$iv5 = (BasePayActivity) this.target;
                this_$iv5.onBackPressed();
                return;
            default:
                CustomCameraView this_$iv6 = (CustomCameraView) this.target;
                this_$iv6.pw.m3();
                return;
        }

    }
}

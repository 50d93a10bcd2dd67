/*
 * Opens CallActivity from the given activity, putting the callback command and its scene into the
 * intent as extras whose keys come from StringTable, then writes an info log line. It never
 * suspends, so it needs no label: invokeSuspend checks its input with mi.u and runs straight
 * through to Unit. CallBackCmdRouter creates it with the current activity, and create copies the
 * activity and command for each run.
 */
package app.call5;

import android.app.Activity;
import android.content.Intent;

import logging.Logger;
import app.call.controller.CallActivity;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class LaunchActivity extends g2 implements pw_2 {
    public final Activity currentActivity;
    public final CallBackCmd $callBackCmd;


    public LaunchActivity(Activity context, CallBackCmd callBackCmd, Continuation<? super LaunchActivity> continuation) {
        super(2, (Continuation) continuation);
        this.currentActivity = context;
        this.$callBackCmd = callBackCmd;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchActivity(this.currentActivity, this.$callBackCmd, (Continuation) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchActivity) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        mi.u(result);
        int requestCode = CallActivity.REQUEST_CODE;
        Intent intent = new Intent();
        Activity context = this.currentActivity;

        Class<?> activityClass = CallActivity.class;
        // setClass makes the intent explicit: it names CallActivity directly, resolved in the
        // launching activity's package.
        intent.setClass(context, activityClass);
        String keyCmd = StringTable.decodeString("OI]cGEPPcFEGOcGQH");
        CallBackCmd cmd = this.$callBackCmd;
        // The whole command goes into the intent, so the receiving screen reads it back with the
        // same key.
        intent.putExtra(keyCmd, cmd);

        String keyScene = StringTable.decodeString("OI]cGEPPcFEGOcWGIRI");
        // The scene is stored as a separate string extra, next to the command it was read from.
        String value2 = cmd.getScene();
        intent.putExtra(keyScene, value2);
        Object startArgs = intent;
        // The launching activity's own context is used, so no new-task flag is needed for
        // startActivity.
        context.startActivity((Intent) startArgs);

        Logger logger = Logger.INSTANCE;
        String tag = StringTable.decodeString("GeppFegoEgxmzmx}");
        String message = StringTable.decodeString("wxevx GeppFegoEgxmzmx}");
        Logger.info(tag, message);

        return Unit.INSTANCE;

    }
}

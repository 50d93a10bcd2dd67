/*
 * Closes the level-up dialog after a delay once it appears. The delay runs as a coroutine tied to
 * the hosting activity's lifecycle. Activities that are not an AppCompatActivity get no timer, so
 * the dialog stays open until something else closes it.
 */
package app.blockdialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ui5.FullBleedDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final FullBleedDialog dialog;

    public DialogShowListener(Activity activity, FullBleedDialog fullBleedDialog) {
        this.activity = activity;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        // The LifecycleOwner cast is reached only for AppCompatActivity, which is always a
        // LifecycleOwner.
        if (activity instanceof AppCompatActivity) {
            // 在页面的生命周期作用域内启动延迟关闭协程
            qOz.gK.fg(aNI.al_2.nu((LifecycleOwner) activity), null, null, new LevelUpCoroutine(this.dialog, null), 3);
        }
    }
}

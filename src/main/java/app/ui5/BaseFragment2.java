/*
 * Base dialog fragment that fixes the order of subclass hooks. onCreate registers with the
 * EventBus. onCreateView uses provideContentView() or inflates getLayoutResId(). onViewCreated
 * calls bindViews then afterViewCreated. onActivityCreated calls initData then setupListeners.
 * onDestroy calls postIfRegistered on the bus and may clear a secondary log tag. Showing the
 * dialog is skipped while the host activity is in picture-in-picture mode.
 */
package app.ui5;

import logging.Logger;

import app.core2.LogSettings;

import app.permission.PermissionRequester;

import app.strings.StringDecoder;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import eventbus.EventBus;

public abstract class BaseFragment2 extends androidx.fragment.app.DialogFragment {

    public View rootView;
    public boolean clearOnDestroy = true;

    public abstract int getLayoutResId();

    public abstract void bindViews();

    public abstract void initData();

    public abstract void setupListeners();

    public void afterViewCreated() {
    }

    /**
     * Return a pre-built root view. If null, the layout from getLayoutResId() is inflated.
     */
    public View provideContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.instance.registerIfAnnotated(this);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = provideContentView();
        // Inflate layout if no custom view was supplied
        if (content == null) {
            content = inflater.inflate(getLayoutResId(), container);
        }
        // Kept in a public field so subclasses can reach the view from their hooks.
        rootView = content;

        return content;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        afterViewCreated();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This method is final, so every subclass gets initData before setupListeners, and both
        // run after bindViews from onViewCreated.
        initData();
        setupListeners();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {

        EventBus.instance.postIfRegistered(this);
        // clearOnDestroy starts as true; a subclass sets it to false to keep the secondary log tag
        // after it is destroyed.
        if (clearOnDestroy) {
            LogSettings.clearSecondaryTag();
        }
        super.onDestroy();

    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to PermissionRequester only when the fragment
        // implements its ClickListener; otherwise only the super call runs.
        if (this instanceof PermissionRequester.ClickListener) {
            PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }
    @Override
    public final void show(FragmentManager manager, String tag) {
        // On API 26 and above, if the host activity is in picture-in-picture mode, the request is
        // logged and dropped without showing anything. Because the method is final, subclasses
        // cannot bypass this check.
        if (Build.VERSION.SDK_INT >= 26) {
            Activity activity = getActivity();
            if (activity != null && activity.isInPictureInPictureMode()) {
                Logger.INSTANCE.d(StringDecoder.decodeString("FewiHmepskJvekqirx"), StringDecoder.decodeString("egxmzmx} mr tmt qshi"));
                return;
            }
        }

        super.show(manager, tag);
    }

}

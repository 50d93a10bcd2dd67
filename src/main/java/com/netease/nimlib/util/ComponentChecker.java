/*
 * Checks whether a class is declared as an app component in the calling package by asking the
 * PackageManager for its component info. getComponentStatus picks the lookup that matches the
 * class's supertype and hands the result to ComponentStatus. ComponentStatus records whether the
 * component is registered, its enabled and exported flags, its process name, and either a
 * permission or a provider authority. isComponentEnabled reduces that to the registered flag. A
 * failed lookup yields a status marked unregistered rather than an exception.
 */
package com.netease.nimlib.util;

import strings.StringDecoder;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.netease.nimlib.log.facade.LogFacade;

public class ComponentChecker {
    /**
     * Snapshot of one component's manifest entry. It starts unregistered and is filled only
     * through fillFrom, so any field that is never set stays null or false.
     */
    public static class ComponentStatus {
        private String authority;
        private boolean enabled;
        private boolean exported;
        private boolean registered;
        private String permission;
        private String processName;

        private ComponentStatus() {
            this.registered = false;
        }

        public static boolean checkRegistered(ComponentStatus componentStatus) {
            return componentStatus.registered;
        }

        /**
         * Returns the value it stored, so a caller can set the flag and use it in one expression.
         */
        public static boolean setRegistered(ComponentStatus componentStatus, boolean z) {
            componentStatus.registered = z;
            return z;
        }

        public static void fillFrom(ComponentStatus componentStatus, ComponentInfo componentInfo) {
            componentStatus.fillFrom(componentInfo);
        }

        /**
         * A null info means the lookup found nothing, so the status is marked unregistered and the
         * other fields keep their defaults. Services and activities supply a permission and
         * providers an authority. getReceiverInfo returns ActivityInfo, so receivers take the
         * permission branch too.
         */
        private void fillFrom(ComponentInfo componentInfo) {
            if (componentInfo == null) {
                this.registered = false;
                return;
            }
            this.registered = true;
            this.enabled = componentInfo.enabled;
            this.exported = componentInfo.exported;
            this.processName = componentInfo.processName;
            if (componentInfo instanceof ServiceInfo) {
                this.permission = ((ServiceInfo) componentInfo).permission;
            } else if (componentInfo instanceof ActivityInfo) {
                this.permission = ((ActivityInfo) componentInfo).permission;
            } else if (componentInfo instanceof ProviderInfo) {
                this.authority = ((ProviderInfo) componentInfo).authority;
            }
        }

        public String getProcessName() {
            return this.processName;
        }

        public String getAuthority() {
            return this.authority;
        }

        public boolean isRegistered() {
            return this.registered;
        }
    }

    /**
     * The result is the registered flag, which is true when the package manager returned an entry
     * for the class. The enabled field read from the manifest is not consulted.
     */
    public static boolean isComponentEnabled(Context context, Class<?> cls) {
        return ComponentStatus.checkRegistered(ComponentChecker.getComponentStatus(context, cls));
    }

    public static ComponentStatus getComponentStatus(Context context, Class<?> cls) {
        ComponentInfo componentInfo;
        ComponentStatus componentStatus = new ComponentStatus();
        // A null class is logged, and the fresh status is returned, which is unregistered.
        if (cls == null) {
            LogFacade.errorLog(StringDecoder.decodeString("QermjiwxLiptiv"), StringDecoder.decodeString("kixGsqtsrirxMrjsF}Reqi gpewwReqi mw rypp"));
            return componentStatus;
        }
        PackageManager packageManager = context.getPackageManager();
        // The component is looked up in the context's own package under the class's fully
        // qualified name.
        ComponentName componentName = new ComponentName(context.getPackageName(), cls.getName());
        LogFacade.debugLog(StringDecoder.decodeString("GsqtsrirxReqi A ") + componentName);
        try {
            // The supertypes are tested in this order and the first match decides the lookup. A
            // class that matches none gets null info and ends up unregistered.
            if (Service.class.isAssignableFrom(cls)) {
                LogFacade.debugLog(cls + StringDecoder.decodeString(" mw Wivzmgi"));
                componentInfo = packageManager.getServiceInfo(componentName, 1152);
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                LogFacade.debugLog(cls + StringDecoder.decodeString(" mw FvsehgewxVigimziv"));
                componentInfo = packageManager.getReceiverInfo(componentName, 1152);
            } else if (Activity.class.isAssignableFrom(cls)) {
                LogFacade.debugLog(cls + StringDecoder.decodeString(" mw Egxmzmx}"));
                componentInfo = packageManager.getActivityInfo(componentName, 1152);
            } else if (ContentProvider.class.isAssignableFrom(cls)) {
                LogFacade.debugLog(cls + StringDecoder.decodeString(" mw GsrxirxTvszmhiv"));
                componentInfo = packageManager.getProviderInfo(componentName, 1152);
            } else {
                componentInfo = null;
            }
            LogFacade.debugLog(StringDecoder.decodeString("GsqtsrirxMrjs A ") + componentInfo);
            componentStatus.fillFrom(componentInfo);
            return componentStatus;
        } catch (Exception e) {
            LogFacade.verboseLog(StringDecoder.decodeString("QermjiwxLiptiv"), StringDecoder.decodeString("kixGsqtsrirxMrjsF}Reqi xlvs{ i|gitxmsr"), e);
            ComponentStatus.setRegistered(componentStatus, false);
            return componentStatus;
        }
    }
}

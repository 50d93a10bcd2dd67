/*
 * Starts a native high-availability environment at most once per process and forwards its logs and
 * exception reports to the SDK. The static flag is set to true only by the native start-success
 * callback, so a later startEnvironment call skips setup and calls back at once. When the native
 * library did not load, the caller is called back without the flag being set, so every later call
 * checks the library again. Exception JSON goes to SessionReporter when CoreSwitch is enabled;
 * otherwise it is wrapped in a new object and sent through IpcClient.
 */
package com.netease.nimlib.highavailable;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nim.highavailable.HighAvailableEnvironmentSettings;
import com.netease.nim.highavailable.HighAvailableExceptionCallback;
import com.netease.nim.highavailable.HighAvailableLogCallback;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.HighAvailableVoidCallback;
import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.common.cache.CacheType;
import com.netease.nimlib.common.cache.CacheUtils;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.SessionReporter;

import org.json.JSONObject;

public class HighAvailableManager {
    /**
     * Volatile so a value written from a native callback thread is seen by later startEnvironment
     * calls on other threads.
     */
    private static volatile boolean initialized = false;

    /**
     * Returns the value of the assignment, which is the flag's new value.
     */
    public static boolean setInitialized(boolean initialized) {
        return HighAvailableManager.initialized = initialized;
    }

    /**
     * Synchronized on the class, so the flag check and the start request never run in two threads
     * at once.
     */
    public static synchronized void startEnvironment(final HighAvailableVoidCallback startCallback){
        if (initialized){
            startCallback.onCallBack();
            return;
        }
        // The context is handed over before the load check and the start, so both can already see
        // it.
        HighAvailableObject.setContext(SdkContext.getContext());
        //是否加载so成功
        if (HighAvailableObject.isLoadLibSuccess()) {
            // Both path arguments below are this cache directory plus the same suffix.
            String hanetCacheDir = CacheUtils.getCacheDirPath(CacheType.HIGH_AVAILABLE);
            HighAvailableEnvironmentSettings settings2 =
                    new HighAvailableEnvironmentSettings(
                            1,
                            ReviewConfig.decodeString("mqck5"),
                            hanetCacheDir + ReviewConfig.decodeString("lmklcezempefpi"),
                            hanetCacheDir + ReviewConfig.decodeString("lmklcezempefpi"),
                            SdkContext.getAppKey(),
                            ReviewConfig.decodeString("=25:2=46"),
                            92502,
                            1,
                            1);
            // Three callbacks follow, for log lines, start success and exception data.
            HighAvailableObject.startHighAvailableEnvironment(settings2, new HighAvailableLogCallback() {
                @Override
                public void onLog(String s) {
                    // Native log lines go straight into the SDK's high-availability log.
                    Logger.logHighAvailable(s);
                }
            }, new HighAvailableVoidCallback() {
                @Override
                public void onCallBack() {
                    // The flag is set before the caller is notified, so a startEnvironment call
                    // made from inside that callback returns at once.
                    setInitialized(true);
                    // 韩网环境启动成功
                    LogFacade.infoLog(ReviewConfig.decodeString("LmklEzempefpiSfnigxQerekiv"),
                            ReviewConfig.decodeString("wxevxLmklEzempefpiIrzmvsrqirx srGeppFego0WHOGegli2kixEttOi},- A ") + SdkContext.getAppKey());
                    // 回调外部启动韩网后续操作
                    if (startCallback != null) {
                        startCallback.onCallBack();
                    }
                }
            }, new HighAvailableExceptionCallback() {
                @Override
                public void onExceptionDataReport(String json) {
                    // 韩网异常信息，直接上报至监控
                    Logger.logHighAvailableException(ReviewConfig.decodeString("srI|gitxmsrHexeVitsvx nwsr A ") + json);
                    // The raw string is logged first, so even an empty report leaves a log line,
                    // but only non-empty JSON goes on.
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    try {
                        // With CoreSwitch enabled the parsed JSON is reported in this process;
                        // otherwise it is nested under an event field beside a key field and sent
                        // as a string over IPC.
                        if (CoreSwitch.isEnabled()) {
                            JSONObject jsonObject = new JSONObject(json);
                            SessionReporter.getInstance().reportEventJson(jsonObject);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject jsonObject2 = new JSONObject(json);
                            jsonObject.put(ReviewConfig.decodeString("izirxOi}"), ReviewConfig.decodeString("i|gitxmsrw"));
                            jsonObject.put(ReviewConfig.decodeString("izirx"), jsonObject2);
                            IpcClient.send(jsonObject.toString());
                        }
                    } catch (Throwable t) {
                        // Any failure, such as malformed JSON raising JSONException, is logged and
                        // swallowed here, so it never reaches the native caller.
                        LogFacade.verboseLog(ReviewConfig.decodeString("LmklEzempefpiSfnigxQerekiv"), ReviewConfig.decodeString("srI|gitxmsrHexeVitsvx ivvsv"), t);
                    }
                }
            });
        }else {
            // 回调外部启动韩网后续操作
            startCallback.onCallBack();
        }
    }
}

/*
 * Returns the device's manufacturer, model and brand from android.os.Build, unless the SDK's
 * captureDeviceInfoConfig turns off capture of that field. Each getter reads the config from
 * SdkContext on every call, so a config change takes effect on the next call. If the config is
 * null, the real Build value is returned.
 */
package com.netease.nimlib.device;

import app.strings.ReviewConfig;

import android.os.Build;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;

/**
 * 设备拓展信息类
 */
public class DeviceInfo2 {

    /**
     * 获取生产厂商信息
     * @return 生产厂商信息
     */
    public static String getManufacturer()
    {
        CaptureDeviceInfoConfig config = SdkContext.getConfig().captureDeviceInfoConfig;
        // A null config means no restriction, so capture is refused only when a config exists and
        // its manufacturer flag is false.
        if (config != null && !config.isCaptureManufacturer()) {
            LogFacade.debugLog(ReviewConfig.decodeString("Hizmgi"), ReviewConfig.decodeString("gergip kixxmrk qeryjegxyviv0 hirmih f} gsrjmk"));
            // The denied branch returns a fixed decoded string instead of the real value, so
            // callers still get a String rather than null.
            return ReviewConfig.decodeString("");
        }
        return Build.MANUFACTURER;
    }

    /**
     * 获取型号信息
     * @return 型号信息
     */
    public static String getModel()
    {
        CaptureDeviceInfoConfig config = SdkContext.getConfig().captureDeviceInfoConfig;
        // Same rule as the manufacturer getter, using the model flag.
        if (config != null && !config.isCaptureModel()) {
            LogFacade.debugLog(ReviewConfig.decodeString("Hizmgi"), ReviewConfig.decodeString("gergip kixxmrk qship0 hirmih f} gsrjmk"));
            return ReviewConfig.decodeString("");
        }
        return Build.MODEL;
    }

    /**
     * 获取品牌信息
     * @return 品牌信息
     */
    public static String getBrand()
    {
        CaptureDeviceInfoConfig config = SdkContext.getConfig().captureDeviceInfoConfig;
        // Same rule again, using the brand flag.
        if (config != null && !config.isCaptureBrand()) {
            LogFacade.debugLog(ReviewConfig.decodeString("Hizmgi"), ReviewConfig.decodeString("gergip kixxmrk fverh0 hirmih f} gsrjmk"));
            return ReviewConfig.decodeString("");
        }
        return Build.BRAND;
    }
}

/*
 * Picks the id of an audio input device to record from, using the device list kept by
 * AudioDeviceMonitor. Only source devices count. A wired headset or headphones wins, then a
 * Bluetooth SCO device, which also switches SCO on, then a built-in microphone. On API 28 and
 * later, built-in mics are told apart by address and tried in a fixed order of three; below that,
 * any built-in mic is taken. The result is 0 when the list is empty or holds no usable input.
 */
package app.audio;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;

import unnamed.ImageProxyHelper;

public final class AudioRouteSelector implements Tag {

    /**
     * Can block on first use, and throws on the main thread, because
     * AudioDeviceMonitor.getInstance constructs the monitor there. Example: sources [built-in mic,
     * Bluetooth SCO] with no wired device give the SCO device's id and leave SCO started.
     */
    public static int getPreferredDeviceId(Context context) {
        int deviceId = 0;
        // AudioDeviceInfo.getAddress exists only from API 28, so the address-based mic choice is
        // confined to this branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int c = "eyhms".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The service name comes from the same character shift used elsewhere. The manager is
            // needed only to start Bluetooth SCO.
            android.media.AudioManager audioManager = (android.media.AudioManager) ImageProxyHelper
                    .getSystemService(chars, context);

            AudioDeviceMonitor deviceMonitor = AudioDeviceMonitor.getInstance(context);

            ArrayList<AudioDeviceInfo> devices = deviceMonitor.getDevices();
            // An empty list skips all selection, so deviceId stays 0 and SCO is left untouched.
            if (devices.size() != 0) {
                AudioDeviceInfo bluetooth = null;
                AudioDeviceInfo wiredHeadset = null;

                AudioDeviceInfo firstMic = null;
                AudioDeviceInfo secondMic = null;
                AudioDeviceInfo thirdMic = null;

                // When several devices share a type, each later one overwrites the earlier, so the
                // last match in list order wins.
                for (AudioDeviceInfo device : devices) {
                    if (device == null || !device.isSource()) {
                        continue;
                    }

                    int deviceType = device.getType();
                    String address = device.getAddress();
                    if (deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                        wiredHeadset = device;
                    } else if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        bluetooth = device;
                    } else if (deviceType == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        // Built-in mics whose address matches none of the three strings are
                        // ignored, even if they are the only inputs.
                        if (ReviewConfig.decodeString("fego").equals(address)) {
                            firstMic = device;
                        } else if (ReviewConfig.decodeString("fsxxsq").equals(address)) {
                            secondMic = device;
                        } else if (ReviewConfig.decodeString("xst").equals(address)) {
                            thirdMic = device;
                        }
                    }
                }

                // A wired device is used as is; the other choices are tried only when none was
                // found.
                AudioDeviceInfo selectedDevice = wiredHeadset;

                if (selectedDevice == null) {
                    if (bluetooth != null) {
                        // SCO is started only when Bluetooth is the chosen route; a wired device
                        // never triggers it.
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        selectedDevice = bluetooth;
                    } else if (firstMic != null) {
                        selectedDevice = firstMic;
                    } else if (secondMic != null) {
                        selectedDevice = secondMic;
                    } else if (thirdMic != null) {
                        selectedDevice = thirdMic;
                    } else {
                        // Sources exist, but none is wired, SCO or a recognised built-in mic.
                        return 0;
                    }
                }

                deviceId = selectedDevice.getId();
            }
        } else {
            // Below API 28 the same priority applies without addresses, so the last built-in mic
            // in the list is taken.
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int c = "eyhms".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            android.media.AudioManager audioManager = (android.media.AudioManager) ImageProxyHelper
                    .getSystemService(chars, context);

            AudioDeviceMonitor deviceMonitor = AudioDeviceMonitor.getInstance(context);

            ArrayList<AudioDeviceInfo> devices = deviceMonitor.getDevices();
            if (devices.size() != 0) {
                AudioDeviceInfo bluetooth = null;
                AudioDeviceInfo builtInMic = null;
                AudioDeviceInfo wiredHeadset = null;

                for (AudioDeviceInfo device : devices) {
                    if (device == null || !device.isSource()) {
                        continue;
                    }

                    int deviceType = device.getType();
                    if (deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                        wiredHeadset = device;
                    } else if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                        bluetooth = device;
                    } else if (deviceType == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        builtInMic = device;
                    }
                }

                AudioDeviceInfo selectedDevice = wiredHeadset;

                if (selectedDevice == null) {
                    if (bluetooth != null) {
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                        selectedDevice = bluetooth;
                    } else if (builtInMic != null) {
                        selectedDevice = builtInMic;
                    } else {
                        return 0;
                    }
                }

                deviceId = selectedDevice.getId();
            }
        }

        return deviceId;
    }
}

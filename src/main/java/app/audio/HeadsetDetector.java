/*
 * Reports whether an external microphone route is available. It returns true when AudioManager
 * says Bluetooth SCO or a wired headset is on, or when the current input devices include a wired
 * headset, wired headphones or a Bluetooth SCO device. It queries AudioManager directly rather
 * than AudioDeviceMonitor, so it does not wait for device callbacks.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import unnamed.ImageProxyHelper;

public final class HeadsetDetector implements Tag {

    public static boolean isHeadsetConnected(Context context) {
        // The service name comes from a per-character shift of a printable ASCII string, and the
        // result is cast to AudioManager.
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "eyhms".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        AudioManager audioManager = (AudioManager) ImageProxyHelper
                .getSystemService(chars, context);

        android.media.AudioDeviceInfo[] devices = audioManager.getDevices(android.media.AudioManager.GET_DEVICES_INPUTS);
        boolean hasExternalMic = false;
        boolean hasBluetoothMic = false;
        
        // Stops at the first wired or SCO input, since either one already makes the answer true;
        // null entries are skipped.
        for (int i = 0, nbDevices = devices.length; i < nbDevices; i++) {
            android.media.AudioDeviceInfo device = devices[i];
            if(device == null) continue;
            int type = device.getType();
            if (type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET || type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                hasExternalMic = true;
                break;
            }
            if (type == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                hasBluetoothMic = true;
                break;
            }
        }

        // The AudioManager flags are checked as well, so an active SCO link or wired headset
        // counts even when the input list lacks it.
        return audioManager.isBluetoothScoOn() ||
                audioManager.isWiredHeadsetOn() ||
                hasExternalMic ||
                hasBluetoothMic;
    }
}

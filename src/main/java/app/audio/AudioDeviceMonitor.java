/*
 * Keeps a live list of audio devices by registering itself as an AudioManager device callback,
 * with callbacks delivered on the main looper. Construction happens once through getInstance and
 * must run off the main thread. It registers the callback and blocks until the first
 * onAudioDevicesAdded call has filled the list and woken it through notifyWaiter. Added devices
 * are appended and removed ones are dropped by id under devicesLock. getDevices hands callers a
 * copy taken under the same lock.
 */
package app.audio;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ImageProxyHelper;

public final class AudioDeviceMonitor extends android.media.AudioDeviceCallback implements Tag {
    /**
     * Created lazily by getInstance under instanceLock; stays null until the first construction
     * completes.
     */
    public static AudioDeviceMonitor instance;
    public static final Object instanceLock = new Object();
    /**
     * True from before registration until the first added-devices callback or the end of the wait;
     * volatile so the main-looper callback sees the constructor's write.
     */
    public volatile boolean waiting;
    public final Object waitLock = new Object();
    /**
     * Only touched under devicesLock, by the two callbacks and by getDevices.
     */
    public final ArrayList<AudioDeviceInfo> devices = new ArrayList<AudioDeviceInfo>();
    public final Object devicesLock = new Object();

    public AudioDeviceMonitor(Context context) {

        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();

        // Callbacks are posted to the main looper, so waiting for one on that same thread could
        // never return; that case throws instead.
        if (myLooper != mainLooper) {
            // Set before registering, so a callback that fires before the wait begins still finds
            // the flag and clears it.
            this.waiting = true;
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
            // The loop shifts each printable ASCII character by a fixed offset modulo 94 and
            // leaves other characters unchanged; the resulting name goes to getSystemService and
            // the result is cast to AudioManager.
            AudioManager audioManager = (AudioManager) ImageProxyHelper
                    .getSystemService(chars, context);
            Looper ml = Looper.getMainLooper();
            audioManager.registerAudioDeviceCallback(this, new Handler(ml));

            // Block until the first device callback arrives on the main looper.
            synchronized (waitLock) {
                // Checked under waitLock: if notifyWaiter already ran, the flag is false and the
                // wait is skipped, so an early notify is never lost.
                if (this.waiting) {
                    try {
                        waitLock.wait();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared even when the wait ends with an exception, so later callbacks do
                        // not call notify.
                        this.waiting = false;
                    }
                }
            }
        } else {
            char[] chars = new char[27];
            for (int i = 0; i < 27; i++) {
                int c = "ger rsx mrmx sr qemr Xlvieh".charAt(i);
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
            // Reached only on the main thread; the message text is built by the same character
            // shift.
            throw new RuntimeException(new String(chars));
        }
    }

    /**
     * Holds instanceLock for the whole construction, so concurrent first callers block until the
     * monitor has received its first devices, and they all get the same object.
     */
    public static AudioDeviceMonitor getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new AudioDeviceMonitor(context);
            }
        }
        return instance;
    }

    /**
     * Wakes the constructor at most once: after the first call the flag is false and later calls
     * do nothing.
     */
    public void notifyWaiter() {
        synchronized (waitLock) {
            if (this.waiting) {
                waitLock.notify();
                this.waiting = false;
            }
        }
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        super.onAudioDevicesAdded(addedDevices);
        // Appends every reported device without a duplicate check, then wakes the constructor if
        // it is still waiting.
        synchronized (devicesLock) {
            for (int i = 0; i < addedDevices.length; i++) {
                MotionUtilsKt.logDebug(ReviewConfig.decodeString("EyhmsHizmgiTvszmhiv"),
                        ReviewConfig.decodeString("ehhEyhmsHizmgi x}ti A ") + addedDevices[i].getType() +
                                ReviewConfig.decodeString(" mwWsyvgi A ") + addedDevices[i].isSource());

                devices.add(addedDevices[i]);
            }
        }
        notifyWaiter();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        super.onAudioDevicesRemoved(removedDevices);
        synchronized (devicesLock) {
            // Removes each stored entry whose id equals the id of any removed device. Matching by
            // id rather than by reference also catches separate AudioDeviceInfo objects for the
            // same device.
            Iterator<AudioDeviceInfo> iterator = devices.iterator();
            while (iterator.hasNext()) {
                AudioDeviceInfo audioDeviceInfo = iterator.next();
                for (int i = 0; i < removedDevices.length; i++) {
                    if (removedDevices[i].getId() == audioDeviceInfo.getId()) {
                        iterator.remove();
                    }
                }
            }
        }

        // Logging runs after devicesLock is released, so it does not hold up getDevices.
        for (int i = 0; i < removedDevices.length; i++) {
            MotionUtilsKt.logDebug(AudioDeviceMonitor.class.getSimpleName(),
                    ReviewConfig.decodeString("viqsziEyhmsHizmgi x}ti A ") + removedDevices[i].getType() +
                            ReviewConfig.decodeString(" mwWsyvgi A ") + removedDevices[i].isSource());
        }
    }

    /**
     * Returns a snapshot so callers can iterate without holding devicesLock while callbacks keep
     * changing the list. An empty result means no devices have been reported, or all were removed.
     */
    public ArrayList<AudioDeviceInfo> getDevices() {
        ArrayList<AudioDeviceInfo> copySet;
        synchronized (devicesLock) {
            copySet = new ArrayList<>(devices);
        }
        return copySet;
    }
}

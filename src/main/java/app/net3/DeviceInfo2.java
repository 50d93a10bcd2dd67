/*
 * Contract for anything that can report a device identifier string.
 */
package app.net3;

public interface DeviceInfo2 {
    String getDeviceId();
}

/*
 * Contract for a stored referrer outcome: status checks, a timestamp and two JSON forms.
 */
package app.huawei.referrer;

import app.json4.JsonObjectWrapper;

public interface ReferrerResult {

    boolean hasGathered();

    boolean isSupported();

    boolean isSuccessful();

    long getTimestamp();

    JsonObjectWrapper toBundle();

    JsonObjectWrapper toBundleLite();

}

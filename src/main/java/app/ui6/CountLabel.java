/*
 * Formats a count as a localized string, picking the plural resource of limit when value is above
 * 1 and the singular one otherwise, and falling back to the bare number.
 */
package app.ui6;

import app.activity.AppResources;

/**
 * Helper class for displaying counts with appropriate unit labels.
 */
public final class CountLabel<T extends TimeUnit2> {

    public final T limit;

    public long value;

    public CountLabel(long value, T limit) {
        this.value = value;
        this.limit = limit;
    }

    public final String toDisplayString() {

        Integer resId;

        if (value > 1) {
            resId = limit.pluralRes();
        } else {
            resId = limit.singularRes();
        }

        // Negative counts pick the singular resource and are formatted as 0, but the fallback
        // below prints the raw value, e.g. -2 with no resource gives "-2".
        if (resId != null) {
            return AppResources.getFormattedString(resId, Math.max(value, 0L));
        }

        return String.valueOf(value);
    }
}

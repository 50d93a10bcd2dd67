/*
 * Adds an income_beans count to UserProfile6 and formats it for display with
 * CommonUtils.formatCompact.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;


public final class IncomeBeansInfo extends UserProfile6 {
    @SerializedName("income_beans")
    private int incomeBeans;

    public final String getIncomeDisplay() {
        return app.lazy.CommonUtils.formatCompact(this.incomeBeans);
    }
}

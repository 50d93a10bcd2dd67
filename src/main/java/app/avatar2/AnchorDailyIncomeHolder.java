/*
 * Posted live data that carries an anchor's daily income record to its observers.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;
import app.ui5.PostedLiveData;

public final class AnchorDailyIncomeHolder extends PostedLiveData<AnchorDailyIncomeInfo> {
}

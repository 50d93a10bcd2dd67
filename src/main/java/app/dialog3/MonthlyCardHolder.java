/*
 * Event object carrying a monthly card list, which CardExpiryCheck posts on AppEventBus.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.lib_commons.model.MonthlyCardList;

public final class MonthlyCardHolder {
  public final MonthlyCardList cardList;

  public MonthlyCardHolder(MonthlyCardList cardList) {
    this.cardList = cardList;
  }
}

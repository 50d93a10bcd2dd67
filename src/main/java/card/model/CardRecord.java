package card.model;

import card.FreeCardType;
import report.WatchOperator;

/** One thing the user did with a free card (used, watched through, stopped), as reported to the server. */
public final class CardRecord {
    public final WatchOperator card;
    public final FreeCardType type;
    public final String label;

    public CardRecord(WatchOperator card, FreeCardType type, String label) {
        this.card = card;
        this.type = type;
        this.label = label;
    }
}

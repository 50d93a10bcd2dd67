package ranges;

/** {@link ValueRange} under the name its callers use. */
public final class CardLoader extends ValueRange {

    public CardLoader(int first, int last, int step) {
        super(first, last, step);
    }
}

package app.codec;

/**
 * The outcome of connecting two pins or checking a pin format against another.
 */
public enum FormatResult {
    CONNECTED_SUCCESS,
    CONNECTED_FAILED,
    PIN_TYPE_NOT_MATCHED,
    PIN_ALREADY_CONNECTED,
    NODE_STATE_NOT_MATCHED,
    UPSTREAM_INPUT_PIN_NOT_CONNECTED,
    ALLOCATOR_NOT_CREATED,
    FORMAT_TYPE_NOT_OFFER,
    EXTRA_DATA_NOT_OFFER,
    MAJOR_TYPE_NOT_MATCHED,
    SUB_TYPE_NOT_MATCHED,
    BIT_WIDTH_NOT_MATCHED,
    SAMPLE_RATE_NOT_MATCHED,
    CHANNEL_NOT_MATCHED,
    RANGE_INVALIDATE;

    /**
     * The connect result for the outcome of a format match: a match connects; a mismatch named
     * like one of these results (with or without a MEDIA_ prefix) gives that result; any other
     * outcome fails.
     */
    public static FormatResult fromMatch(Enum<?> match) {
        if (match == null) {
            return CONNECTED_FAILED;
        }
        String name = match.name();
        if (name.endsWith("_MATCHED") && !name.endsWith("NOT_MATCHED")) {
            return CONNECTED_SUCCESS;
        }
        if (name.startsWith("MEDIA_")) {
            name = name.substring("MEDIA_".length());
        }
        for (FormatResult result : values()) {
            if (result.name().equals(name)) {
                return result;
            }
        }
        return CONNECTED_FAILED;
    }

    public static FormatResult fromMatchResult(Enum<?> match) {
        return fromMatch(match);
    }

    public static FormatResult of(Enum<?> match) {
        return fromMatch(match);
    }

    public static FormatResult fromCode(Enum<?> match) {
        return fromMatch(match);
    }
}

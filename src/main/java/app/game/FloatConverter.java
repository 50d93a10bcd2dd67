package app.game;

/** Converts a Float to the one-value animation vector and back. */
public final class FloatConverter {
    public static final TwoWayConverter<Float, SingleFloatVector> value =
            new TwoWayConverterImpl<Float, SingleFloatVector>(SingleFloatVector::new, vector -> vector.value);

    private FloatConverter() {
    }
}

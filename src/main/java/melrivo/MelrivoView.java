package melrivo;

/**
 * A marker type with no methods. The presenter casts implementations to MelrivoActivity and
 * ResultActivity.
 */
public interface MelrivoView {
}

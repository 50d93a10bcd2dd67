package texture;

/**
 * The kind of GL texture a texture holder owns: a plain 2D texture, or an external texture that a
 * SurfaceTexture fills.
 */
public enum Settings {
    NORMAL,
    EXTERNAL
}

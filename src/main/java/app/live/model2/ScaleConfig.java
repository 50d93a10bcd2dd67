/*
 * Holds a ratio fixed at construction plus a mutable count and level, with level starting at 2.
 */
package app.live.model2;

public final class ScaleConfig {
    public int count;
    public int level = 2;
    public final float ratio;

    public ScaleConfig(float ratio) {
        this.ratio = ratio;
    }
}

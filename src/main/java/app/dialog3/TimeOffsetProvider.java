package app.dialog3;

import app.layout.CacheLoader;
import app.layout.Density;
import app.layout.LayoutAlignments;

public final class TimeOffsetProvider implements LayoutAlignments {
    public final Density source;

    public TimeOffsetProvider(Density density) {
        this.source = density;
    }

    /**
     * The x value centres the content: a container 1080 wide and content 600 wide give 540 - 300 =
     * 240. The y value is always 198 dp.
     */
    @Override
    public final long computeOffset(long j, long j2, CacheLoader cacheLoader) {
        // Packs the x offset into the high 32 bits and the y offset into the low 32 bits
        return (long) ((int) (j2 >> 32) / 2 - (int) (j >> 32) / 2) << 32 | (int) source.dpToPx(198) & 0xffffffffL;
    }
}

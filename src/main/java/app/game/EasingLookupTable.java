/*
 * Builds a 101-entry table that maps evenly spaced progress along a quarter-ellipse arc to the
 * matching fraction of its 90-degree sweep. The table is filled only when easing is not 3 and both
 * axis deltas are at least 0.001; otherwise every entry stays 0. Each build overwrites entries 1
 * to 90 of the shared ArcLengthTables array, while entry 0 keeps its 0.
 */
package app.game;

import java.util.Arrays;

public final class EasingLookupTable {
    public final float[] lookupTable;

    public EasingLookupTable(int easing, float x1, float x2, float y1, float y2, float dx, float dy) {
        float deltaX = dx - y1;
        float deltaY = dy - y2;
        this.lookupTable = new float[101];
        if (easing != 3 && !(Math.abs(deltaX) < 0.001f) && !(Math.abs(deltaY) < 0.001f)) {
            float startY = y2 - dy;
            float[] fArr = ArcLengthTables.arcLengths;
            float lastX = 0.0f;
            float lastY = startY;
            float currentArcLength = 0.0f;
            // accumulated arc length of a quarter ellipse, sampled every degree
            for (int step = 1; step <= 90; step++) {
                // One sample per degree, so step 90 reaches a quarter turn.
                double deltaAngle = (float) Math.toRadians(step * 90.0 / 90);
                float currentX = ((float) Math.sin(deltaAngle)) * deltaX;
                float currentY = ((float) Math.cos(deltaAngle)) * startY;
                currentArcLength += (float) Math.hypot(currentX - lastX, currentY - lastY);
                fArr[step] = currentArcLength;
                lastX = currentX;
                lastY = currentY;
            }
            for (int step = 1; step <= 90; step++) {
                // Divides by the total, so the last entry becomes 1 and lookups work on a 0 to 1
                // scale.
                fArr[step] = fArr[step] / currentArcLength;
            }
            // map evenly spaced progress values back onto the sampled angles
            float[] table = this.lookupTable;
            int length = table.length;
            for (int index = 0; index < length; index++) {
                float progress = ((float) index) / 100.0f;
                int binarySearch = Arrays.binarySearch(fArr, 0, 91, progress);
                if (binarySearch >= 0) {
                    table[index] = ((float) binarySearch) / 90.0f;
                } else if (binarySearch == -1) {
                    table[index] = 0.0f;
                } else {
                    // A miss returns minus the insertion point minus one, so the two entries
                    // around progress sit at lower and lower plus one, and progress is
                    // interpolated between them. For example, 0.5 between entries 44 (0.49) and 45
                    // (0.51) returns -46 and gives (0.5 + 44) / 90.
                    int insertion = -binarySearch;
                    int lower = insertion - 2;
                    float lowerLength = fArr[lower];
                    table[index] = (((progress - lowerLength) / (fArr[insertion - 1] - lowerLength)) + ((float) lower)) / 90.0f;
                }
            }
            return;
        }
        Math.hypot(deltaY, deltaX);
    }
}

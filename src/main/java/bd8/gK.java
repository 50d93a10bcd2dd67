package bd8;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Renamed ResourcesCompat lookups: aK.u reads a colour, g.u a drawable, each for an optional theme. */
public final class gK {
    private gK() {
    }

    public static final class aK {
        private aK() {
        }

        public static int u(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }

    public static final class g {
        private g() {
        }

        public static Drawable u(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}

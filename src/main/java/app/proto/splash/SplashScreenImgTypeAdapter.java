/*
 * Converts integer wire values into SplashScreenImgType constants for decoding through Wire. Zero
 * maps to the unknown image type, values 1 to 5 map to specific formats, and any other value gives
 * null. The constructor hands its arguments unchanged to the base adapter.
 */
package app.proto.splash;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class SplashScreenImgTypeAdapter extends EnumAdapter {
    public SplashScreenImgTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum splashScreenImgType) {
        super(classReference, syntax, splashScreenImgType);
    }

    /**
     * The checks run in order; for example, 3 returns the GIF constant after 0, 1 and 2 fail to
     * match.
     */
    @Override
    public final WireEnum fromValue(int i) {
        SplashScreenImgType.Companion.getClass();
        if (i == 0) {
            return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_JPEG;
        }
        if (i == 2) {
            return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG;
        }
        if (i == 3) {
            return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF;
        }
        if (i == 4) {
            return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_SVGA;
        }
        // A value outside 0 to 5 returns null rather than the unknown constant, which is kept for
        // 0.
        if (i != 5) {
            return null;
        }
        return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_MP4;
    }
}

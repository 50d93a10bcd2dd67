package keys;

import androidx.compose.ui.input.key.Key_androidKt;

/** A native Android key code as a Compose Key (its packed long form). */
public final class KeyCodeUtil {

    private KeyCodeUtil() {
    }

    public static long packToLong(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }
}

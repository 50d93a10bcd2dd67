/*
 * An Lx subclass holding a single public, mutable text field that starts as null.
 */
package app.debug3;

import androidx.lifecycle.Lx;

public final class StringViewModel extends Lx {
    public String text;
}

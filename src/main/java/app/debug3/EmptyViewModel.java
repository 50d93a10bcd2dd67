/*
 * Declares an Lx subclass that adds no fields or methods of its own.
 */
package app.debug3;

import androidx.lifecycle.Lx;

public final class EmptyViewModel extends Lx {
}

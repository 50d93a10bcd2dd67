/*
 * Deprecated, empty implementation of ElementContext.Key, usable only as a distinct key object.
 */
package app.platform.view;

import app.context.ElementContext;

@java.lang.Deprecated
public final class PlaceholderMarker implements ElementContext.Key {
}

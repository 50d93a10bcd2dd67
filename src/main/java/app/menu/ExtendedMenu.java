/*
 * Marker menu type that extends Android Menu and adds no members.
 */
package app.menu;

import android.view.Menu;

public interface ExtendedMenu extends Menu {

}

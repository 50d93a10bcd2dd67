/*
 * Marker type joining ExtendedMenu with Android SubMenu; it adds nothing.
 */
package app.menu;

import android.view.SubMenu;

public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {

}

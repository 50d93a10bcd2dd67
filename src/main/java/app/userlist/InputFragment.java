/*
 * Reports availability as whatever PermissionDialogs.hasVipAccess returns.
 */
package app.userlist;

import app.dialog3.PermissionDialogs;
import availability.Availability;

public final class InputFragment implements Availability {
    @Override
    public final boolean isAvailable() {
        return PermissionDialogs.hasVipAccess();
    }
}

// Stand-in for the IM SDK's super team store (the SDK is not served in a usable version): the SDK
// kept the super teams and their members that its super team service synced. The in-process SDK
// stand-in has no super team service, so it holds no super team member or name.
package com.netease.nimlib.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;

public final class SuperTeamDBHelper {
    private SuperTeamDBHelper() {
    }

    /** The member of the super team, or null when it is not known. */
    public static SuperTeamMember queryTeamMember(String teamId, String account) {
        return null;
    }

    /** The name of the super team, or null when it is not known. */
    public static String queryTeamName(String teamId) {
        return null;
    }
}

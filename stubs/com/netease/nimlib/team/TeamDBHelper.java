// Stand-in for the IM SDK's team store (the SDK is not served in a usable version): the SDK kept
// the teams and their members that its team service synced. The in-process SDK stand-in has no
// team service, so it holds no team member or name.
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

public final class TeamDBHelper {
    private TeamDBHelper() {
    }

    /** The member of the team, or null when it is not known. */
    public static TeamMember queryTeamMember(String teamId, String account) {
        return null;
    }

    /** The name of the team, or null when it is not known. */
    public static String queryTeamName(String teamId) {
        return null;
    }
}

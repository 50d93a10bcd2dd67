// Stand-in for the IM SDK's team member type (the SDK is not served in a usable version), with the
// member that the tree's copies of the SDK call.
package com.netease.nimlib.sdk.team.model;

public interface TeamMember {
    /** The member's nickname within the team, or null. */
    String getTeamNick();
}

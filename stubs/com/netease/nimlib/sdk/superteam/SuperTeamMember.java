// Stand-in for the IM SDK's super team member type (the SDK is not served in a usable version),
// with the member that the tree's copies of the SDK call.
package com.netease.nimlib.sdk.superteam;

public interface SuperTeamMember {
    /** The member's nickname within the super team, or null. */
    String getTeamNick();
}

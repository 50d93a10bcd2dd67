/*
 * Shared immutable base for user list entries: holds name, subtitle and user data, which each
 * subclass passes through super.
 */
package app.feed.items;

public class BaseUserItem {
    public final String name;
    public final String subtitle;
    public final UserData2 userData;

    public BaseUserItem(String name, String subtitle, UserData2 userData) {
        this.name = name;
        this.subtitle = subtitle;
        this.userData = userData;
    }
}

package app.model6;

/**
 * The sub tab of the main tabs that an ObjectHolder event asks MainTabsFragment to select.
 */
public enum SubTabType {
    Intimacy
}

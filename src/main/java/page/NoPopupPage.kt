package page

/**
 * Marks a screen over which no popup may be shown (AppNavigatorImpl.showMissedCallDialog skips its
 * dialog while one is in front).
 */
interface NoPopupPage

package store

/**
 * The local store the application hands out through AppServices.getStore(); no caller reads
 * anything from it yet.
 */
interface LocalStore

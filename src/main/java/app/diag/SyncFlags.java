package app.diag;

public final class SyncFlags {
	/**
	 * A plain static field with no volatile or locking, read and written from any thread.
	 */
	public static boolean enabled;
}

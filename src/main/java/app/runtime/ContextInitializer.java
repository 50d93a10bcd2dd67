package app.runtime;

import android.content.Context;

/**
 * Receives an application {@link Context}.
 */
public interface ContextInitializer {

	/**
	 * Invoked with the application context.
	 *
	 * @param context application context
	 */
	void initialize(Context context);
}

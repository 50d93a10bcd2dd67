/*
 * Single-method callback through which the call flows report whether starting a call went ahead
 * (true) or was stopped (false).
 */
package app.call9;

public interface ResultCallback {

	void onResult(boolean success);
}

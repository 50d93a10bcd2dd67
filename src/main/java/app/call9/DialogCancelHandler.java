/*
 * When a dialog is cancelled, builds an event name by shifting a fixed eight-character string,
 * then records it paired with StringConstants.text through EventTracker.
 */
package app.call9;

import android.content.DialogInterface;

import app.analytics5.EventTracker;
import app.call.report.StringConstants;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		char[] chars = new char[8];
		for (int i = 0; i < 8; i++) {
			int code = "rixcgepp".charAt(i);
			// shift printable ASCII characters back within the 94-character range
			if (code <= 127 && code >= 33) {
				code -= 37;
				int shifted = code % 94;
				// Java's % keeps the sign of the dividend. For code 33, for example, 33 − 37 = −4,
				// −4 % 94 = −4, plus 94 gives 90, and plus 33 gives 123.
				if (shifted < 0) {
					shifted += 94;
				}
				code = shifted + 33;
			}
			chars[i] = (char) code;
		}
		EventTracker.trackPair(new String(chars), StringConstants.text);
	}
}

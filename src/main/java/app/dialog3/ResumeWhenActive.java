package app.dialog3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What a dialog's dismiss or cancel hands back to: the step that was waiting on the dialog. */
public interface ResumeWhenActive extends Function0<Unit> {
}

package util;

/** Whether the consent dialog is to be shown, and the hint text it shows. */
public class ConsentInfo {
    public final boolean shouldShow;
    public final String hint;

    public ConsentInfo(boolean shouldShow, String hint) {
        this.shouldShow = shouldShow;
        this.hint = hint;
    }
}

/*
 * Receives the picked time in milliseconds from DateTimePickerDialogs.
 */
package app.ui.dialog3;

public interface TimeSelectListener {
    /**
     * 选择事件
     */
    void onTimeSelected(long milliseconds);
}

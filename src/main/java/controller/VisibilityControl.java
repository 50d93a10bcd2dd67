/*
 * Show, hide and query whether a controlled component is showing.
 */
package controller;

public interface VisibilityControl {
    void show();

    void hide();

    boolean isShowing();
}

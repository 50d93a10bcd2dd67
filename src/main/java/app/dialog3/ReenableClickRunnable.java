/*
 * Makes the stored view clickable again; ThrottledClickListener posts it with a 600 ms delay.
 */
package app.dialog3;

public final class ReenableClickRunnable implements Runnable {
    public final android.view.View view;

    public ReenableClickRunnable(android.view.View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}

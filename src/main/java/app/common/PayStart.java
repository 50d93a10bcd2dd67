package app.common;

/** Told when a payment launch starts and when it finishes. */
public abstract class PayStart {
    public PayStart(int unused) {
    }

    public abstract void onStart();

    public abstract void onFinish();
}

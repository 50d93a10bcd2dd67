/*
 * Pairs a RewardDialogFragment with a visibility flag; both are final and set once.
 */
package app.call.model;

public final class TargetVisibility {
    public final RewardDialogFragment target;
    public final boolean visible;

    public TargetVisibility(RewardDialogFragment target, boolean visible) {
        this.target = target;
        this.visible = visible;
    }
}

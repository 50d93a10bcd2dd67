/*
 * Holds one final RewardDialogFragment reference supplied at construction.
 */
package app.call.model;

public final class TargetHolder {
    public final RewardDialogFragment target;

    public TargetHolder(RewardDialogFragment target) {
        this.target = target;
    }
}

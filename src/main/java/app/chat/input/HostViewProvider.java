package app.chat.input;

import android.view.View;

import app.camera2.AnimationState;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, the pulse of the panel's call button; null when the layout has no call
 * button.
 */
public final class HostViewProvider implements Function0<AnimationState> {

    public final VoiceCallPanel panel;

    public HostViewProvider(VoiceCallPanel panel) {
        this.panel = panel;
    }

    @Override
    public AnimationState invoke() {
        View button = panel.callButton;
        return button != null ? new AnimationState(button) : null;
    }
}

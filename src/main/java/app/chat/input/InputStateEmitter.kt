/*
 * Applies each lock value from the voice panel's visibility flow to its views. For the listed
 * flavors the placeholder is hidden while the value is true. Unless legacy mode is on, true starts
 * a pulse on animationTarget, keeps that AnimatorSet on the panel and shows the outbound view;
 * false cancels the stored set, destroys the click listener and hides the outbound view.
 */
package app.chat.input

import android.animation.AnimatorSet
import android.view.View
import app.bootstrap2.AppConfig
import app.guide.RemoteConfigBootstrap
import app.offline.GarveFenHelper
import flavor.Flavors
import kotlinx.coroutines.flow.FlowCollector

class InputStateEmitter(
    private val panel: VoiceCallPanel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The placeholder is shown only while the value is false.
        if (Flavors.isAnyOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)) {
            panel.placeholderView?.setVisibility(if (value) View.GONE else View.VISIBLE)
        }
        if (!AppConfig.isLegacyMode()) {
            panel.panelController.apply {
                if (value) {
                    AnimatorSet().let { set ->
                        panel.animationTarget?.let { target ->
                            RemoteConfigBootstrap.startPulse(target, set)
                        }
                        // The set is stored even when no target exists, so the false branch always
                        // has something to cancel.
                        panel.animatorSet = set
                        setOutboundVisible(
                            if (GarveFenHelper.isInterviewee()) {
                                // An interviewee sees the outbound view only when hasRelation is
                                // exactly 1; a null user hides it.
                                panel.userInfoProvider()?.hasRelation == 1
                            } else {
                                true
                            },
                        )
                    }
                } else {
                    panel.animatorSet?.let { animator ->
                        animator.cancel()
                    }
                    clickListener?.onDestroy()
                    setOutboundVisible(false)
                }
            }
        }
    }
}

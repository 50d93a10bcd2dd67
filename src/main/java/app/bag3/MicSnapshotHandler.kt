/*
 * Applies a RoundState to ChatViewModel: it sets stage and result, updates progress only when
 * hasRound is true, then clears loading. A null state leaves everything unchanged.
 */
package app.bag3

import app.live.model2.RoundState

class MicSnapshotHandler(@JvmField val chat: ChatViewModel) : (RoundState?) -> Unit {
    override fun invoke(state: RoundState?) {
        val round = state ?: return
        chat.stage.value = round.roundStatus
        chat.result.value = round
        if (round.hasRound) {
            chat.updateProgress(round.roundTotal, round.roundNumber, round.roundStatus)
        }
        chat.loading.value = null
    }
}

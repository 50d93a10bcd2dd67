package app.call.model

/** What a pay screen sells, as its finish event ([TargetVisibility]) names it. */
enum class RewardDialogFragment {
    Coin, Vip
}

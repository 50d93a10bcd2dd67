package combo

/** How a gift send was triggered: a plain send, a tap on the combo button, or a long press on it. */
enum class ComboTrigger {
    Normal,
    ComboClick,
    ComboLongPress,
}

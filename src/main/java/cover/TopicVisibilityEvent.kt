package cover

/**
 * Bus event of the room's topic icon: posted when the icon is tapped (hidden = true); TopicPanelHolder
 * shows the icon while hidden is false.
 */
class TopicVisibilityEvent(val hidden: Boolean)

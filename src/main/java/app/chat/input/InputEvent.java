package app.chat.input;

/**
 * The taps of the chat's input panel that its InputEventListener reports; the label names the tap
 * in the analytics event (ContentBindingBase).
 */
public enum InputEvent {
    CLICK_SEND,
    CLICK_EXPRESSION,
    CLICK_PICTURE,
    CLICK_REPORT,
    CLICK_BLOCK;

    public String getLabel() {
        return name();
    }
}

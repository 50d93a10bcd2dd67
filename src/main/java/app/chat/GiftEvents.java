package app.chat;

/**
 * The handlers that the gift panel's item bindings take as their callback, presenter or
 * giftState variables.
 */
public final class GiftEvents {

    private GiftEvents() {
    }

    /** The gift list page an item is shown in; the bindings read its tab type ("bag", "wealth"). */
    public interface BindingListener {
        String getTabType();
    }

    /** The presenter of a mic seat's gift user item, handed on to its included gift binding. */
    public interface GiftUserAdapter {
    }
}

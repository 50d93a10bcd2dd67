package app.call.card;

/** Base of the call cards (CallScreenView): each card gives the four steps of CallCardCallback. */
public abstract class BaseCallCardView implements CallCardCallback {
}

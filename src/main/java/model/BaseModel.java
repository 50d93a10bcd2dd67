package model;

import overlay.Logger;

/**
 * The host state an overlay view controller works on (BaseViewController, ResettableState):
 * whether a show was asked for, whether it is active, a one-shot flag that spares the pending
 * state and the shown flag from the next reset, that pending state, and the overlay logger.
 */
public class BaseModel {
    public boolean active;
    public boolean shown;
    public boolean preserveOnReset;
    public Object pendingState;
    public Logger logger = new Logger(Logger.TAG);
}

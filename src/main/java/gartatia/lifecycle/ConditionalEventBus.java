/*
 * An EventBus whose on/off state follows a predicate evaluated over a queue of child subscribers.
 * It subscribes itself to each child as a LifecycleListener; whenever a child activates or
 * deactivates, it re-evaluates the predicate over all children and enables or disables itself, and
 * that change is replayed to its own listeners. With no children, isActive falls back to the
 * inherited state. Adding another ConditionalEventBus as a child raises IllegalArgumentException.
 */
package gartatia.lifecycle;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ConditionalEventBus extends EventBus implements LifecycleListener {
    public final ConcurrentLinkedQueue<Subscriber> children;
    public final Function1<Collection<? extends Activatable>, Boolean> predicate;

    public ConditionalEventBus(Function1<? super Collection<? extends Activatable>, Boolean> predicate, Subscriber... sources) {
        // Passing true makes this bus send its listener callbacks through dispatch rather than
        // invoking them inline.
        super(true);
        this.predicate = (Function1<Collection<? extends Activatable>, Boolean>) (Function1) predicate;
        // The predicate and the queue are set before any addChild call, because a child's
        // subscribe may call back into refresh, which reads both.
        children = new ConcurrentLinkedQueue<>();
        for (Subscriber source : sources) {
            addChild(source);
        }
    }

    @Override
    public final void onActivated() {
        // Both child transitions trigger the same full re-evaluation; which child changed is not
        // tracked.
        refresh();
    }

    @Override
    public final boolean isActive() {
        if (children.isEmpty()) {
            return super.isActive();
        }
        // Reading isActive also pushes the result into the inherited state, so a mere query can
        // fire enable or disable and a replay to listeners.
        boolean booleanValue = predicate.invoke(children).booleanValue();
        if (booleanValue) {
            enable();
        } else {
            disable();
        }
        return booleanValue;
    }

    @Override
    public final void onDeactivated() {
        refresh();
    }

    /**
     * enable and disable return early when the state is unchanged, so repeated refreshes replay
     * nothing.
     */
    public final void refresh() {
        if (predicate.invoke(children).booleanValue()) {
            enable();
        } else {
            disable();
        }
    }

    public final void addChild(Subscriber subscriber) {
        if (!(subscriber instanceof ConditionalEventBus)) {
            // The child joins the queue before subscribing, so the predicate already includes it
            // if subscribe calls back synchronously.
            children.add(subscriber);
            subscriber.subscribe(this);
            return;
        }
        // Shift each printable ASCII character back into range to decode the text
        char[] chars = new char[85];
        for (int i = 0; i < 85; i++) {
            int c = "RSX epps{ xs ehh QypxmWsyvgiWxexijypS{riv ew wsyvgi0 gsrwmhiv xs ehh mxw wlehs{ s{riv"
                    .charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        throw new IllegalArgumentException(new String(chars));
    }
}

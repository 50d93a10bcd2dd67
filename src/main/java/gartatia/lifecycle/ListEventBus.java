/*
 * ConditionalEventBus subclass that hands its parent a copy of the sources array, so later writes
 * to the caller's array do not reach it.
 */
package gartatia.lifecycle;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Collection;

public class ListEventBus extends ConditionalEventBus {
    public ListEventBus(Function1<? super Collection<? extends Activatable>, Boolean> predicate, Subscriber... sources) {
        super(predicate, Arrays.copyOf(sources, sources.length));
    }
}

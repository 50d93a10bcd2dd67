package app.session7;

import java.util.Arrays;
import java.util.List;

import app.attribution3.EventType;

/**
 * One data point rule of an EventDispatcher: the key its value is gathered under, where the value
 * goes (kind), the request kinds it applies to (allowedModes), whether it is gathered even when
 * the key is already present (isRequired), even when events are skipped (isData), and whether an
 * object value is merged into the target instead of put under the key (isHidden: no rule of the
 * copied dispatchers asks for it).
 */
public final class CommandSpec {
    public final String name;
    public final AppEntry kind;
    public final boolean isRequired;
    public final boolean isData;
    public final boolean isHidden;
    public final List<EventType> allowedModes;

    public CommandSpec(String name, AppEntry kind, boolean isRequired, boolean isData, boolean isHidden,
                       EventType[] allowedModes) {
        this.name = name;
        this.kind = kind;
        this.isRequired = isRequired;
        this.isData = isData;
        this.isHidden = isHidden;
        this.allowedModes = Arrays.asList(allowedModes);
    }

    public static CommandSpec createEnvelope(String name, boolean isRequired, boolean isData, EventType[] allowedModes) {
        return new CommandSpec(name, AppEntry.Envelope, isRequired, isData, false, allowedModes);
    }

    public static CommandSpec createData(String name, boolean isRequired, boolean isData, EventType[] allowedModes) {
        return new CommandSpec(name, AppEntry.Data, isRequired, isData, false, allowedModes);
    }
}

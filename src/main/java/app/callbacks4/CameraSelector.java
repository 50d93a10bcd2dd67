/*
 * Narrows a set of CameraSpec entries by running the selector's filters in order, and each filter
 * sees the previous filter's output. BACK and FRONT are prebuilt selectors that each hold a single
 * LensFilter, with lens facing 0 and 1. A filter that leaves nothing, or that returns an entry
 * outside the current input, stops selection with IllegalArgumentException.
 */
package app.callbacks4;

import tasks2.CameraSpec;
import tasks2.LensFilter;

import java.util.LinkedHashSet;

public final class CameraSelector {
    /** Selector whose only filter has lens facing 0. */
    public static final CameraSelector BACK;

    /** Selector whose only filter has lens facing 1. */
    public static final CameraSelector FRONT;
    /**
     * The iteration order of this LinkedHashSet is the order in which the filters run.
     */
    public LinkedHashSet<CameraFilter> filters;

    static {
        LinkedHashSet<CameraFilter> backList = new LinkedHashSet<>();
        LensFilter back = new LensFilter();
        back.lensFacing = 0;
        backList.add(back);
        // Built with the int constructor, because the no-arg constructor always throws.
        CameraSelector backSelector = new CameraSelector(0);
        backSelector.filters = backList;
        BACK = backSelector;

        LinkedHashSet<CameraFilter> frontList = new LinkedHashSet<>();
        LensFilter front = new LensFilter();
        front.lensFacing = 1;
        frontList.add(front);
        CameraSelector frontSelector = new CameraSelector(0);
        frontSelector.filters = frontList;
        FRONT = frontSelector;
    }

    public final LinkedHashSet<CameraSpec> filter(LinkedHashSet<CameraSpec> repository) {
        // The raw copy lets CameraSpec entries pass through filters typed on CameraIdentifier. The
        // final loop casts them back, so every entry a filter returns must be a CameraSpec.
        LinkedHashSet<CameraIdentifier> input = new LinkedHashSet(repository);
        LinkedHashSet<CameraIdentifier> outputs = new LinkedHashSet<CameraIdentifier>(input);
        // With an empty filter set this loop is skipped and the input comes back unchanged, even
        // when it is empty.
        for (CameraFilter filter : filters) {
            outputs = filter.filter(outputs);
            // Throw exception if the filter result in no camera left.
            if (outputs.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            }

            // Throw exception if the filter returned a camera that wasn't in its input.
            if (!input.containsAll(outputs)) {
                // Input is trimmed to each round's output, so a later filter may return only
                // entries that survived every earlier filter.
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }

            // Update input.
            input.retainAll(outputs);
        }
        LinkedHashSet<CameraSpec> result = new LinkedHashSet<>();
        for (CameraIdentifier identifier : outputs) {
            result.add((CameraSpec) identifier);
        }
        return result;
    }

    public CameraSelector() {
        // throw null raises NullPointerException, so this constructor never completes.
        throw null;
    }

    public CameraSelector(int i) {
    }
}

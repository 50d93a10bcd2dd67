/*
 * Plain mutable holder of an enabled flag and a list of integer ids, both public.
 */
package selection;

import java.util.List;

public final class Selection {

    public boolean enabled;
    public List<Integer> ids;

}

/*
 * Pairs an option with an item code as a value key. Two instances with the same option and equal
 * codes, null codes included, are equal and hash alike, so either one finds the other's map entry.
 */
package com.renvero.yapsdk.yap.model;

import java.io.Serializable;
import java.util.Objects;

/** Key of TranOdr's per-option maps: an option and the item code it applies to. */
public class TranOptionInfo implements Serializable {
    public final TranOption option;
    public final String code;

    public TranOptionInfo(TranOption option, String code) {
        this.option = option;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TranOptionInfo)) {
            return false;
        }
        TranOptionInfo other = (TranOptionInfo) o;
        // Enum constants compare by identity.
        return option == other.option && Objects.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(option, code);
    }
}

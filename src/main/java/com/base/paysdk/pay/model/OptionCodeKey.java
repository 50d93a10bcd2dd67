/*
 * Immutable key that pairs a PayType with a code string; PayOrder uses it as the key of its
 * override maps. Two keys match when both parts match, and equals and hashCode agree on this.
 */
package com.base.paysdk.pay.model;

import java.io.Serializable;
import java.util.Objects;

public final class OptionCodeKey implements Serializable {
  private final PayType mOption;
  private final String mCode;

  public OptionCodeKey(PayType option, String code) {
    this.mOption = option;
    this.mCode = code;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof OptionCodeKey)) return false;

    OptionCodeKey key = (OptionCodeKey) obj;
    // The option is compared by reference, while the code is compared by value, and two nulls
    // count as equal.
    if (mOption != key.mOption) return false;
    return Objects.equals(mCode, key.mCode);
  }

  @Override public int hashCode() {
    // The hash is 31 * hash(option) + hash(code), with null counting as 0; for example, a null
    // option and a null code give 0.
    int prime = 31, result = 0;
    result = result * prime + (mOption != null ? mOption.hashCode() : 0);
    result = result * prime + (mCode != null ? mCode.hashCode() : 0);
    return result;
  }
}

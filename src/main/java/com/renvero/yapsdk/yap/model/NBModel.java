package com.renvero.yapsdk.yap.model;

/** A net-banking bank of the pay lists. */
public class NBModel extends CodedListData {
    public NBModel() {
    }

    public NBModel(NBModel other) {
        super(other);
    }
}

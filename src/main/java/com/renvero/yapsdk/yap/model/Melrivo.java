package com.renvero.yapsdk.yap.model;

/** A wallet of the pay lists. */
public class Melrivo extends CodedListData {
    public Melrivo() {
    }

    public Melrivo(Melrivo other) {
        super(other);
    }
}

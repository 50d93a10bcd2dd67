package com.renvero.yapsdk.yap.network.response;

import com.renvero.yapsdk.yap.model.Melrivo;

import java.util.List;

/** The wallets an order can be paid with. */
public class MelrivoListResponse extends TranResponse {
    public List<Melrivo> allList;

    public List<Melrivo> getAllList() {
        return allList;
    }
}

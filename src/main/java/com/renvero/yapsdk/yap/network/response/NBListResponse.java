package com.renvero.yapsdk.yap.network.response;

import com.renvero.yapsdk.yap.model.NBModel;

import java.util.List;

/** The net-banking banks: all of them, and the popular ones shown first. */
public class NBListResponse extends TranResponse {
    public List<NBModel> allList;
    public List<NBModel> popularList;

    public List<NBModel> getAllList() {
        return allList;
    }

    public List<NBModel> getPopularList() {
        return popularList;
    }
}

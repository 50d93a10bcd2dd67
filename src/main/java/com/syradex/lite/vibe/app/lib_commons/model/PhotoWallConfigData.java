/*
 * Serializable, immutable pairing of an option number with a list of PhotoWallConfigDetailData
 * entries. Both are fixed at construction.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import java.io.Serializable;
import java.util.List;

public final class PhotoWallConfigData implements Serializable {
    public static final int $stable = 8;

    /**
     * The list reference is stored and returned as given. Edits made through getDetail therefore
     * reach every holder of this object.
     */
    private final List<PhotoWallConfigDetailData> detail;

    private final int option;

    public PhotoWallConfigData(int option, List<PhotoWallConfigDetailData> detail) {
        this.option = option;
        this.detail = detail;
    }

    public final List<PhotoWallConfigDetailData> getDetail() {
        return this.detail;
    }

    public final int getOption() {
        return this.option;
    }
}

/*
 * Lets the Wire protobuf runtime turn wire integers back into BizData.BizDataType constants, where
 * 0, 10 and 20 map to NONE, JSON and PROTOBUF.
 */
package com.syradex.lib.pbspay;

import kotlin.jvm.internal.ClassReference;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class BizDataTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        // Any other number returns null rather than throwing, so an unknown wire value reaches the
        // caller as a missing constant.
        switch (i) {
            case 0:
                return BizData.BizDataType.BIZ_DATA_TYPE_NONE;
            case 10:
                return BizData.BizDataType.BIZ_DATA_TYPE_JSON;
            case 20:
                return BizData.BizDataType.BIZ_DATA_TYPE_PROTOBUF;
            default:
                return null;
        }
    }

    /**
     * All three arguments are passed unchanged to EnumAdapter.
     */
    public BizDataTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum wireEnum) {
        super(classReference, syntax, wireEnum);
    }
}

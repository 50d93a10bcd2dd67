/*
 * Immutable pair of a SkuInfo and a label string, used as one element of SkuListDataModel's list.
 */
package com.base.paysdk.pay.model;

import com.syradex.lib.pbspay.SkuInfo;

public final class SkuEntry {
    public final SkuInfo sku;
    public final String label;

    public SkuEntry(SkuInfo sku, String label) {
        this.sku = sku;
        this.label = label;
    }
}

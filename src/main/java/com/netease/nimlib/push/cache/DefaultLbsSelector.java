/*
 * Supplies the single selector for the default address type and falls back to one built-in address
 * when no list was cached.
 */
package com.netease.nimlib.push.cache;

import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsAddress.AddressType;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DefaultLbsSelector extends AbstractLbsSelector {
    private static DefaultLbsSelector INSTANCE;

    /**
     * The superclass constructor has already loaded any cached JSON, so the built-in entry is
     * added only when that left nothing. The entry is not written to preferences, and the next
     * accepted response replaces it.
     */
    private DefaultLbsSelector() {
        // 缓存中没有地址时使用默认地址
        if (CollectionUtils.isEmpty(addresses)) {
            String defaultLbs = decodePrintable("{ifpmro1syxwie1|w~2rixiewi2mq>887");
            List<String> defaults = new ArrayList<>(1);
            defaults.add(Objects.requireNonNull(defaultLbs));
            for (String lbs : Collections.unmodifiableList(defaults)) {
                final LbsAddress address = new LbsAddress(lbs);
                address.setType(AddressType.DEFAULT);
                address.setInUse(false);
                addresses.add(address);
            }
        }
    }

    /**
     * Lazy creation under the class lock keeps to one instance, and so to one callback
     * registration with LbsManager.
     */
    public static synchronized DefaultLbsSelector getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DefaultLbsSelector();
        }
        return INSTANCE;
    }

    @Override
    public AddressType getAddressType() {
        return AddressType.DEFAULT;
    }
}

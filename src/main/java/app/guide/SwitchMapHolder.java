package app.guide;

import app.bootstrap2.UserStatus2;

/**
 * The photo wall's online-dot switch over UserStatus2: 1 online, 2 busy, 3 live (the cases
 * PhotoWallAdapter colours); offline and party stay 0, its default dot.
 */
public final class SwitchMapHolder {
    public static final int[] $SwitchMap$app$bootstrap2$UserStatus2 = new int[UserStatus2.values().length];

    static {
        $SwitchMap$app$bootstrap2$UserStatus2[UserStatus2.Online.ordinal()] = 1;
        $SwitchMap$app$bootstrap2$UserStatus2[UserStatus2.Busy.ordinal()] = 2;
        $SwitchMap$app$bootstrap2$UserStatus2[UserStatus2.Live.ordinal()] = 3;
    }
}

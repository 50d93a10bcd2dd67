/*
 * Mutable pair of coin balance and valid rate, compared field by field and reused by CoinViewModel
 * as the value it publishes.
 */
package app.call7;

import format.FormatUtil;

import app.strings.ReviewConfig;

import unnamed.StringHelper;

/**
 * Coin balance and valid rate of a user.
 */
public final class CoinInfo {
    public int coins = 0;
    /**
     * -1 marks a valid rate that has not been loaded yet; CoinViewModel fills it only while it is
     * negative.
     */
    public int validRate = -1;

    /**
     * Both constructors leave the field defaults in place: coins 0 and validRate -1.
     */
    public CoinInfo() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CoinInfo)) {
            return false;
        }

        CoinInfo that = (CoinInfo) other;
        if (this.coins != that.coins) {
            return false;
        }
        return this.validRate == that.validRate;
    }

    @Override
    public final int hashCode() {
        // Combines both fields; for example, coins 5 and validRate 2 give 5 * 31 + 2 = 157.
        return this.coins * 31 + this.validRate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("GeppTe}Hexe,gsmrwA"));
        StringHelper.appendIndexed(sb, this.coins, "0 vexiA");
        return FormatUtil.appendClosing(sb, this.validRate, ')');
    }

    public CoinInfo(int defaultsMask) {}
}

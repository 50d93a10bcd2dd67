/*
 * Models a notification command whose JSON payload carries three ints, act_type, recharge_act_cd
 * and recharge_act_ui, each left at 0 when absent and exposed through getters. Equality, hashing
 * and the text form are built from these three fields alone, without any state from the parent
 * class.
 */
package app.live.cmd;

import FormatUtil.MessageBuilder2;

import app.strings.ReviewConfig;

import unnamed.StringHelper;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class RechargeActivityCmd extends NotificationCmd {
    @SerializedName("act_type")
    private int actType = 0;
    @SerializedName("recharge_act_cd")
    private int rechargeActCd = 0;
    @SerializedName("recharge_act_ui")
    private int rechargeActUi = 0;

    public final int getActType() {
        return this.actType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RechargeActivityCmd)) {
            return false;
        }
        RechargeActivityCmd o = (RechargeActivityCmd) other;
        return this.actType == o.actType && this.rechargeActCd == o.rechargeActCd && this.rechargeActUi == o.rechargeActUi;
    }

    public final int getRechargeActUi() {
        return this.rechargeActUi;
    }

    @Override
    public final int hashCode() {
        // This is a polynomial hash over the fields in declaration order; for example, actType 1,
        // rechargeActCd 2 and rechargeActUi 3 give (1*31+2)*31+3 = 1026.
        return (((this.actType * 31) + this.rechargeActCd) * 31) + this.rechargeActUi;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("Te}EgxGqh,viglevkiEgxX}tiA"));
        StringHelper.appendIndexed(sb, this.actType, "0 viglevkiEgxGhA");
        StringHelper.appendIndexed(sb, this.rechargeActCd, "0 viglevkiEgxYmA");
        // rechargeActUi is the last value appended, followed by the closing ')' through
        // appendAndClose.
        return MessageBuilder2.appendAndClose(sb, this.rechargeActUi, ')');
    }

    public final int getRechargeActCd() {
        return this.rechargeActCd;
    }
}

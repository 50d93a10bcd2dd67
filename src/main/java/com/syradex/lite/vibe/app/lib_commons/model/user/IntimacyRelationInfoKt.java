package com.syradex.lite.vibe.app.lib_commons.model.user;

import app.decoration.IntimacyInfo;

public final class IntimacyRelationInfoKt {
    /**
     * Converts an IntimacyInfo into the local model. The level and status are cast to int, which
     * truncates any wider value, and both icons pass through unchanged; a null argument throws
     * NullPointerException.
     */
    public static final IntimacyRelationInfo toLocalModel(IntimacyInfo intimacyInfo) {
        return new IntimacyRelationInfo((int) intimacyInfo.getIntimacyLevel(), intimacyInfo.getIcon(), intimacyInfo.getWhiteIcon(), (int) intimacyInfo.getIntimacyStatus());
    }
}

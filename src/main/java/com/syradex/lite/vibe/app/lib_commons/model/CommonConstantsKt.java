/*
 * Builds rule page URLs once, in the static initializer. Each URL appends a
 * ReviewConfig.decodeString result to the base URL of the StateStore obtained lazily through
 * ServiceLocator, and getters expose the results. The game list URL is built from the room URL, so
 * the room URL must be assigned first.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import app.game.LayoutUtils;

import text.BooleanAppender;

import app.state2.StateStore;
import app.strings.ReviewConfig;

import app.bridge6.ServiceLocator;

import kotlin.Lazy;

public final class CommonConstantsKt {
    private static final String FANS_CLUE_RULE_URL;
    private static final String SUPER_WIN_GAME_LIST_RULE_URL;
    private static final String SUPER_WIN_ROOM_RULE_URL;
    public static final String EMPTY = "";
    private static final String FANS_CLUB_RULE_PATH = "member-group-faq";
    private static final String INTIMACY_RULE_URL;

    static {
        // The base URL is read only while the class initializes, so later changes to the
        // StateStore base URL do not reach these final fields.
        StringBuilder builder = new StringBuilder();
        Lazy lazyInstance = ServiceLocator.Companion.getServiceLazy();
        FANS_CLUE_RULE_URL = builder.append(((StateStore) lazyInstance.getValue()).getBaseUrl()).append(ReviewConfig.decodeString("3qiqfiv1kvsyt1jeu")).toString();

        SUPER_WIN_ROOM_RULE_URL = new StringBuilder().append(((StateStore) lazyInstance.getValue()).getBaseUrl()).append(ReviewConfig.decodeString("3wytiv1{mr1vypi")).toString();

        // Relies on SUPER_WIN_ROOM_RULE_URL having been assigned on the line above. If this line
        // ran first, BooleanAppender.wrap would receive null.
        SUPER_WIN_GAME_LIST_RULE_URL = LayoutUtils.concat("Cwls{cnsmrA5", BooleanAppender.wrap(SUPER_WIN_ROOM_RULE_URL));

        INTIMACY_RULE_URL = new StringBuilder().append(((StateStore) lazyInstance.getValue()).getBaseUrl()).append(ReviewConfig.decodeString("3mrxmqeg}1zepyi")).toString();
    }

    public static final String getFANS_CLUE_RULE_URL() {
        return FANS_CLUE_RULE_URL;
    }

    public static final String getINTIMACY_RULE_URL() {
        return INTIMACY_RULE_URL;
    }

    public static final String getSUPER_WIN_GAME_LIST_RULE_URL() {
        return SUPER_WIN_GAME_LIST_RULE_URL;
    }

    public static final String getSUPER_WIN_ROOM_RULE_URL() {
        return SUPER_WIN_ROOM_RULE_URL;
    }
}

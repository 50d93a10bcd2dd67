/*
 * Holds the category, action and label shared by the concrete events and builds the base parameter
 * map that each subclass combines with its own pairs. getParams reads the shared
 * ForegroundState.foreground flag each time it runs, so the same event can report a different
 * foreground value if its parameters are built twice.
 */
package app.analytics3;

import app.fields.AppHelper;
import app.filter.ForegroundState;
import app.strings.ReviewConfig;

import java.util.Map;

import kotlin.Pair;
import qs9.Bh;

public abstract class BaseEvent extends BaseValidator {
    public final String category;
    public final String action;
    public final String label;

    public BaseEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public Map<String, String> getParams() {
        // The foreground flag picks one of two fixed decoded values, and the last two pairs use
        // the same constant, once as decoded and once passed through AppHelper.formatVersion.
        return Bh.Ta(new Pair<>(ReviewConfig.decodeString("wsyvgictexl"), this.category), new Pair<>(ReviewConfig.decodeString("xekcmh"), this.action), new Pair<>(ReviewConfig.decodeString("mxiqcmh"), this.label), new Pair<>(ReviewConfig.decodeString("jsvikvsyrh"), ForegroundState.foreground ? ReviewConfig.decodeString("5") : ReviewConfig.decodeString("4")), new Pair<>(ReviewConfig.decodeString("whocziv"), ReviewConfig.decodeString("5292715")), new Pair<>(ReviewConfig.decodeString("whoczivg"), AppHelper.formatVersion(ReviewConfig.decodeString("5292715"))));
    }
}

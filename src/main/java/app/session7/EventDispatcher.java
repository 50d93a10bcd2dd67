/*
 * Runs a subclass-supplied list of rules against a request, asks the subclass to build a JSON
 * value for each rule that passes several filters, and stores each non-empty value into either an
 * envelope object or a data object, chosen by the rule's kind. Rules are visited in array order,
 * so a value stored by an earlier rule can cause a later non-required rule with the same key to be
 * skipped. A failing rule is logged and never stops the loop, and slow rules are logged with their
 * duration.
 */
package app.session7;

import app.lazy.CommonUtils;

import app.strings.ReviewConfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.attribution3.BackFillRequest;
import app.attribution3.EventType;

import app.json4.JsonObject2;
import app.json4.JsonType;
import app.json4.JsonValue;

import app.logging2.TaggedLogger;

import app.util.log.Logs;

import app.room.LogUtils;

public abstract class EventDispatcher {

    public static final TaggedLogger LOGGER = new TaggedLogger(Logs.getLogger(), ReviewConfig.decodeString("Xvegoiv"), ReviewConfig.decodeString("HexeTsmrxGsppigxmsr"));
    /**
     * Filled while the base class is constructed, before subclass field initializers run, so
     * loadRules must not depend on subclass instance fields.
     */
    public final CommandSpec[] rules = loadRules();

    public abstract JsonValue buildResult(Context context, BackFillRequest params, String key, ArrayList<BackFillRequest> previousEvents, java.util.List<String> attachedKeys) throws Exception;
    public abstract CommandSpec[] loadRules();

    public final void dispatch(Context context, BackFillRequest params, boolean skipEvents, boolean foundDataItems, ArrayList<BackFillRequest> previousEvents, java.util.List<String> blockedRules, java.util.List<String> nonInitOnlyRules, java.util.List<String> enabledRules, JsonObject2 envelopeOnly, JsonObject2 dataOnly) {
        TaggedLogger logger = LOGGER;
        CommandSpec[] arr = this.rules;
        for (CommandSpec spec : arr) {
            String key = spec.name;
            // A rule runs only if its modes include the source; data was found, or it is an
            // envelope rule, or the source is Init; it is not blocked; it is not listed as
            // non-Init-only outside Init; it is a data rule or events are not skipped; and, unless
            // required, its key is not already in the object of its kind.
            if (spec.allowedModes.contains(params.source) && (foundDataItems || spec.kind == AppEntry.Envelope || params.source == EventType.Init) && !blockedRules.contains(key) && (params.source == EventType.Init || !nonInitOnlyRules.contains(key)) && (spec.isData || !skipEvents) && (spec.isRequired || (spec.kind != AppEntry.Data || !dataOnly.hasKey(key)) && (spec.kind != AppEntry.Envelope || !envelopeOnly.hasKey(key)))) {
                long startMs = System.currentTimeMillis();
                try {
                    JsonValue value = buildResult(context, params, key, previousEvents, enabledRules);
                    if (value.isNull()
                            || !value.isValid()
                            || value.getType() == JsonType.String && CommonUtils.isBlank(value.asString())
                            || value.getType() == JsonType.JsonObject && value.asObject().length() == 0
                            || value.getType() == JsonType.JsonArray && value.asArray().length() == 0) {
                        // empty results are skipped without a timing check
                        continue;
                    }
                    boolean bool = spec.isHidden;
                    if (spec.kind == AppEntry.Envelope) {
                        // A hidden rule's value is merged field by field into the target, so it
                        // must be a JSON object; a visible rule's value is passed to hasValue
                        // under the rule's own key, and any kind other than Envelope or Data is
                        // dropped.
                        if (bool) {
                            envelopeOnly.putAll(value.asObject());
                        } else {
                            envelopeOnly.hasValue(key, value);
                        }
                    } else if (spec.kind == AppEntry.Data) {
                        if (bool) {
                            dataOnly.putAll(value.asObject());
                        } else {
                            dataOnly.hasValue(key, value);
                        }
                    }
                } catch (Throwable t) {
                    // A throwable only logs the key and message, so the timing check below still
                    // runs for failed rules.
                    logger.name(ReviewConfig.decodeString("Yrefpi xs kexliv hexetsmrx> ") + key + ReviewConfig.decodeString("0 viewsr> ") + t.getMessage());
                }
                long endMs = System.currentTimeMillis();
                long duration = endMs - startMs;
                // Only calls over 500 ms are logged, in seconds; for example, 1250 ms is reported
                // as 1.25.
                if (duration > 500L) {
                    StringBuilder builder = new StringBuilder();
                    LogUtils.appendAll("Hexetsmrx kexlivmrk xsso psrkiv xlir i|tigxih jsv ", builder, key, " ex ");
                    logger.name(builder.append((double) duration / 1000).append(ReviewConfig.decodeString(" wigsrhw")).toString());
                }
            }
        }
    }
}

/*
 * Accumulates per-key metric text from TimedCache flush callbacks and sends one request per key
 * when the cache expires. TimedCache hands onFlush a map from key to a list of record maps;
 * onFlush pulls four numbers out of each record, keeps only the last of each, and appends it,
 * formatted, to that key's MetricSeries. onExpire later walks the same entries map, trims each
 * filled series, sends it through a RequestParams service when the device gate passes, and resets
 * it. pause and resume stop and restart the cache's flush and expiry timers.
 */
package app.stats3;

import app.strings.ReviewConfig;

import app.platform.view.CallUiHelper;

import android.os.Handler;
import android.os.Looper;

import app.config3.MapStore;

import device2.DeviceInfo2;

import app.service2.ApiLocator;

import app.tracking3.RequestParams;

import app.game.LayoutUtils;

import app.room.LogUtils;

import builders.BooleanAppender;

import cache.TimedCache;

import app.collections.CollectionUtils2;
import app.collections.ListJoiner;

import ranges.CardLoader;

import text.StringUtils;

import kotlin.Lazy;

import tasks.Task;

import unnamed.TextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Buffers metric values per key and reports them when the timed cache expires.
 * <p>
 * Implements {@link TimedCache.Listener} to handle periodic flushing.
 * <p>
 * Reporting is gated on a numeric device info value lying in a fixed range.
 */
public class MetricBuffer implements TimedCache.Listener<Map<String, ? extends Double>> {
    public static final String SERVICE_PREFIX = ReviewConfig.decode("psgepczmhis");
    public static final String DOMAIN_PREFIX = ReviewConfig.decode("viqsxiczmhis");

    /**
     * Lookup keys into each record map passed to onFlush; every record must carry a Number under
     * each of these four keys.
     */
    public final String countKey;
    public final String sumKey;
    public final String maxKey;
    public final String minKey;

    /**
     * In-memory buffer for metric data before flush.
     */
    public final LinkedHashMap<String, MetricSeries> entries;

    /**
     * Timed cache that calls back into this buffer.
     */
    public final TimedCache<Map<String, Double>> sender;

    static {
        ReviewConfig.decode("psgepceyhms");
        ReviewConfig.decode("viqsxiceyhms");
    }

    /**
     * entries is created before the TimedCache receives this as its listener, so any callback from
     * the cache finds the map in place; flushIntervalMs and maxBufferSize go to TimedCache in that
     * order.
     */
    public MetricBuffer(
            long flushIntervalMs,
            long maxBufferSize,
            Looper looper
    ) {
        this.countKey = ReviewConfig.decode("fmxvexi");
        this.sumKey = ReviewConfig.decode("jveqiGsyrx");
        this.maxKey = ReviewConfig.decode("hipe}");
        this.minKey = ReviewConfig.decode("jvs~irVexi");
        this.entries = new LinkedHashMap<>();
        this.sender = new TimedCache<>(
                flushIntervalMs,
                maxBufferSize,
                this,
                looper
        );
    }


    /**
     * Runs per entry in insertion order, since entries is a LinkedHashMap, so keys report in the
     * order onFlush first saw them.
     */
    @Override
    public final void onExpire() {
        for (
                Map.Entry<String, MetricSeries>
                        entry : entries.entrySet()
        ) {
            String key = entry.getKey();
            MetricSeries value = entry.getValue();
            // Only countText decides whether an entry is reported; an entry that received no count
            // since the last expiry is skipped but still reset below.
            if (
                    value.countText.length() > 0
            ) {
                // Each text is sliced by the range 0 to its length minus 2 with step 1, so
                // characters past that range end are left out; the other three texts are sliced
                // the same way.
                String value2 = StringUtils.slice(
                        value.countText,
                        new CardLoader(
                                0,
                                (value.countText.length() - 2),
                                1
                        )
                );
                String value3 = StringUtils.slice(
                        value.sumText,
                        new CardLoader(
                                0,
                                (value.sumText.length() - 2),
                                1
                        )
                );
                String value4 = StringUtils.slice(
                        value.maxText,
                        new CardLoader(
                                0,
                                (value.maxText.length() - 2),
                                1
                        )
                );
                String value5 = StringUtils.slice(
                        value.minText,
                        new CardLoader(
                                0,
                                (value.minText.length() - 2),
                                1
                        )
                );
                // The gate value comes from DeviceInfo2's collected info; a missing entry leaves
                // gateNumber null and skips sending, while text that is not a decimal integer
                // makes Integer.parseInt throw NumberFormatException out of onExpire, so later
                // entries are neither reported nor reset.
                String gateText = (String) DeviceInfo2.instance.collectInfo().get(ReviewConfig.decode("fygoix"));
                CardLoader allowed = new CardLoader(0, 19, 1);
                Integer gateNumber;
                if (gateText != null) {
                    gateNumber = Integer.parseInt(gateText);
                } else {
                    gateNumber = null;
                }
                // For example a gate of "7" lies in the range 0 to 19 and the entry is sent, while
                // "25" is outside and the entry is only reset.
                if (gateNumber != null && allowed.contains(gateNumber)) {
                    StringBuilder sb = new StringBuilder();
                    TextHelper.appendQuad("egxmsr>jxcvxgczmhiscwxexw0zmhiscx}ti>", sb, key, "0irgshihcfmxvexicezk>", value2);
                    TextHelper.appendQuad("0irgshihcjveqicgsyrxcezk>", sb, value3, "0hipe}cezk>", value4);
                    sb.append(ReviewConfig.decode("0jvs~ircvexicezk>")).append(value5);
                    // The dialog host task, when set, runs before each send; a null host is simply
                    // skipped.
                    Task task = CallUiHelper.dialogHost;
                    if (task != null) {
                        task.execute();
                    }
                    Lazy locator = ApiLocator.lazyInstance;
                    // The service is looked up by name each time and cast to RequestParams; a
                    // service of another type throws ClassCastException here.
                    MapStore store = ApiLocator.getService(ReviewConfig.decode("jxcvxgczmhiscwxexw"));
                    String typeKey = ReviewConfig.decode("zmhiscx}ti");
                    RequestParams params = (RequestParams) store;
                    // One request carries the key under typeKey plus the four sliced texts;
                    // requestId is set to 0 before send.
                    params.put(typeKey, key);
                    params.put(ReviewConfig.decode("fmxvexi"), value2);
                    params.put(ReviewConfig.decode("jveqicgsyrx"), value3);
                    params.put(ReviewConfig.decode("hipe}"), value4);
                    params.put(ReviewConfig.decode("jvs~ircvexi"), value5);
                    params.requestId = 0;
                    params.send();
                }
            }
            // All four texts return to the same starting value MetricSeries uses, whether or not
            // the entry was sent, so each expiry only reports what arrived since the previous one.
            value.countText = ReviewConfig.decode("");
            value.sumText = ReviewConfig.decode("");
            value.maxText = ReviewConfig.decode("");
            value.minText = ReviewConfig.decode("");
        }
    }

    /**
     * Stops the cache by clearing isRunning, then for each of the flush and expiry timers replaces
     * a pending message 0 with one sent at once, so a waiting tick fires immediately instead of
     * being dropped.
     */
    public final void pause() {
        this.sender.isRunning = false;
        Handler handler = this.sender.flushTimer.handler;
        // With no pending message nothing is posted, so pausing an idle cache queues no extra
        // tick.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
        Handler handler2 = this.sender.expiryTimer.handler;
        if (handler2.hasMessages(0)) {
            handler2.removeMessages(0);
            handler2.sendEmptyMessage(0);
        }

        // Decodes a shifted string; the result is not used
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "wxst$".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        new String(chars);

        Task task = CallUiHelper.dialogHost;
        if (task != null) {
            task.execute();
        }
    }

    /**
     * Marks the cache running and posts message 0 to each timer after its own delay; each call
     * posts a new message, so two calls without pause in between queue two of each.
     */
    public final void resume() {
        this.sender.isRunning = true;
        this.sender.flushTimer.handler.sendEmptyMessageDelayed(0, this.sender.flushTimer.delayMillis);
        this.sender.expiryTimer.handler.sendEmptyMessageDelayed(0, this.sender.expiryTimer.delayMillis);

        // Decodes a shifted string; the result is not used
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "wxevx$".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        new String(chars);

        Task task = CallUiHelper.dialogHost;
        if (task != null) {
            task.execute();
        }
    }

    /**
     * Merges one flush batch into entries: the key's MetricSeries is created on first sight, each
     * record's four numbers are collected into lists, and only the last value of each list is
     * appended to the series. For example records with counts 1.0, 2.0 and 5.0 add only 5.0 to
     * countText.
     */
    @Override
    public final void onFlush(LinkedHashMap linkedhashmap) {
        for (
                Map.Entry entry : (Set<Map.Entry>) linkedhashmap.entrySet()
        ) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            LinkedHashMap map = this.entries;
            if (!map.containsKey(key)) {
                map.put(key, new MetricSeries());
            }
            MetricSeries series = (MetricSeries) map.get(key);
            // The four lists are sized from the batch and filled in record order, so the last
            // element is the value from the final record.
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOf((Iterable) value));
            Iterator it = value.iterator();
            while (it.hasNext()) {
                // A record missing a key yields null and the cast-and-unbox throws
                // NullPointerException, ending the whole flush.
                arrayList.add(Double.valueOf(((Number) ((Map) it.next()).get(this.countKey)).doubleValue()));
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOf((Iterable) value));
            Iterator it2 = value.iterator();
            while (it2.hasNext()) {
                arrayList2.add(Double.valueOf(((Number) ((Map) it2.next()).get(this.sumKey)).doubleValue()));
            }
            ArrayList arrayList3 = new ArrayList(CollectionUtils2.sizeOf((Iterable) value));
            Iterator it3 = value.iterator();
            while (it3.hasNext()) {
                arrayList3.add(Double.valueOf(((Number) ((Map) it3.next()).get(this.maxKey)).doubleValue()));
            }
            ArrayList arrayList4 = new ArrayList(CollectionUtils2.sizeOf((Iterable) value));
            Iterator it4 = value.iterator();
            while (it4.hasNext()) {
                arrayList4.add(Double.valueOf(((Number) ((Map) it4.next()).get(this.minKey)).doubleValue()));
            }
            // An empty record list makes lastOrNull return null, so that statistic is left
            // untouched for this key.
            Number number = (Number) ListJoiner.lastOrNull(arrayList);
            if (number != null) {
                number.doubleValue();
                // The last value is formatted with Locale.ENGLISH, so number formatting does not
                // depend on the device locale, appended to the existing countText, and the result
                // is then passed through LayoutUtils.concat with "0" before being stored.
                series.countText = LayoutUtils.concat("0", BooleanAppender.toBuilder(series.countText = BooleanAppender.toBuilder(series.countText).append(String.format(Locale.ENGLISH, ReviewConfig.decode(")26j"), Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.lastAsDouble(arrayList))}, 1))).toString()));
                StringBuilder sb = new StringBuilder();
                LogUtils.appendAll("SrQivkiHexewIzirx1B", sb, key, ">FMXVEXI,!");
                sb.append(series.countText).append(')');

                // The dialog host task runs once per statistic that was appended, so up to four
                // times per key.
                Task task = CallUiHelper.dialogHost;
                if (task != null) {
                    task.execute();
                }
            }
            // Sum, max and min follow the same steps as the count above, each on its own list and
            // text.
            Number number2 = (Number) ListJoiner.lastOrNull(arrayList2);
            if (number2 != null) {
                number2.doubleValue();
                series.sumText = LayoutUtils.concat("0", BooleanAppender.toBuilder(series.sumText = BooleanAppender.toBuilder(series.sumText).append(String.format(Locale.ENGLISH, ReviewConfig.decode(")26j"), Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.lastAsDouble(arrayList2))}, 1))).toString()));
                StringBuilder sb2 = new StringBuilder();
                LogUtils.appendAll("SrQivkiHexewIzirx1B", sb2, key, ">JVEQIcGSYRX,");
                sb2.append(series.sumText).append(')');

                Task task2 = CallUiHelper.dialogHost;
                if (task2 != null) {
                    task2.execute();
                }
            }
            Number number3 = (Number) ListJoiner.lastOrNull(arrayList3);
            if (number3 != null) {
                number3.doubleValue();
                series.maxText = LayoutUtils.concat("0", BooleanAppender.toBuilder(series.maxText = BooleanAppender.toBuilder(series.maxText).append(String.format(Locale.ENGLISH, ReviewConfig.decode(")26j"), Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.lastAsDouble(arrayList3))}, 1))).toString()));
                StringBuilder sb3 = new StringBuilder();
                LogUtils.appendAll("SrQivkiHexewIzirx1B", sb3, key, ">HIPE],");
                sb3.append(series.maxText).append(')');

                Task task3 = CallUiHelper.dialogHost;
                if (task3 != null) {
                    task3.execute();
                }
            }
            Number number4 = (Number) ListJoiner.lastOrNull(arrayList4);
            if (number4 != null) {
                number4.doubleValue();
                series.minText = LayoutUtils.concat("0", BooleanAppender.toBuilder(series.minText = BooleanAppender.toBuilder(series.minText).append(String.format(Locale.ENGLISH, ReviewConfig.decode(")26j"), Arrays.copyOf(new Object[]{Double.valueOf(ListJoiner.lastAsDouble(arrayList4))}, 1))).toString()));
                StringBuilder sb4 = new StringBuilder();
                LogUtils.appendAll("SrQivkiHexewIzirx1B", sb4, key, ">JVS^IRcVEXI,");
                sb4.append(series.minText).append(')');

                Task task4 = CallUiHelper.dialogHost;
                if (task4 != null) {
                    task4.execute();
                }
            }
        }
    }

    /**
     * Holds the four accumulated texts for one key; onFlush appends to them and onExpire slices,
     * reports and resets them.
     */
    public final static class MetricSeries {
        public String countText;
        public String sumText;
        public String maxText;
        public String minText;

        /**
         * All four texts start at the same value onExpire resets them to, so a fresh series and a
         * just-reported one look alike.
         */
        public MetricSeries() {
            this.countText = ReviewConfig.decode("");
            this.sumText = ReviewConfig.decode("");
            this.maxText = ReviewConfig.decode("");
            this.minText = ReviewConfig.decode("");
        }
    }

    public final static class Placeholder {
    }
}

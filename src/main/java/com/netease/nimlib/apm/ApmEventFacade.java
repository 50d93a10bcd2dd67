/*
 * Static entry point for application performance events: lifecycle calls (init, start, stop,
 * flush) go straight to the EventDispatcher singleton, and common parameters, extras and config
 * info are written into the dispatcher's config. Callers build up a BaseEventModel by attaching
 * extensions with addExtension or by merging another model with mergeModel; both skip any
 * extension that isSame reports as a duplicate. report then sends the model through EventFilter,
 * and a model that matches is only logged. Any other model is turned into a map and handed to the
 * dispatcher along with its priority. The extras map held by the dispatcher config is shared state
 * that putExtra and putAllExtras change in place.
 */
package com.netease.nimlib.apm;

import strings.StringDecoder;

import android.content.Context;

import com.netease.nimlib.apm.listener.ApmListener;
import com.netease.nimlib.apm.event.EventDispatcher;
import com.netease.nimlib.apm.event.config.ConfigInfo;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.filter2.EventFilter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApmEventFacade {

    private static Map<String, BaseEventModel<? extends BaseEventExtension>> eventModels = new ConcurrentHashMap<>();
    private static List<String> cachedEventKey = new LinkedList<>();
    private static final Object lock = new Object();

    private static ApmListener apmListener = null;

    public static void setListener(ApmListener listener) {
        ApmEventFacade.apmListener = listener;
    }

    public static void start() {
        EventDispatcher.getInstance().start();
    }

    public static void stop() {
        EventDispatcher.getInstance().stop();
    }

    public static void init(Context c) {
        EventDispatcher.getInstance().init(c);
    }

    /**
     * Replaces both the common params and the extras map in the dispatcher config; putExtra and
     * putAllExtras later write into whichever extras map is set here.
     */
    public static void setCommonParams(Map<String, String> params, Map<String, Object> extensions) {
        EventDispatcher.getConfig().setCommonParams(params);
        EventDispatcher.getConfig().setExtras(extensions);
    }

    /**
     * Writes into the config's own extras map in place, so the value goes with every later report;
     * if no extras map was ever set the value is silently dropped.
     */
    public static void putExtra(String key, Object value) {
        Map<String, Object> extrasFromMaster = EventDispatcher.getConfig().getExtras();
        if (extrasFromMaster == null) {
            return;
        }
        extrasFromMaster.put(key, value);
    }

    /**
     * extras must be non-null, since keySet is called on it; keys already present in the config
     * map are overwritten by the new values.
     */
    public static void putAllExtras(Map<String, Object> extras) {
        Map<String, Object> extrasFromMaster = EventDispatcher.getConfig().getExtras();
        if (extrasFromMaster == null) {
            return;
        }
        Set<String> keys = extras.keySet();
        for (String key : keys) {
            extrasFromMaster.put(key, extras.get(key));
        }
    }

    public static void setEventListener(ConfigInfo configInfo) {
        EventDispatcher.getConfig().setConfigInfo(configInfo);
    }

    public static void flush() {
        EventDispatcher.getInstance().flush();
    }

    /**
     * Creates the extension list on first use, then adds the extension only if no non-null
     * existing entry isSame it; for example, with list [A] and A.isSame(B) true, adding B leaves
     * the list as [A].
     */
    public static <T extends BaseEventExtension> void addExtension(BaseEventModel<T> ele, T extension) {
        if (ele == null) {
            return;
        }
        if (extension == null) {
            return;
        }
        Logger.info(StringDecoder.decodeString("ythexiXvegoIzirxI|xirwmsr izirxOi} A ") + ele.getEventKey() + StringDecoder.decodeString("0i|xirwmsr A ") + extension.toMap());
        List<T> eleExt = ele.getExtension();
        if (eleExt == null) {
            eleExt = new ArrayList<>();
            ele.setExtension(eleExt);
        }
        // An empty list needs no duplicate scan.
        if (eleExt.size() == 0) {
            eleExt.add(extension);
        } else {
            boolean ignore = false;
            for (T ext : eleExt) {
                if ((ext != null) && (ext.isSame(extension))) {
                    ignore = true;
                    break;
                }
            }
            if (!ignore) {
                eleExt.add(extension);
            }
        }
    }

    /**
     * ele2 must be non-null: its userId, action and succeed flag unconditionally overwrite ele1's,
     * even when ele2 has no extensions to merge.
     */
    public static <T extends BaseEventExtension> void mergeModel(BaseEventModel<T> ele1, BaseEventModel<T> ele2) {
        if (ele1 == null) {
            return;
        }
        ele1.setUserId(ele2.getUserId());
        ele1.setAction(ele2.getAction());
        ele1.setSucceed(ele2.isSucceed());
        List<T> ele1Ext = ele1.getExtension();
        if (ele1Ext == null) {
            ele1Ext = new ArrayList<>();
            ele1.setExtension(ele1Ext);
        }
        List<T> ele2Ext = ele2.getExtension();
        if (ele2Ext == null) {
            return;
        }
        // Extensions to add are gathered first and appended afterwards, so each item in ele2 is
        // compared only with ele1's original entries; if ele2 holds B and B2 with B.isSame(B2),
        // both still get added.
        List<T> filterExt = new ArrayList<>();
        for (T ext2 : ele2Ext) {
            boolean ignore = false;
            for (T ext1 : ele1Ext) {
                if ((ext1 != null) && (ext1.isSame(ext2))) {
                    ignore = true;
                    break;
                }
            }
            if (!ignore) {
                filterExt.add(ext2);
            }
        }
        if (filterExt.size() > 0) {
            ele1Ext.addAll(filterExt);
        }
    }

    /**
     * eventKey is passed to the dispatcher as given and is never read from the model; a model that
     * EventFilter matches is logged and then dropped.
     */
    public static void report(String eventKey, BaseEventModel<? extends BaseEventExtension> ele) {
        if (ele == null) {
            return;
        }
        if (EventFilter.getInstance().matches(ele)) {
            Logger.info(StringDecoder.decodeString("jmpxiv vigsvhIzirx izirxOi} A ") + eventKey + StringDecoder.decodeString("0 qet A ") + ele.toMap());
            return;
        }
        // toMap is called once, so the logged map is the same map that is dispatched.
        Map<String, Object> encodeMap = ele.toMap();
        Logger.info(StringDecoder.decodeString("vigsvhIzirx izirxOi} A ") + eventKey + StringDecoder.decodeString("0izirxQship A ") + encodeMap);
        EventDispatcher.getInstance().report(eventKey, encodeMap, ele.getPriority());
    }
}

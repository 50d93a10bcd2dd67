/*
 * Decides whether a report should be filtered, either from an event model or from a named map of
 * fields. Each model type and each accepted name is checked against exactly one filter list, and a
 * check is true as soon as any filter in that list accepts. The single instance comes from Holder,
 * and its constructor installs the filters. The static enabled switch, when false, makes both
 * entry points return false.
 */
package com.netease.nimlib.report.filter2;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.filter.NetConnectFilter;
import com.netease.nimlib.report.filter.NetConnectFilter2;
import com.netease.nimlib.report.filter.DetectTaskFilter;
import com.netease.nimlib.report.filter.DetectTaskInterceptor;
import com.netease.nimlib.report.filter.PairEventFilter;
import com.netease.nimlib.report.filter.UrlDetectInterceptor;
import com.netease.nimlib.report.filter.rule.api.EventFilterBase;
import com.netease.nimlib.report.filter.rule.api.BaseEventFilter;
import com.netease.nimlib.report.pipeline.filter.base.ListEventFilter;
import com.netease.nimlib.report.filter.rule.api.MapEventFilter;
import com.netease.nimlib.report.filter.rule.api.SessionEventFilter;
import com.netease.nimlib.report.filter.rule.api.PushEventFilter;
import com.netease.nimlib.report.filter.rule.api.PacketEventFilter;
import com.netease.nimlib.report.filter.rule.api.NetworkEventFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventFilter {

    /**
     * Each list holds filters of one interface type and is searched in insertion order. The
     * constructor fills mapFilters with five filters and sessionFilters with one.
     */
    private final List<EventFilterBase> baseFilters = new ArrayList<>();
    private final List<BaseEventFilter> listFilters = new ArrayList<>();
    private final List<ListEventFilter> mapFilters = new ArrayList<>();
    private final List<MapEventFilter> sessionFilters = new ArrayList<>();
    private final List<SessionEventFilter> pushFilters = new ArrayList<>();
    private final List<PushEventFilter> packetFilters = new ArrayList<>();
    private final List<PacketEventFilter> networkFilters = new ArrayList<>();
    private final List<NetworkEventFilter> errorFilters = new ArrayList<>();

    /**
     * Static, so it is shared by every caller; setEnabled(false) turns both matches and
     * filterByName into constant false.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        EventFilter.enabled = enabled;
    }

    /**
     * True at the first filter in listFilters that accepts the map, so later filters are skipped;
     * an empty list gives false. The following map matchers work the same way over the list each
     * one loops over.
     */
    private boolean matchesBaseFilter(Map<String, Object> map) {
        for (BaseEventFilter filter : listFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches mapFilters, so with the constructor's filters the map is tried on the five of them
     * in the order they were added.
     */
    private boolean matchesListFilter(Map<String, Object> map) {
        for (ListEventFilter filter : mapFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches sessionFilters, which the constructor gives one filter.
     */
    private boolean matchesMapFilter(Map<String, Object> map) {
        for (MapEventFilter filter : sessionFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches pushFilters for the map.
     */
    private boolean matchesSessionFilter(Map<String, Object> map) {
        for (SessionEventFilter filter : pushFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches packetFilters for the map.
     */
    private boolean matchesPushFilter(Map<String, Object> map) {
        for (PushEventFilter filter : packetFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches networkFilters for the map.
     */
    private boolean matchesPacketFilter(Map<String, Object> map) {
        for (PacketEventFilter filter : networkFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches errorFilters for the map.
     */
    private boolean matchesNetworkFilter(Map<String, Object> map) {
        for (NetworkEventFilter filter : errorFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Private so only Holder creates the instance. The order of the add calls is the order in
     * which matching tries the filters.
     */
    private EventFilter() {
        mapFilters.add(new NetConnectFilter());
        mapFilters.add(new DetectTaskFilter());
        mapFilters.add(new DetectTaskInterceptor());
        mapFilters.add(new PairEventFilter());
        mapFilters.add(new UrlDetectInterceptor());
        sessionFilters.add(new NetConnectFilter2());
    }

    /**
     * Returns the one instance, created on first use through the Holder class.
     */
    public static EventFilter getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static final EventFilter INSTANCE = new EventFilter();

        public static EventFilter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Dispatches on the runtime type with an instanceof chain, so a model matching several
     * branches uses the first one. A null model fails every instanceof and returns false, as does
     * any type not in the chain.
     */
    public boolean matches(BaseEventModel<? extends BaseEventExtension> model) {
        if (!enabled) {
            return false;
        }
        if (model instanceof com.netease.nimlib.report.model.ReportEvent) {
            return matchesModelA((com.netease.nimlib.report.model.ReportEvent) model);
        } else if (model instanceof com.netease.nimlib.report.model.ReportRecord) {
            return matchesModelB((com.netease.nimlib.report.model.ReportRecord) model);
        } else if (model instanceof com.netease.nimlib.report.model.ReportRecord2) {
            return matchesModelD((com.netease.nimlib.report.model.ReportRecord2) model);
        } else if (model instanceof com.netease.nimlib.report.model.ReportModel) {
            return matchesModelF((com.netease.nimlib.report.model.ReportModel) model);
        } else if (model instanceof com.netease.nimlib.report.model.ReportModelG) {
            return matchesModelG((com.netease.nimlib.report.model.ReportModelG) model);
        } else if (model instanceof com.netease.nimlib.report.model.ReportModelH) {
            return matchesModelH((com.netease.nimlib.report.model.ReportModelH) model);
        } else if (model instanceof com.netease.nimlib.report.model.ActionModel) {
            return matchesModelJ((com.netease.nimlib.report.model.ActionModel) model);
        } else if (model instanceof com.netease.nimlib.report.model.EventModel) {
            return matchesModelK((com.netease.nimlib.report.model.EventModel) model);
        }
        return false;
    }

    /**
     * Returns false when disabled or when either argument is null. Otherwise the name selects one
     * map matcher. A name whose hash matches no case returns false at once.
     */
    public boolean filterByName(String modelName, Map<String, Object> map) {
        if (!enabled) {
            return false;
        }
        if (modelName == null || map == null) {
            return false;
        }
        // Cases are the hash codes of the decoded names; the name itself is compared afterwards.
        switch (modelName.hashCode()) {
            // A hash collision alone is not enough: the name must also pass the N1_2.fg check
            // against the decoded literal before the map is tested.
            case -1403057933:
                return N1_2.fg(decodeChars("rmqcetmcxvegi"), modelName) && matchesMap(map);
            case 941129462:
                return N1_2.fg(decodeChars("glexvssqPskmr"), modelName) && matchesBaseFilter(map);
            case -1314244092:
                return N1_2.fg(decodeChars("i|gitxmsrw"), modelName) && matchesListFilter(map);
            case 103149417:
                return N1_2.fg(decodeChars("pskmr"), modelName) && matchesMapFilter(map);
            case 223813666:
                return N1_2.fg(decodeChars("qwkVigimzi"), modelName) && matchesSessionFilter(map);
            case 1343701673:
                return N1_2.fg(decodeChars("qwkWirh"), modelName) && matchesPushFilter(map);
            case 109266:
                return N1_2.fg(decodeChars("rsw"), modelName) && matchesPacketFilter(map);
            case 2028627725:
                return N1_2.fg(decodeChars("rmqcwhocw}rg"), modelName) && matchesNetworkFilter(map);
            default:
                return false;
        }
    }

    /**
     * Model matchers use the same any-match rule as the map matchers, one per model type; this one
     * uses baseFilters.
     */
    private boolean matchesModelA(com.netease.nimlib.report.model.ReportEvent model) {
        for (EventFilterBase filter : baseFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesModelB(com.netease.nimlib.report.model.ReportRecord model) {
        for (BaseEventFilter filter : listFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ReportRecord2 models go through mapFilters, the list holding the five filters added by the
     * constructor.
     */
    private boolean matchesModelD(com.netease.nimlib.report.model.ReportRecord2 model) {
        for (ListEventFilter filter : mapFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ReportModel models go through sessionFilters, the list holding the single filter added by
     * the constructor.
     */
    private boolean matchesModelF(com.netease.nimlib.report.model.ReportModel model) {
        for (MapEventFilter filter : sessionFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesModelG(com.netease.nimlib.report.model.ReportModelG model) {
        for (SessionEventFilter filter : pushFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesModelH(com.netease.nimlib.report.model.ReportModelH model) {
        for (PushEventFilter filter : packetFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesModelJ(com.netease.nimlib.report.model.ActionModel model) {
        for (PacketEventFilter filter : networkFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesModelK(com.netease.nimlib.report.model.EventModel model) {
        for (NetworkEventFilter filter : errorFilters) {
            if (filter.filter(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Map matcher over baseFilters, reached from the first case in filterByName.
     */
    private boolean matchesMap(Map<String, Object> map) {
        for (EventFilterBase filter : baseFilters) {
            if (filter.filter(map)) {
                return true;
            }
        }
        return false;
    }

    // Decodes an obfuscated literal into its characters.
    private static char[] decodeChars(String encoded) {
        // Same per-char transform as the other decoders: chars in 33..127 become the DB.hW result
        // wrapped into 0..93 plus 33, and the rest are copied unchanged.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }
}

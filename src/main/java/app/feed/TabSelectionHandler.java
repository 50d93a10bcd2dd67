package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.LiveThemeSubTab;
import com.syradex.lite.vibe.app.lib_commons.model.TelsaRenItemInfo;

import java.util.List;

import kotlin.Unit;
import qFu.m3_2;

/**
 * The tab-selection callback that LiveThemeTabAdapter takes and keeps as its six-argument
 * selectionCallback (tab, its items, and the four values the adapter hands on with them).
 */
public interface TabSelectionHandler extends m3_2<LiveThemeSubTab, List<TelsaRenItemInfo>, Boolean, Integer, String, Integer, Unit> {
}

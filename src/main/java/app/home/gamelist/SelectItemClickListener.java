/*
 * Click handler for a music list row that behaves differently depending on the adapter's editMode.
 * In edit mode it toggles the row's temporary selection, refreshes that row and reports how many
 * items are temporarily selected. Otherwise it fills an analytics tracker from the adapter's state
 * and then selects the music. Both paths disable the clicked view and make it clickable again 600
 * ms later.
 */
package app.home.gamelist;

import android.view.View;
import android.widget.LinearLayout;

import analytics.AnalyticsTracker;
import app.databinding2.AbstractItemBinding2;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.text.EventSender;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.ArrayList;

public final class SelectItemClickListener implements View.OnClickListener {
    public final View clickedView;
    public final MusicListAdapter items;
    public final AbstractItemBinding2 callbackHost;

    public SelectItemClickListener(LinearLayout clickedView, AbstractItemBinding2 callbackHost, MusicListAdapter items) {
        this.clickedView = clickedView;
        this.callbackHost = callbackHost;
        this.items = items;
    }

    // Shifts printable ASCII characters back by 37 within the 94-character range.
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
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
        return new String(chars);
    }

    @Override
    public final void onClick(View view) {
        View button = this.clickedView;
        button.setClickable(false);
        AbstractItemBinding2 holder = this.callbackHost;
        // The row index comes from the tag on the binding's container, which must be an Integer. A
        // null tag would throw NullPointerException on unboxing.
        int index = (Integer) holder.container.getTag();
        MusicListAdapter musicList = this.items;
        // An index at or beyond the list size skips both modes, but the view is still re-enabled
        // below.
        if (musicList.musicList.size() > index) {
            ArrayList<MusicInfo> list = musicList.musicList;
            MusicInfo musicInfo = list.get(index);
            if (musicList.editMode) {
                musicInfo.setTempSelect(!musicInfo.getTempSelect());
                musicList.notifyItemChanged(index);
                // The callback receives 3 as its first argument, null as the second and the
                // selected count as the third. With two rows temp-selected after the toggle, it
                // gets (3, null, 2).
                Integer selectedCount = 3;
                ArrayList<MusicInfo> selected = new ArrayList<>();
                // Counts across the whole list, not just the toggled row.
                for (MusicInfo element : list) {
                    if (element.getTempSelect()) {
                        selected.add(element);
                    }
                }
                Integer valueOf = selected.size();
                musicList.onSelectionChanged.invoke(selectedCount, null, valueOf);
            } else {
                // Picks one of two event values depending on whether the adapter is playing.
                String str = musicList.playing ? decode("gpmgocteywi") : decode("gpmgoctpe}");
                String str2 = String.valueOf(musicList.noIndex);
                String str3 = musicList.lookupKey;
                String str4 = musicList.resolveStatus();
                // countProvider is invoked at click time and its Number result is truncated with
                // intValue.
                String selectCount = String.valueOf(((Number) musicList.countProvider.invoke()).intValue());
                AnalyticsTracker analytics = new AnalyticsTracker(ReviewConfig.decodeString("tpe}cxssp"));
                EventSender.WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analytics, str, "vssqcx}ti", str2);
                EventSender.WindowInsetsHandler.putTwoMappings("vspi", analytics, str3, "srcqmg", str4);
                analytics.putParam(ReviewConfig.decodeString("qshicx}ti"), selectCount);
                FlagHelpers.DefaultFlags.applyFlag(analytics, false, 3);
                // Selection happens only after the tracker's parameters are filled in and
                // applyFlag has been called with it.
                musicList.selectMusic(musicInfo, false);
            }
        }
        button.postDelayed(new ReenableClickRunnable(button), 600L);
    }
}

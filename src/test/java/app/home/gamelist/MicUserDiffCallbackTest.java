package app.home.gamelist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.live.model2.Emoji;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The room's emoji list is refreshed through DiffUtil: identity is the emoji id, content four fields. */
public class MicUserDiffCallbackTest {

    @Test
    public void updatesOnlyRowsWhoseIdOrShownFieldsChanged() {
        List<Emoji> old = Arrays.asList(
                new Emoji(1, "u1", "live1", "smile", "s1", "g1"),
                new Emoji(2, "u1", "live1", "wink", "s2", "g2"),
                new Emoji(3, "u1", "live1", "cry", "s3", "g3"));
        List<Emoji> now = Arrays.asList(
                // Same id and shown fields, other uid and room: no update.
                new Emoji(1, "u9", "live9", "smile", "s1", "g1"),
                // Same id, new gif: changed in place.
                new Emoji(2, "u1", "live1", "wink", "s2", "g2-new"),
                // Id 3 is gone and id 4 is new.
                new Emoji(4, "u1", "live1", "laugh", "s4", "g4"));

        final List<String> ops = new ArrayList<>();
        DiffUtil.calculateDiff(new MicUserDiffCallback(old, now)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { ops.add("insert " + position + "+" + count); }
            @Override public void onRemoved(int position, int count) { ops.add("remove " + position + "+" + count); }
            @Override public void onMoved(int from, int to) { ops.add("move " + from + ">" + to); }
            @Override public void onChanged(int position, int count, Object payload) { ops.add("change " + position + "+" + count); }
        });
        assertEquals(new HashSet<>(Arrays.asList("change 1+1", "remove 2+1", "insert 2+1")), new HashSet<>(ops));
        assertEquals(3, ops.size());
    }
}

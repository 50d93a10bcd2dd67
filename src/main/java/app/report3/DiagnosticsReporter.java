/*
 * Builds JSON diagnostics for a pipeline graph held by a ReportUploader. dumpNodes describes the
 * nodes of its source list in three groups obtained from PinQueries. dumpPins encodes each node
 * reflectively through ReflectiveJsonEncoder, and dumpThreads snapshots selected threads with
 * their stacks. The ObjectFilter subclasses supply the encoder's matches decision by combining a
 * subclass-specific accepts test with fixed lists of class names and types. Keys and labels are
 * produced at run time, either by ReviewConfig.decodeString or by an inline character-shift loop.
 * Errors while filling a JSON object are printed and logged, and the partly filled object is still
 * returned.
 */
package app.report3;

import app.codec.OutputBuffer;
import app.codec.OutputSink;
import app.codec.Port;
import app.codec.Session;
import app.strings.ReviewConfig;

import android.content.Context;

import app.pool2.BasePool;

import audio.timing.TimingUtils;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioUtilsHolder;

import logging.LogUtils;

import task2.TaskPool;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import statemachine.Executor2;

import app.tagging.Tag;

public final class DiagnosticsReporter implements Tag {

    /**
     * Accepts collections, GraphContext instances and Session.Tag objects; any other object is
     * left to the name and type lists checked in ObjectFilter.matches.
     */
    public static final class CollectionTypeMatcher extends ObjectFilter {
        @Override
        public final boolean accepts(final Object object) {
            return object instanceof Collection ||
                    object instanceof GraphContext ||
                        object instanceof Session.Tag;
        }
    }

    /**
     * Filter for encoding one node: besides the graph itself, it accepts only ports whose hash
     * code matches a peer recorded when the filter was built, or ports that report themselves
     * detachable.
     */
    public static final class ConnectedPinFilter extends ObjectFilter {
        public final ReportUploader graph;

        public final HashSet<Integer> connectedHashes;

        /**
         * Takes a snapshot of the node's ports at construction time, so connections made or
         * dropped afterwards are not seen by accepts.
         */
        public ConnectedPinFilter(final ReportUploader graph, final OutputSink node) {
            this.connectedHashes = new HashSet<>();
            this.graph = graph;
            int pinCount = node.getTrackCount();
            for (int i = 0; i < pinCount; i++) {
                Port pin = node.getTrack(i);
                if (pin.isConnected()) {
                    // An output port records the hash of the input port it leads to, and an input
                    // port records the hash of its peer output port; any other direction adds 0.
                    // Matching is by hash code alone, so distinct ports with equal hash codes are
                    // treated alike.
                    connectedHashes.add(pin.getDirection() == Port.Direction.PIN_DIRECTION_OUTPUT ?
                            ((Port.Output) pin).getNode().hashCode() :
                            pin.getDirection() == Port.Direction.PIN_DIRECTION_INPUT ?
                                    ((Port.Input) pin).getPeer().hashCode() : 0);
                }
            }
        }

        @Override
        public final boolean accepts(final Object object) {
            if (object == graph) {
                return true;
            }
            if (object instanceof Port) {
                return connectedHashes.contains(object.hashCode()) || ((Port) object).isDetachable();
            }
            return false;
        }
    }

    /**
     * Base for encoder settings: matches first asks the subclass via accepts and, if that says no,
     * falls back to fixed lists of class names and types that also yield true.
     */
    public abstract static class ObjectFilter implements ReflectiveJsonEncoder.Settings2, Tag {
        public static final List<String> classNames = Arrays.asList(
                ReviewConfig.decodeString("neze2"),
                ReviewConfig.decodeString("_P")
        );

        public static final List<Class<?>> classes = Collections.singletonList(Tag.class);

        public static final List<String> excludedNames = Arrays.asList(
                Object.class.getName(),
                AbstractList.class.getName(),
                Executor2.class.getName(),
                ReviewConfig.decodeString("neze2perk2EfwxvegxWxvmrkFymphiv")
        );

        public static final List<Class<?>> excludedClasses = Arrays.asList(
                OutputBuffer.class,
                ReentrantLock.class,
                BasePool.class,
                TaskPool.class,
                TaskPool.Factory.class,
                GraphContext.class,
                Context.class,
                AudioUtilsHolder.class,
                AudioUtilsHolder.Placeholder.class
        );

        /**
         * The name list is compared with the class passed in as c, while the type list is checked
         * against the object with isInstance, so subclasses of a listed type also match. Example:
         * an object that is a ReentrantLock yields true whatever c is, and c equal to Object.class
         * yields true whatever the object is.
         */
        @Override
        public final boolean matches(
                final Class c,
                final Object object
        ) {
            if (accepts(object)) {
                return true;
            }
            String name = c.getName();
            for (int i = 0; i < excludedNames.size(); i++) {
                if (name.equals(excludedNames.get(i))) {
                    return true;
                }
            }
            for (int i = 0; i < excludedClasses.size(); i++) {
                if (excludedClasses.get(i).isInstance(object)) {
                    return true;
                }
            }
            return false;
        }

        public abstract boolean accepts(Object object);
    }

    public static final class NodeJsonSerializer implements Tag {
        /**
         * Describes one node as a JSON object with a kind label, class name, name and hashCode,
         * plus an array holding, for each connected output pin, the hash of the state of the input
         * port it leads to. The two parts sit in separate try blocks, so a failure in the second
         * still returns the first part.
         */
        public static JSONObject toJson(final OutputSink node) {
            JSONObject json = new JSONObject();
            try {
                String kind;
                // The label depends only on PinQueries.kindOf; any kind other than SOURCE, PROCESS
                // and RENDER falls to the default label.
                switch (PinQueries.kindOf(node)) {
                    case SOURCE: {
                        char[] secondString = new char[6];
                        for (int j = 0; j < 6; j++) {
                            // Each label is rebuilt per call: codes 33 to 127 move 4 places down
                            // within a 94-code cycle starting at 33, and other codes are copied.
                            // Example: code 34 gives 34-37 = -3, the remainder -3 is raised by 94
                            // to 91, and 91+33 = 124; code 100 gives 63+33 = 96.
                            int si = "wsyvgi".charAt(j);
                            if (si <= 127 && si >= 33) {
                                si -= 37;
                                int mod = si % 94;
                                if (mod < 0) {
                                    mod += 94;
                                }
                                si = mod + 33;
                            }
                            secondString[j] = (char) si;
                        }
                        kind = new String(secondString);
                        break;
                    }
                    case PROCESS: {
                        char[] secondString = new char[9];
                        for (int j = 0; j < 9; j++) {
                            int si = "tvsgiwwsv".charAt(j);
                            if (si <= 127 && si >= 33) {
                                si -= 37;
                                int mod = si % 94;
                                if (mod < 0) {
                                    mod += 94;
                                }
                                si = mod + 33;
                            }
                            secondString[j] = (char) si;
                        }
                        kind = new String(secondString);
                        break;
                    }
                    case RENDER: {
                        char[] secondString = new char[8];
                        for (int j = 0; j < 8; j++) {
                            int si = "virhiviv".charAt(j);
                            if (si <= 127 && si >= 33) {
                                si -= 37;
                                int mod = si % 94;
                                if (mod < 0) {
                                    mod += 94;
                                }
                                si = mod + 33;
                            }
                            secondString[j] = (char) si;
                        }
                        kind = new String(secondString);
                        break;
                    }
                    default: {
                        char[] secondString = new char[7];
                        for (int j = 0; j < 7; j++) {
                            int si = "yrors{r".charAt(j);
                            if (si <= 127 && si >= 33) {
                                si -= 37;
                                int mod = si % 94;
                                if (mod < 0) {
                                    mod += 94;
                                }
                                si = mod + 33;
                            }
                            secondString[j] = (char) si;
                        }
                        kind = new String(secondString);
                        break;
                    }
                }
                json.put(ReviewConfig.decodeString("x}ti"), kind);
                json.put(ReviewConfig.decodeString("gpewwcreqi"), node.getClass().getName());
                json.put(ReviewConfig.decodeString("rshicreqi"), node.getName());
                json.put(ReviewConfig.decodeString("lewlcgshi"), node.hashCode());
            } catch (final Exception ex) {
                // Keys put before the failure remain in the returned object.
                ex.printStackTrace();
                LogUtils.error(ReviewConfig.decodeString("IrkmriMrjsHyqtiv"),
                        ReviewConfig.decodeString("Hyqt rshi fewi mrjs ivvsv> ") + ex.toString());
            }
            try {
                JSONArray array = new JSONArray();
                // PIN_CONNECTED limits the list to connected output pins, so a node with no
                // connected outputs gets an empty array under this key.
                for (Port.Output pin : TimingUtils.pinsOf(node, TimingUtils.Mode.PIN_CONNECTED)) {
                    array.put(pin.getNode().state.hashCode());
                }
                char[] secondString = new char[10];
                for (int j = 0; j < 10; j++) {
                    int si = "hs{rwxvieq".charAt(j);
                    if (si <= 127 && si >= 33) {
                        si -= 37;
                        int mod = si % 94;
                        if (mod < 0) {
                            mod += 94;
                        }
                        si = mod + 33;
                    }
                    secondString[j] = (char) si;
                }
                json.put(new String(secondString), array);
            } catch (final Exception ex) {
                ex.printStackTrace();
                LogUtils.error(
                        ReviewConfig.decodeString("IrkmriMrjsHyqtiv"),
                        ReviewConfig.decodeString("Hyqt Pmro gsrrigxih mrjs ivvsv")
                );
            }
            return json;
        }
    }

    /**
     * Reports only threads reachable from the caller's thread group, including subgroups, whose
     * upper-cased name contains a marker from ReviewConfig.decodeString; each entry holds name,
     * id, state and the stack frames as strings. Returns an empty array when the current thread
     * has no group.
     */
    public static JSONArray dumpThreads() {
        JSONArray array = new JSONArray();
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        if (group == null) {
            return array;
        }
        // activeCount is only an estimate, so twice that many slots leave room for threads started
        // before enumerate; enumerate returns how many slots it filled and drops threads beyond
        // the array length.
        Thread[] threads = new Thread[group.activeCount() << 1];
        int n = group.enumerate(threads);
        int i = 0;
        while (i < n) {
            if (threads[i].getName().toUpperCase(Locale.ROOT).contains(ReviewConfig.decodeString("Qc"))) {
                JSONObject json = new JSONObject();
                try {
                    json.put(ReviewConfig.decodeString("reqi"), threads[i].getName());
                    json.put(ReviewConfig.decodeString("mh"), threads[i].getId());
                    json.put(ReviewConfig.decodeString("wxexi"), threads[i].getState());
                    StackTraceElement[] ste = threads[i].getStackTrace();
                    JSONArray arr = new JSONArray();
                    for (int j = 0; j < ste.length; j++) {
                        arr.put(j, ste[j].toString());
                    }
                    char[] secondString = new char[11];
                    for (int j = 0; j < 11; j++) {
                        int si2 = "wxegocxvegi".charAt(j);
                        if (si2 <= 127 && si2 >= 33) {
                            si2 -= 37;
                            int mod2 = si2 % 94;
                            if (mod2 < 0) {
                                mod2 += 94;
                            }
                            si2 = mod2 + 33;
                        }
                        secondString[j] = (char) si2;
                    }
                    json.put(new String(secondString), arr);
                    // Entries are stored at the thread's enumeration index rather than appended,
                    // so non-matching threads before a match leave null placeholders in the
                    // result.
                    array.put(i, json);
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    LogUtils.error(
                            ReviewConfig.decodeString("IrkmriMrjsHyqtiv"),
                            ReviewConfig.decodeString("Hyqt xlvieh ivvsv> ") +
                                    ex.toString()
                    );
                }
            }
            i += 1;
        }


        return array;
    }

    /* Graph whose nodes are reported */
    public final ReportUploader uploader;

    public DiagnosticsReporter(final ReportUploader uploader, String tag) {
        this.uploader = uploader;
    }

    /**
     * Encodes each node of the uploader's source list with ReflectiveJsonEncoder and a
     * ConnectedPinFilter built for that node, then adds the node name under a key from the inline
     * shift loop; the result index equals the position in source.
     */
    public final JSONArray dumpPins() {
        ReportUploader dest = this.uploader;
        Vector<OutputSink> pins = dest.source;
        JSONArray array = new JSONArray();

        for (int i = 0; i < pins.size(); i++) {
            OutputSink next = pins.get(i);
            // A new filter per node, since its connected-hash set belongs to that node alone.
            // encode runs outside the try block, so an exception from it ends dumpPins.
            JSONObject json = (new ReflectiveJsonEncoder(new ConnectedPinFilter(dest, next)))
                    .encode(next);


            try {
                char[] secondString = new char[4];
                for (int j = 0; j < 4; j++) {
                    int si = "reqi".charAt(j);
                    if (si <= 127 && si >= 33) {
                        si -= 37;
                        int mod = si % 94;
                        if (mod < 0) {
                            mod += 94;
                        }
                        si = mod + 33;
                    }
                    secondString[j] = (char) si;
                }
                json.put(new String(secondString), next.getName());
                array.put(i, json);
            } catch (final Exception ex) {
                ex.printStackTrace();
                LogUtils.error(ReviewConfig.decodeString("IrkmriMrjsHyqtiv"),
                        ReviewConfig.decodeString("Hyqt rshi ivvsv> ") + ex.toString());
            }
        }

        return array;
    }

    /**
     * Serializes source nodes in a fixed order: the PinQueries input group, then the middle group,
     * then the rest; the casts require PinQueries to return ArrayList instances. A node that
     * throws is skipped and the others still appear.
     */
    public final JSONArray dumpNodes() {
        ReportUploader graph = this.uploader;
        Vector<OutputSink> source = graph.source;
        JSONArray array = new JSONArray();
        for (OutputSink node : (ArrayList<OutputSink>) PinQueries.inputPins(source)) {
            try {
                array.put(NodeJsonSerializer.toJson(node));
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        for (OutputSink node : (ArrayList<OutputSink>) PinQueries.middlePins(source)) {
            try {
                array.put(NodeJsonSerializer.toJson(node));
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        for (OutputSink node : (ArrayList<OutputSink>) PinQueries.otherPins(source)) {
            try {
                array.put(NodeJsonSerializer.toJson(node));
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
        return array;
    }
}

/*
 * Encodes ArrayBlockingQueue and LinkedBlockingQueue instances as a JSON object holding the
 * element count and an array of encoded elements, and acts as a custom handler for
 * ReflectiveJsonEncoder. Each element is encoded by a new encoder built from the caller's filter
 * and visited set, so identity tracking carries over into the queue's contents.
 */
package app.report3;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueueHandler implements ReflectiveJsonEncoder.CustomHandler, Tag{
    public final static List<String> queueTypes = Arrays.asList(
            ArrayBlockingQueue.class.getName(), LinkedBlockingQueue.class.getName()
    );

    public QueueHandler() {
    }

    @Override
    public final boolean handles(Class type) {
        String typeName = type.getName();
        // The match is on the exact class name, so subclasses of either queue type are not
        // handled.
        return queueTypes.contains(typeName);
    }

    @Override
    public final JSONObject encodeCustom(Object object, ReflectiveJsonEncoder.Settings2 filter, ReflectiveJsonEncoder.VisitedSet visited) {
        JSONObject json = new JSONObject();
        Collection queue;
        // Anything that is not a Queue yields an empty JSON object.
        if (object instanceof Queue) {
            queue = (Queue<?>) object;
            try {
                json.put(ReviewConfig.decodeString("wm~i"), queue.size());
                JSONArray array = new JSONArray();
                if (!queue.isEmpty()) {
                    ReflectiveJsonEncoder encoder = new ReflectiveJsonEncoder(filter, visited);
                    // toArray gives a fixed array, so encoding walks one snapshot even if the
                    // queue changes meanwhile.
                    Object[] objects = queue.toArray();
                    for (Object element : objects) {
                        array.put(encoder.encode(element));
                    }
                }
                json.put(ReviewConfig.decodeString("mxiqw"), array);
            } catch (Exception e) {
                e.printStackTrace();
                // Keys put before the failure stay in the returned object.
                MotionUtilsKt.logWarning(ReviewConfig.decodeString("GsrgyvvirxSfnigxMrxivtvixiv"), ReviewConfig.decodeString("mrxivtvix ivvsv> ") + e.toString());
                return json;
            }
        }
        return json;
    }

}

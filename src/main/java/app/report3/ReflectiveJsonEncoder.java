/*
 * Turns an object graph into nested JSON by reflection. The declared fields of each class level go
 * into an object keyed by that class's name, superclasses are walked into the same result, and
 * field values recurse through putField. isEncodable decides whether a value is encoded at all,
 * using the name prefixes and classes listed on DiagnosticsReporter.ObjectFilter; exclusions is
 * cast to that type, so it must be one. Repeated objects are cut short through a hash-code visited
 * set, nesting is bounded by a depth counter, and queues go through the handler list. Errors are
 * logged, and the partly built JSON is returned rather than thrown.
 */
package app.report3;

import app.game.MotionUtilsKt;

import app.marker2.Marker;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import FormatUtil.CharLoopHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReflectiveJsonEncoder implements Tag{
    public interface CustomHandler {
        boolean handles(Class type);
        JSONObject encodeCustom(Object obj, Settings2 filter, VisitedSet visited);
    }

    public interface Settings2 {
    }

    /**
     * Values of these types are put into the JSON directly and are never recorded in the visited
     * set.
     */
    public static final List<String> leafTypeNames = Arrays.asList(
            String.class.getName(), Character.class.getName(), Boolean.class.getName(),
            Byte.class.getName(), Double.class.getName(), Float.class.getName(),
            Integer.class.getName(), Long.class.getName(), Short.class.getName(),
            ReviewConfig.decodeString("mrx"), ReviewConfig.decodeString("jpsex"),
            ReviewConfig.decodeString("fsspier"), ReviewConfig.decodeString("psrk"),
            ReviewConfig.decodeString("f}xi"), ReviewConfig.decodeString("glev"),
            ReviewConfig.decodeString("hsyfpi"), ReviewConfig.decodeString("wlsvx"),
            AtomicBoolean.class.getName(), AtomicInteger.class.getName(), AtomicLong.class.getName()
    );

    /**
     * Instances of this type are written by toString and, like collections, are never recorded as
     * visited.
     */
    public static final Class<?> marshalledType = Marker.class;

    /**
     * encodeWithHandler tries these in order before falling back to reflection.
     */
    public static final List<CustomHandler> handlers = Collections.singletonList(new QueueHandler());

    /**
     * The atomic types appear in both lists, but putField checks the leaf list first, so for them
     * this list is never reached.
     */
    public static final List<String> plainTypeNames = Arrays.asList(
            StringBuilder.class.getName(), StringBuffer.class.getName(), AtomicBoolean.class.getName(),
            AtomicInteger.class.getName(), AtomicLong.class.getName(), CountDownLatch.class.getName()
    );

    /**
     * Counts nested encodeObject calls on this instance, superclass steps included, against the
     * limit of 16.
     */
    public int depth = 0;
    public final Settings2 exclusions;
    public final VisitedSet visited;

    /**
     * Starts with an empty visited set, so identity tracking begins fresh for each top-level
     * encoder.
     */
    public ReflectiveJsonEncoder(DiagnosticsReporter.ObjectFilter filter) {
        this(filter, new VisitedSet());
    }

    /**
     * Sharing a visited set lets nested encoders, such as the queue handler's, see objects already
     * recorded.
     */
    public ReflectiveJsonEncoder(Settings2 filter, VisitedSet visited) {
        this.visited = visited;
        this.exclusions = filter;
    }

    // Restores text stored with a fixed shift over the printable ASCII range.
    private static char[] shiftChars(String encoded) {
        // Codes 33 to 127 move down by 37 and wrap into 33 to 126. For example, 40 gives 36, and
        // 33 gives -4, which wraps to 90 and ends as 123. Other characters pass through unchanged.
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
        return chars;
    }

    /**
     * The object must be non-null, because its runtime class picks where the reflective walk
     * starts.
     */
    public final JSONObject encode(Object object) {
        return encodeObject(object, object.getClass(), new JSONObject());
    }

    public final JSONObject encodeObject(Object object, Class<?> type, JSONObject json) {
        depth++;
        try {//Ignore anything that is at the depth of 16
            JSONObject json1 = new JSONObject();
            // The first call runs at depth 1, so a chain of 15 nested calls is encoded and the
            // 16th returns an empty object. Superclass steps count too, so a deep class hierarchy
            // uses up part of the limit.
            if ((depth >= 16) || !isEncodable(type, object)) {
                return json1;
            } else {
                Field[] fields = type.getDeclaredFields();
                // A class level with no declared fields adds no key but still continues to its
                // superclass.
                if (fields.length > 0) {
                    // Objects that are neither leaf values, collections nor markers get their hash code recorded,
                    // so later references to them are written as the hash code only.
                    boolean trackIdentity = !leafTypeNames.contains(type.getName()) && !(object instanceof Collection)
                            && !marshalledType.isInstance(object);
                    VisitedSet visited = this.visited;
                    if (trackIdentity) {
                        // The object is recorded before its fields are read, so a field pointing
                        // back to it is written as a hash-code reference instead of being recursed
                        // into.
                        json1.put(new String(shiftChars("lewlcgshi")), object.hashCode());
                        visited.add(object);
                    }
                    for (Field field : fields) {
                        Object fieldValue;
                        // This lets private fields be read; a refused access throws and ends this
                        // call through the catch below.
                        field.setAccessible(true);
                        fieldValue = field.get(object);
                        if (fieldValue == null) {
                            json1.put(field.getName(), (Object) null);
                        } else {
                            Class objectType = fieldValue.getClass();
                            // Arrays keep only their encodable elements.
                            if (objectType.getName().startsWith(ReviewConfig.decodeString("_P"))) {
                                // The new array also drops nulls, while objectType keeps the
                                // original array class for the checks below.
                                fieldValue = (Object) filterArray((Object[]) fieldValue);
                            }
                            // A skipped field writes no key; shouldEncodeField sets the order of
                            // the tests.
                            if (!shouldEncodeField(field, fieldValue, objectType)) {
                                continue;
                            }
                            // Leaf values, collections, markers and anything not yet recorded are
                            // encoded in full. The visited check compares hash codes only.
                            if (leafTypeNames.contains(objectType.getName()) || (fieldValue instanceof Collection)
                                    || marshalledType.isInstance(fieldValue) || !visited.contains(fieldValue)) {
                                putField(field, fieldValue, objectType, json1);
                            } else {
                                // Already recorded objects are written as their hash code only.
                                JSONObject markerFieldObj = new JSONObject();
                                markerFieldObj.put(ReviewConfig.decodeString("lewlcgshi"), fieldValue.hashCode());
                                json1.put(field.getName(), markerFieldObj);
                            }
                        }
                    }
                    if (!json1.toString().isEmpty()) {
                        json.put(type.getName(), json1);
                    }
                }

                // Fields of the superclass are added to the same JSON object.
                Class baseClass = type.getSuperclass();
                // The walk stops when there is no superclass left or when the filter matches the
                // superclass.
                if ((baseClass != null) && !((DiagnosticsReporter.ObjectFilter) exclusions).matches(baseClass, object)) {
                    json = encodeObject(object, baseClass, json);
                }
                return json;
            }
        } catch (Exception | Error e) {
            // Error is caught too, so a stack overflow from deep recursion is logged and the json
            // built so far is returned.
            e.printStackTrace();
            MotionUtilsKt.logError(ReviewConfig.decodeString("SfnigxHyqtiv"), ReviewConfig.decodeString("Hyqt ivvsv> ") + e.toString());
            return json;
        } finally {
            // This runs on every exit, including the early returns, so depth stays balanced for
            // later calls on this encoder.
            depth--;
        }
    }

    /**
     * For example, {a, null, b}, where b's type is not encodable, becomes {a}. Order is kept, and
     * the result is always a plain Object[].
     */
    public final Object[] filterArray(Object[] array) {
        Object tmp;
        ArrayList filtered = new ArrayList();
        for (int i = 0; i < array.length; i++) {
            tmp = array[i];
            if ((tmp != null) && isEncodable(tmp.getClass(), tmp)) {
                filtered.add(tmp);
            }
        }
        return filtered.toArray();
    }

    /**
     * The first handler whose handles accepts the type wins and receives this encoder's exclusions
     * and visited set. A null result means no handler applied, and callers then fall back to
     * reflection.
     */
    public final JSONObject encodeWithHandler(Class objectType, Object fieldValue) {
        JSONObject result = null;
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).handles(objectType)) {
                result = handlers.get(i).encodeCustom(fieldValue, exclusions, visited);
                break;
            }
        }
        return result;
    }

    /**
     * Tests run in order: static final fields are always skipped, arrays are skipped only when
     * empty, enums are always kept even if the filter would reject them, and everything else goes
     * through isEncodable.
     */
    public final boolean shouldEncodeField(Field field, Object fieldValue, Class<?> objectType) {
        boolean shouldSkip = Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers());
        if (shouldSkip) {
            return false;
        } else {
            if (CharLoopHelper.matchesPrefix(shiftChars("_P"), objectType.getName())) {
                // Empty arrays are skipped.
                return ((Object[]) fieldValue).length > 0;
            } else {
                if (!objectType.isEnum()) {
                    return isEncodable(objectType, fieldValue);
                } else {
                    return true;
                }
            }
        }
    }

    public final boolean isEncodable(Class objectType, Object fieldValue) {
        // Only types whose name or instance is listed by the filter are encoded, unless the filter excludes them.
        DiagnosticsReporter.ObjectFilter filter = ((DiagnosticsReporter.ObjectFilter) exclusions);
        String fieldTypeName = objectType.getName();
        // A name-prefix hit decides at once, before the class list is consulted, and the result is
        // the negation of the filter's match.
        for (int i = 0; i < DiagnosticsReporter.ObjectFilter.classNames.size(); i++) {
            if (fieldTypeName.startsWith(DiagnosticsReporter.ObjectFilter.classNames.get(i))) {
                return !filter.matches(objectType,fieldValue);
            }
        }
        for (int i = 0; i < DiagnosticsReporter.ObjectFilter.classes.size(); i++) {
            Class instanceClass = (Class) DiagnosticsReporter.ObjectFilter.classes.get(i);
            boolean instance = instanceClass.isInstance(fieldValue);
            if (instance) {
                return !filter.matches(objectType, fieldValue);
            }
        }
        // A type on neither list is never encoded.
        return false;
    }

    /**
     * Picks the stored form: leaf values as they are, enum fields by name, plain and marker types
     * by toString, arrays as JSON arrays, handler-supported types through their handler, and
     * everything else through a nested encodeObject.
     */
    public final void putField(Field field, Object fieldValue, Class<?> objectType, JSONObject json) throws JSONException {
        Object result = fieldValue;
        String typeName = objectType.getName();
        if (!leafTypeNames.contains(typeName)) {
            // The enum test uses the field's declared type, not the value's class.
            if (field.getType().isEnum()) {
                // Enums are written by name.
                result = ((Enum<?>) result).name();
            } else {
                if (plainTypeNames.contains(typeName) || marshalledType.isInstance(result)) {
                    result = result.toString();
                } else {
                    if (CharLoopHelper.matchesPrefix(shiftChars("_P"), typeName)) {
                        JSONObject elemJson;
                        Class elemType;
                        JSONArray array = new JSONArray();
                        // Elements are non-null here because filterArray removed the nulls before
                        // putField is reached.
                        for (Object elem : (Object[]) result) {
                            elemType = elem.getClass();
                            elemJson = encodeWithHandler(elemType, elem);
                            if (elemJson == null) {
                                elemJson = encodeObject(elem, elemType, new JSONObject());
                            }
                            array.put(elemJson);
                        }
                        result = array;
                    } else {
                        JSONObject fieldJson = encodeWithHandler(objectType, fieldValue);
                        if (fieldJson == null) {
                            result = encodeObject(fieldValue, objectType, new JSONObject());
                        } else {
                            result = (Object) fieldJson;
                        }
                    }
                }
            }
        }
        // NaN is written as text.
        if ((result instanceof Number) && Double.isNaN(((Number) result).doubleValue())) {
            // org.json refuses non-finite numbers in put, so passing NaN as a number would throw
            // here.
            json.put(field.getName(), String.valueOf(result) + new String(""));
        } else {
            json.put(field.getName(), result);
        }
    }

    /**
     * Tracks objects by their boxed hash code. Two distinct objects with equal hash codes
     * therefore count as the same, and an object whose hash code changes after it is added is no
     * longer found.
     */
    public static final class VisitedSet implements Tag {
        public final HashSet seen = new HashSet();

        // Records the object's hash code
        public final void add(Object object) {
            seen.add(object.hashCode());
        }

        // Return true if an object with the same hash code was already recorded
        public final boolean contains(Object object) {
            return seen.contains(object.hashCode());
        }
    }
}

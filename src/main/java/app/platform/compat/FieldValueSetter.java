/*
 * Writes one parsed JSON value into one property of a target object, driven by a FieldInfo that
 * holds the property's class, format, setter or getter method, backing field and get-only flag.
 * setFieldValue picks the write path: call a setter, assign a field, or, for get-only properties,
 * update the object that the getter or field already holds (atomic wrappers, maps and
 * collections). When the getter returns null, throws, or returns certain named holder classes,
 * invokeSetter is used instead. It calls a sibling method found on the bean's own class or assigns
 * the field. Subclasses implement parseField to read tokens and end in setFieldValue.
 */
package app.platform.compat;

import androidx.appcompat.widget.N1_2;

import com.alibaba.fastjson.util.FieldInfo;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import strings.StringTable;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class FieldValueSetter {
    /**
     * Every branch of setFieldValue reads its class, format, method, field, getOnly flag and name
     * from here.
     */
    public final FieldInfo fieldInfo;
    /**
     * Owner class of the property; here it is used only to name the owner in the error thrown by
     * setFieldValue.
     */
    public final Class<?> objectClass;

    public FieldValueSetter(Class<?> objectClass, FieldInfo fieldInfo) {
        this.objectClass = objectClass;
        this.fieldInfo = fieldInfo;
    }

    /**
     * Sends strings down the same path as any other value, so the format-based trimming in
     * setFieldValue applies to them too.
     */
    public final void setStringValue(Object object, String value) {
        setFieldValue(object, value);
    }

    /**
     * Subclasses read this field's value from the parser and store it on object, normally through
     * setFieldValue.
     */
    public abstract void parseField(DefaultJSONParser parser, Object object, Type objectType, HashMap fieldNameMap);

    /**
     * Returns 0, so this class declares no fast-match token; subclasses may override it.
     */
    public int getFastMatchToken() {
        return 0;
    }

    /**
     * Assigns the field directly when it exists and is not final. Otherwise it looks up, on the
     * bean's own class, a method named by a three-character prefix plus the getter's name after
     * its first three characters, taking one parameter of the getter's return type, and invokes
     * it. getDeclaredMethod does not search superclasses, so a method declared only on a parent
     * throws NoSuchMethodException.
     */
    public static void invokeSetter(Field field, Method method, Object bean, Object propertyValue) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (field == null || Modifier.isFinal(field.getModifiers())) {
            Class<?> beanClass = bean.getClass();
            // Each character in 33..126 moves back four places with wraparound. For example code
            // 34 gives 34-37=-3, -3%94=-3, plus 94 is 91, plus 33 is 124. Characters outside that
            // range are copied unchanged.
            char[] prefix = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "wix".charAt(i);
                // rotate printable ASCII within the 94-character range
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                prefix[i] = (char) c;
            }
            String propertyName = method.getName();
            // For a getter named getFoo, substring(3) keeps Foo, so the result is the prefix
            // followed by Foo; a name shorter than three characters throws here.
            String methodName = new StringBuilder().append(new String(prefix)).append(propertyName.substring(3)).toString();
            Class returnType = method.getReturnType();
            beanClass.getDeclaredMethod(methodName, returnType).invoke(bean, propertyValue);
        } else {
            field.set(bean, propertyValue);
        }
    }

    public void setFieldValue(Object object, Object fieldValueObj) {
        FieldInfo field = fieldInfo;
        // A null meant for a primitive property is dropped, so the field keeps its current value
        // instead of failing on unboxing.
        if (fieldValueObj == null && field.fieldClass.isPrimitive()) {
            return;
        }
        Class<?> fieldClass = field.fieldClass;
        // String properties that have a format are trimmed only when the check below returns true
        // for the format and a four-character string built with the same shift as invokeSetter.
        if (fieldClass == String.class) {
            String format = field.format;
            if (format != null) {
                char[] formatChars = new char[4];
                for (int i = 0; i < 4; i++) {
                    int c = "xvmq".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    formatChars[i] = (char) c;
                }
                if (N1_2.fg(formatChars, format)) {
                    String fieldValue = (String) fieldValueObj;
                    fieldValueObj = fieldValue.trim();
                }
            }
        }
        // Any exception thrown in this block, including bad casts of fieldValueObj, is wrapped in
        // the JSONException at the end.
        try {
            Method method = field.method;
            Class<?> valueClass = field.fieldClass;
            boolean getOnly = field.getOnly;
            Field field2 = field.field;
            // With a method and no getOnly flag, the method is a setter. With getOnly it is a
            // getter, and the object it returns is updated in place so that references held
            // elsewhere see the change.
            if (method != null) {
                if (getOnly) {
                    // For atomic wrappers the incoming wrapper's value is copied into the existing
                    // instance; only a null getter result falls back to invokeSetter.
                    if (valueClass == AtomicInteger.class) {
                        AtomicInteger fieldValue = (AtomicInteger) method.invoke(object);
                        if (fieldValue != null) {
                            AtomicInteger aInt = (AtomicInteger) fieldValueObj;
                            int value = aInt.get();
                            fieldValue.set(value);
                            return;
                        }
                        invokeSetter(field2, method, object, fieldValueObj);
                    } else if (valueClass == AtomicLong.class) {
                        AtomicLong fieldValue = (AtomicLong) method.invoke(object);
                        if (fieldValue != null) {
                            AtomicLong aLong = (AtomicLong) fieldValueObj;
                            long value = aLong.get();
                            fieldValue.set(value);
                            return;
                        }
                        invokeSetter(field2, method, object, fieldValueObj);
                    } else if (valueClass == AtomicBoolean.class) {
                        AtomicBoolean fieldValue = (AtomicBoolean) method.invoke(object);
                        if (fieldValue != null) {
                            AtomicBoolean aBool = (AtomicBoolean) fieldValueObj;
                            boolean value = aBool.get();
                            fieldValue.set(value);
                            return;
                        }
                        invokeSetter(field2, method, object, fieldValueObj);
                    } else if (Map.class.isAssignableFrom(method.getReturnType())) {
                        Map fieldMap;
                        try {
                            fieldMap = (Map) method.invoke(object);
                        } catch (InvocationTargetException e) {
                            invokeSetter(field2, method, object, fieldValueObj);
                            return;
                        }
                        if (fieldMap != null) {
                            // The shared empty map is matched by identity and left alone, since it
                            // rejects puts.
                            if (fieldMap == Collections.emptyMap()) {
                                return;
                            }
                            // When both maps are empty there is nothing to copy; the cast requires
                            // the incoming value to be a Map.
                            if (fieldMap.isEmpty() && ((Map) fieldValueObj).isEmpty()) {
                                return;
                            }
                            String name = fieldMap.getClass().getName();
                            // Holders whose class name equals, or starts with, the names returned
                            // by StringTable.decodeString are left unchanged and nothing is
                            // written.
                            if (name.equals(StringTable.decodeString("neze2yxmp2MqqyxefpiGsppigxmsrw(Qet5"))
                                    || name.equals(StringTable.decodeString("neze2yxmp2MqqyxefpiGsppigxmsrw(QetR"))
                                    || name.startsWith(StringTable.decodeString("neze2yxmp2Gsppigxmsrw(Yrqshmjmefpi"))) {
                                return;
                            }
                            // For this one class name the holder is replaced through invokeSetter
                            // instead of being filled.
                            if (fieldMap.getClass().getName().equals(StringTable.decodeString("osxpmr2gsppigxmsrw2Iqtx}Qet"))) {
                                invokeSetter(field2, method, object, fieldValueObj);
                                return;
                            }
                            // Entries are merged, so existing keys not in the new value remain,
                            // and keys present in both take the new value.
                            fieldMap.putAll((Map) fieldValueObj);
                        } else if (fieldValueObj != null) {
                            invokeSetter(field2, method, object, fieldValueObj);
                        }
                    } else {
                        // Any other return type is treated as a Collection; a getter returning
                        // something else fails the cast and surfaces as JSONException.
                        Collection list;
                        try {
                            list = (Collection) method.invoke(object);
                        } catch (InvocationTargetException e) {
                            invokeSetter(field2, method, object, fieldValueObj);
                            return;
                        }
                        if (list != null && fieldValueObj != null) {
                            String name = list.getClass().getName();
                            // Shared empty sets and lists, and holders with the listed class
                            // names, are skipped without writing.
                            if (list != Collections.emptySet()
                                    && list != Collections.emptyList()
                                    && !name.equals(StringTable.decodeString("neze2yxmp2MqqyxefpiGsppigxmsrw(PmwxR"))
                                    && !name.equals(StringTable.decodeString("neze2yxmp2MqqyxefpiGsppigxmsrw(Pmwx56"))
                                    && !name.startsWith(StringTable.decodeString("neze2yxmp2Gsppigxmsrw(Yrqshmjmefpi"))) {
                                // A non-empty holder is cleared so that its contents end up equal
                                // to the new value; an empty holder with an empty value needs no
                                // work.
                                if (!list.isEmpty()) {
                                    list.clear();
                                } else if (((Collection) fieldValueObj).isEmpty()) {
                                    return;
                                }
                                // For these two class names the holder is replaced through
                                // invokeSetter rather than filled.
                                if (!name.equals(StringTable.decodeString("osxpmr2gsppigxmsrw2Iqtx}Pmwx"))
                                        && !name.equals(StringTable.decodeString("osxpmr2gsppigxmsrw2Iqtx}Wix"))) {
                                    list.addAll((Collection) fieldValueObj);
                                    return;
                                }
                                invokeSetter(field2, method, object, fieldValueObj);
                            }
                            // Every case with both a non-null holder and a non-null value ends
                            // here, so the check below only sees a null holder or a null value.
                            return;
                        }
                        // A missing holder receives the value through invokeSetter; a null value
                        // leaves the property untouched.
                        if (list == null && fieldValueObj != null) {
                            invokeSetter(field2, method, object, fieldValueObj);
                        }
                    }
                } else {
                    // Plain setter: the value is passed as its single argument.
                    method.invoke(object, new Object[]{fieldValueObj});
                }
            } else if (getOnly) {
                if (valueClass == AtomicInteger.class) {
                    AtomicInteger fieldValue = (AtomicInteger) field2.get(object);
                    if (fieldValue != null) {
                        AtomicInteger aInt = (AtomicInteger) fieldValueObj;
                        int value = aInt.get();
                        fieldValue.set(value);
                    }
                } else if (valueClass == AtomicLong.class) {
                    AtomicLong fieldValue = (AtomicLong) field2.get(object);
                    if (fieldValue != null) {
                        AtomicLong aLong = (AtomicLong) fieldValueObj;
                        long value = aLong.get();
                        fieldValue.set(value);
                    }
                } else if (valueClass == AtomicBoolean.class) {
                    AtomicBoolean fieldValue = (AtomicBoolean) field2.get(object);
                    if (fieldValue != null) {
                        AtomicBoolean aBool = (AtomicBoolean) fieldValueObj;
                        boolean value = aBool.get();
                        fieldValue.set(value);
                    }
                } else if (Map.class.isAssignableFrom(valueClass)) {
                    // The incoming map is merged unless the held map is the shared empty map or
                    // its class name starts with the prefix built below. In those cases, and when
                    // the field is null, nothing is written.
                    Map map = (Map) field2.get(object);
                    if (map != null) {
                        if (map != Collections.emptyMap()) {
                            String name = map.getClass().getName();
                            // The 34-character prefix comes from the same four-place shift used in
                            // invokeSetter.
                            char[] prefixChars = new char[34];
                            for (int i = 0; i < 34; i++) {
                                int c = "neze2yxmp2Gsppigxmsrw(Yrqshmjmefpi".charAt(i);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int shifted = c % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    c = shifted + 33;
                                }
                                prefixChars[i] = (char) c;
                            }
                            if (!name.startsWith(new String(prefixChars))) {
                                map.putAll((Map) fieldValueObj);
                                return;
                            }
                        }
                        return;
                    }
                } else {
                    // Collections have their contents replaced: cleared, then refilled. Shared
                    // empty sets and lists, classes with the shifted name prefix, and null holders
                    // or values are left unchanged.
                    Collection list = (Collection) field2.get(object);
                    if (list != null && fieldValueObj != null) {
                        if (list != Collections.emptySet() && list != Collections.emptyList()) {
                            String name = list.getClass().getName();
                            char[] prefixChars = new char[34];
                            for (int i = 0; i < 34; i++) {
                                int c = "neze2yxmp2Gsppigxmsrw(Yrqshmjmefpi".charAt(i);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int shifted = c % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    c = shifted + 33;
                                }
                                prefixChars[i] = (char) c;
                            }
                            if (!name.startsWith(new String(prefixChars))) {
                                list.clear();
                                list.addAll((Collection) fieldValueObj);
                                return;
                            }
                        }
                        return;
                    }
                }
            } else if (field2 != null) {
                field2.set(object, fieldValueObj);
            }
        } catch (Exception e) {
            // The message joins two strings from StringTable.decodeString with the owner class
            // name and the property name, and keeps the original exception as the cause.
            throw new JSONException(new StringBuilder().append(StringTable.decodeString("wix tvstivx} ivvsv0 ")).append(objectClass.getName()).append(StringTable.decodeString("'")).append(field.name).toString(), e);
        }
    }
}

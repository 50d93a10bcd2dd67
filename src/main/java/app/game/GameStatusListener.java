package app.game;

import android.util.Log;

import app.compose.modifier.ModifierLocal;
import app.compose.modifier.ModifierLocalKey;
import app.device.JsonUtil;
import app.game.callback.EventListener2;
import app.game.callback.GameSoundListener;
import logging.Logger;
import app.notifier.NotifierCallback;
import app.pipeline.Input;
import app.pipeline.Lookup;
import app.strings.StringTable;
import app.tagging.Tag;
import app.trace.Frame;

import com.syradex.lib.game.model.status.GameStatusParams;
import com.syradex.lib.game.model.status.PlayerCaptainStateModel;
import com.syradex.lib.game.model.status.PlayerJoinStateModel;
import com.syradex.lib.game.model.status.PlayerLeaveStateModel;
import com.syradex.lib.game.model.status.PlayerReadyStateModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Logs game and player status events, and leaves lifecycle callbacks empty for subclasses. Index
 * navigation comes from nextOf and previousOf, where -1 means no neighbour.
 */
public abstract class GameStatusListener implements GameSoundListener, EventListener2, Tag, NotifierCallback {

    public GameStatusListener() {

    }

    public GameStatusListener(int i) {

    }

    /**
     * Searches the class and then each superclass for a declared method with exactly these
     * parameter types. Returns null when none is found. Non-public methods are included.
     */
    public static Method findMethod(Class<?> cls, String str, Class<?>[] clsArr) {
        try {
            return cls.getDeclaredMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findMethod(superclass, str, clsArr);
        }
    }

    /**
     * Same walk for fields. The first match wins, so a subclass field hides a superclass field
     * with the same name.
     */
    public static Field findField(Class<?> cls, String str) {
        try {
            return cls.getDeclaredField(str);
        } catch (NoSuchFieldException e) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findField(superclass, str);
        }
    }

    /**
     * Returns the first declared field whose type is exactly cls2, so subtypes do not match. It
     * climbs to the superclass only when a class declares no fields at all. A class that has
     * fields but no match returns null without searching its parents.
     */
    public static Field findFieldByType(Class<?> cls, Class<?> cls2) {
        Field[] declaredFields = cls.getDeclaredFields();
        if (declaredFields.length <= 0) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return findFieldByType(superclass, cls2);
        }
        for (Field field : declaredFields) {
            if (field.getType() == cls2) {
                return field;
            }
        }
        return null;
    }

    /**
     * cls is the wanted field type and obj the instance. A null obj fails inside the try, so it is
     * logged and yields null.
     */
    public static Object getFieldValueByType(Class<?> cls, Object obj) {
        try {
            Class<?> cls2 =
                    obj.getClass();
            Field field = findFieldByType(cls2, cls);
            if (field == null) {
                return null;
            }
            // The matched field may be private.
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable th) {
            Log.w(StringTable.decodeString("fsswxiv"),
                    StringTable.decodeString("kix jmiph {mxl x}ti ") + cls + StringTable.decodeString(" sj ") + obj
                            + StringTable.decodeString(" ivvsv"), th);
            return null;
        }
    }


    /**
     * Drops every frame whose class name equals Frame's exactly from the throwable's stack trace.
     */
    public static void filterStackTrace(Throwable th) {
        String name = Frame.class.getName();
        StackTraceElement[] stackTrace = th.getStackTrace();
        ArrayList<StackTraceElement> arrayList = new ArrayList<>(Arrays.asList(stackTrace));
        Iterator<StackTraceElement> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (name.equals(iterator.next().getClassName())) {
                iterator.remove();
            }
        }
        // The sizes differ only when frames were removed, so an unchanged trace is not rewritten.
        if (stackTrace.length != arrayList.size()) {
            th.setStackTrace(arrayList.toArray(new StackTraceElement[0]));
        }
    }

    @Override
    public void sendEvent(String event, Map<String, ? extends Object> data) {
        // Entries that are missing or of another type read as null. Numeric entries count only
        // when boxed as Long.
        Object stringEntry = data.get(StringTable.decodeString("keqiMh"));
        String str = stringEntry instanceof String ? (String) stringEntry : null;
        if (str == null) {
            str = StringTable.decodeString("");
        }
        Object longEntry = data.get(StringTable.decodeString("xmqiwxeqt"));
        Long l = longEntry instanceof Long ? (Long) longEntry : null;

        // A missing or non-Long value gives 0.
        long number = l != null ? l.longValue() : 0;

        Object mapEntry = data.get(StringTable.decodeString("hexe"));
        Map<String, ?> map = mapEntry instanceof Map ? (Map<String, ?>) mapEntry : null;


        // Each known event builds its model, logs it and returns. Other events fall through to the
        // generic log below.
        if (event.equals(StringTable.decodeString("wxexywctpe}ivcmr"))) {
            Object playerEntry = data.get(StringTable.decodeString("ymh"));
            String player = playerEntry instanceof String ? (String) playerEntry : null;
            if (player == null) {
                player = StringTable.decodeString("");
            }
            Object firstEntry = data.get(StringTable.decodeString("wiexMrhi|"));
            Long firstLong = firstEntry instanceof Long ? (Long) firstEntry : null;
            // Casting long to int keeps the low 32 bits, so values outside the int range wrap.
            Integer firstInteger = firstLong != null ? Integer.valueOf((int) firstLong.longValue()) : null;
            Object secondEntry = data.get(StringTable.decodeString("xieqMh"));
            Long secondLong = secondEntry instanceof Long ? (Long) secondEntry : null;
            Integer secondInteger = secondLong != null ? Integer.valueOf((int) secondLong.longValue()) : null;

            PlayerJoinStateModel playerJoinStateModel = new PlayerJoinStateModel(player, str, firstInteger, secondInteger, number, map);

            // 处理 成员加入
            Logger.info(StringTable.decodeString("SrTpe}ivWxexywGlerki"),
                    StringTable.decodeString("srWxexywTpe}ivNsmr vyr teveqw>") + playerJoinStateModel);

            return;
        } else if (event.equals(StringTable.decodeString("wxexywctpe}ivcpiezi"))) {
            Object playerEntry = data.get(StringTable.decodeString("ymh"));
            String player = playerEntry instanceof String ? (String) playerEntry : null;

            // A null player becomes the decoded default here, inside the constructor call.
            PlayerLeaveStateModel playerLeaveStateModel = new PlayerLeaveStateModel(player == null ? StringTable.decodeString("") : player, str, number, map);

            // 处理 成员离开
            Logger.info(StringTable.decodeString("SrTpe}ivWxexywGlerki"),
                    StringTable.decodeString("srWxexywTpe}ivPiezi vyr teveqw>") + playerLeaveStateModel);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywctpe}ivcgetxemr"))) {
            Object playerEntry = data.get(StringTable.decodeString("gyvGetxemrYMH"));
            String player = playerEntry instanceof String ? (String) playerEntry : null;

            PlayerCaptainStateModel playerCaptainStateModel = new PlayerCaptainStateModel(player == null ? StringTable.decodeString("") : player, str, number, map);
            Logger.INSTANCE.debug(StringTable.decodeString("SrTpe}ivWxexywGlerki"),
                    StringTable.decodeString("srWxexywTpe}ivGetxemr vyr teveqw>") + playerCaptainStateModel);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywctpe}ivcvieh}"))) {
            Object playerEntry = data.get(StringTable.decodeString("ymh"));
            String player = playerEntry instanceof String ? (String) playerEntry : null;
            if (player == null) {
                player = StringTable.decodeString("");
            }
            Object flagEntry = data.get(StringTable.decodeString("mwVieh}"));
            Long flag = flagEntry instanceof Long ? (Long) flagEntry : null;
            // The flag is true only for exactly 1. A missing or non-Long entry reads as 0, which
            // gives false.
            int flagValue = flag != null ? (int) flag.longValue() : 0;

            PlayerReadyStateModel playerReadyStateModel = new PlayerReadyStateModel(player, str, flagValue == 1, number, map);
            Logger.INSTANCE.debug(StringTable.decodeString("SrTpe}ivWxexywGlerki"),
                    StringTable.decodeString("srWxexywTpe}ivVieh} vyr teveqw>") + playerReadyStateModel);
            return;
        }

        // Reached only for event names that none of the branches above matched.
        String tag = StringTable.decodeString("SrTpe}ivWxexywGlerki");
        Logger.info(tag, StringTable.decodeString("srWxexywTpe}ivSxliv vyr wxexyw>") + event
                + StringTable.decodeString("0 keqiMh>") + str
                + StringTable.decodeString("0 xmqiwxeqt>") + number
                + StringTable.decodeString("0 i|xHexe>") + map);
    }

    /**
     * Lifecycle callbacks do nothing by default, so subclasses override only the ones they need.
     */
    public void onError(String str) {
    }

    public void onFinish() {
    }

    public void onPause() {
    }

    public void onMessage(String str) {
    }

    public void onReset() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** Called when a flow hands this listener on (TransactionFlow.init); nothing to free here. */
    public void release() {
    }

    @Override // app.game.callback.GameSoundListener
    public void onSoundEvent(String event, Map<String, ? extends Object> data) {
        // The map is serialized to JSON and parsed back to get a typed GameStatusParams.
        String json = JsonUtil.toJson(data);
        GameStatusParams gameStatusParams = JsonUtil.gson.fromJson(json, GameStatusParams.class);
        if (event.equals(StringTable.decodeString("wxexywckeqiceyhms"))) {
            Map<String, Object> paramsData = gameStatusParams.getData();
            // A value of another type here throws ClassCastException.
            String text = paramsData != null ? (String) paramsData.get(StringTable.decodeString("x}ti")) : null;
            ((Double) gameStatusParams.getData().get(StringTable.decodeString("zspyqi"))).doubleValue();
            Logger.INSTANCE.debug(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywEyhms vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqicivvsv"))) {
            Logger.error(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywIvvsv vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqicmrmx"))) {
            Logger.info(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywMrmx vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqic{emx"))) {
            Logger.INSTANCE.debug(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexyw[emx vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqicvieh}"))) {
            Logger.info(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywVieh} vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqicwixxpi"))) {
            Logger.INSTANCE.debug(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywWixxpi vyr teveqw>") + gameStatusParams);
            return;

        } else if (event.equals(StringTable.decodeString("wxexywckeqicwxevx"))) {
            Logger.info(StringTable.decodeString("WsgmepKeqiLiptiv"),
                    StringTable.decodeString("srKeqiWxexywWxevx vyr teveqw>") + gameStatusParams);
            return;
        }

        // Reached only for event names not matched above.
        Logger.INSTANCE.debug(StringTable.decodeString("WsgmepKeqiLiptiv"),
                StringTable.decodeString("srKeqiWxexywSxliv vyr wxexyw>") + event
                        + StringTable.decodeString(" teveqw>") + gameStatusParams);
    }

    /**
     * A null obj returns null without logging. Lookup or access failures are logged and also
     * return null.
     */
    public static Object getFieldValue(Object obj, String str) {
        if (obj == null) {
            return null;
        }
        try {
            Class<?> cls =
                    obj.getClass();
            Field field = findField(cls, str);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable th) {
            Log.w(StringTable.decodeString("fsswxiv"),
                    StringTable.decodeString("kix jmiph ") + str + StringTable.decodeString(" sj ") + obj
                            + StringTable.decodeString(" ivvsv"), th);
            return null;
        }
    }

    /**
     * A static field ignores the object passed to get. A non-static field fails that call, is
     * logged, and returns null.
     */
    public static Object getStaticFieldValue(Class<?> cls, String str) {
        try {
            Field field = findField(cls, str);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            Object obj = field.get(cls);
            return obj;
        } catch (Throwable th) {
            Log.w(StringTable.decodeString("fsswxiv"),
                    StringTable.decodeString("kix jmiph ") + str + StringTable.decodeString(" sj ") + cls
                            + StringTable.decodeString(" ivvsv"), th);
            return null;
        }
    }

    @Override
    public int next(int i) {
        return nextOf(i);
    }

    // Returns the previous index only when that index has a previous one itself.
    @Override
    public int previousIfChained(int i) {
        int previous = previousOf(i);
        if (previous == -1) {
            return -1;
        }
        // For a chain 0, 1, 2, previousIfChained(2) is 1, but previousIfChained(1) is -1 because 0
        // has no previous index.
        return previousOf(previous) == -1 ? -1 : previous;
    }

    @Override
    public int previous(int i) {
        return previousOf(i);
    }

    // Returns the next index only when that index has a next one itself.
    @Override
    public int nextIfChained(int i) {
        int next = nextOf(i);
        if (next == -1) {
            return -1;
        }
        // For a chain 0, 1, 2, nextIfChained(0) is 1, but nextIfChained(1) is -1 because 2 has no
        // next index.
        return nextOf(next) == -1 ? -1 : next;
    }

    // The listeners built on this base (sound, pay, list callbacks) take none of these roles:
    // they handle no input, resolve nothing, have no neighbours and hold nothing to clear.
    public boolean handles(Input input) {
        return false;
    }

    public Object resolve(Lookup lookup) {
        return null;
    }

    /**
     * Must return -1 when there is no neighbour, since the chained lookups test for -1.
     */
    public int nextOf(int i) {
        return -1;
    }

    public int previousOf(int i) {
        return -1;
    }

    public void clear() {
    }

    /**
     * Whether this node provides the modifier local (ModifierLocalUtils asks the nearest consumer
     * first); a node that holds no locals provides none.
     */
    public boolean handleEvent(ModifierLocal<?> modifierLocal) {
        return false;
    }

    /**
     * The value this node provides for the key. Only asked after handleEvent accepted the key, so a
     * node that holds no locals is never asked.
     */
    public Object createPayload(ModifierLocalKey modifierLocalKey) {
        throw new IllegalStateException();
    }
}

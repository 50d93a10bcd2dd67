/*
 * Static helpers used across the UI and animation code. Log calls prefix their tag through logTag.
 * The time formatters build on twoDigits, with separators produced by a character offset that
 * wraps within printable ASCII. The reflection helpers log each failure and return null. Rectangle
 * helpers convert between corner arrays, bounding boxes and integer rects. The shadow, spring and
 * edit-field helpers turn bit flags or a text state into a Compose modifier, an animation value or
 * field styling.
 */
package app.game;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.graphics.Shadows;

import androidx.core.content.ContextCompat;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import app.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import app.strings.StringTable;
import app.tagging.Tag;
import app.text.AbstractMonthRenderer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntRect;
import app.utils.StateHolder;

import com.syradex.lite.vibe.app.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import unnamed.CoreUtils;

public class MotionUtilsKt implements Tag {
    /**
     * Each call returns a new canvas that draws into the bitmap of params.
     */
    public static final AndroidCanvas createDrawScope(ImageBitmap params) {
        AndroidCanvas drawScope = new AndroidCanvas();
        drawScope.setInternalCanvas(new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(params)));
        return drawScope;
    }

    /**
     * Each long packs a width in its high 32 bits and a height in its low 32 bits as float bits.
     * The result is the smaller of the two target-to-source ratios, the uniform scale that fits
     * from inside to. For example, 100x50 into 200x200 gives min(2, 4) = 2, and a zero source side
     * divides to infinity or NaN.
     */
    public static final float ratioOfSizes(long from, long to) {
        return Math.min(Float.intBitsToFloat((int) (to >> 32)) / Float.intBitsToFloat((int) (from >> 32)), Float.intBitsToFloat((int) (4294967295L & to)) / Float.intBitsToFloat((int) (4294967295L & from)));
    }

    public static void logDebug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(logTag(tag), String.valueOf(message));
    }

    /**
     * Copies start time, duration, finished flag and the vector's float into a new value whose
     * value field is scaleFactor. A vector that is not a SingleFloatVector throws
     * ClassCastException.
     */
    public static AnimationValue withScale(AnimationValue animationValue, float scaleFactor) {
        float value = ((SingleFloatVector) animationValue.vector).value;
        long startTimeNanos = animationValue.startNanos;
        long durationNanos = animationValue.durationNanos;
        boolean finished = animationValue.finished;
        return new AnimationValue<>(animationValue.converter, Float.valueOf(scaleFactor), new SingleFloatVector(value), startTimeNanos, durationNanos, finished);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static void logError(String tag, String message) {
        Log.e(logTag(tag), String.valueOf(message));
    }

    public static StateHolder createEmptyState() {
        StateHolder state = new StateHolder(null);
        return state;
    }

    public static String formatDuration(int totalSeconds) {
        // Below one hour the result is minutes, separator, seconds; otherwise it is hours, minutes
        // and seconds. For example, 3725 seconds gives hours 1, remaining minutes 2 and seconds
        // 3725 - 3600 - 120 = 5.
        String str;
        int minutes = totalSeconds / 60;
        if (minutes < 60) {
            int seconds = totalSeconds % 60;
            StringBuilder builder = new StringBuilder().append(twoDigits(minutes));
            char[] chars = new char[1];
            int code = ">".charAt(0);
            if (code <= 127 && code >= 33) {
                // Subtracting 37, taking a non-negative remainder mod 94 and adding 33 keeps the
                // shifted code inside the printable range 33 to 126.
                code -= 37;
                int remainder = code % 94;
                code = (remainder < 0 ? remainder + 94 : remainder) + 33;
            }
            chars[0] = (char) code;
            str = builder.append(new String(chars)).append(twoDigits(seconds)).toString();
        } else {
            int hours = minutes / 60;
            int restMinutes = minutes % 60;
            str = twoDigits(hours) + StringTable.decode(">") + twoDigits(restMinutes) + StringTable.decode(">")
                    + twoDigits(totalSeconds - (hours * 3600) - (restMinutes * 60));
        }
        return str;
    }

    /**
     * getMethod finds public methods, inherited ones included, on the runtime class. Each
     * reflection failure is logged and yields null, so null also comes back for a void method or
     * one that returns null.
     */
    public static Object invokeMethod(Object caller, String methodName, Class[] paramTypes, Object[] params) {
        Class<?> cls = caller.getClass();
        try {
            return cls.getMethod(methodName, paramTypes).invoke(caller, params);
        } catch (NoSuchMethodException e) {
            Log.e(StringTable.decode("ivvsv"), StringTable.decode("ger rsx jmrh ") + methodName + StringTable.decode(" mr ") + cls.getName());
            return null;
        } catch (IllegalAccessException e) {
            Log.e(StringTable.decode("ivvsv"), methodName.concat(StringTable.decode(" mw rsx eggiwwmfpi")));
            return null;
        } catch (IllegalArgumentException e) {
            Log.e(StringTable.decode("ivvsv"), StringTable.decode("evkyqirxw evi ivvsv {lir mrzsomrk ").concat(methodName));
            return null;
        } catch (InvocationTargetException e) {
            Log.e(StringTable.decode("ivvsv"),
                    StringTable.decode("er i|gitxmsr {ew xlvs{r f} xli mrzsoih qixlsh {lir mrzsomrk ").concat(methodName));
            return null;
        }
    }

    /**
     * getDeclaredField sees only fields declared on AudioManager itself. get(null) works only for
     * static fields; an instance field throws NullPointerException, which the final catch logs as
     * null.
     */
    public static Object getStaticField(String fieldName) {
        try {
            return AudioManager.class.getDeclaredField(fieldName).get(null);
        } catch (NoSuchFieldException e) {
            Log.e(StringTable.decode("ivvsv"), StringTable.decode("ger rsx jmrh ") + fieldName + StringTable.decode(" mr ") + AudioManager.class.getName());
            return null;
        } catch (IllegalAccessException e2) {
            Log.e(StringTable.decode("ivvsv"), fieldName.concat(StringTable.decode(" mw rsx eggiwwefpi")));
            return null;
        } catch (IllegalArgumentException e3) {
            Log.e(StringTable.decode("ivvsv"), StringTable.decode("evkyqirxw ivvsv {lir kix ").concat(fieldName));
            return null;
        } catch (Exception e4) {
            Log.e(StringTable.decode("ivvsv"), StringTable.decode("ger rsx kix gsrwxerx").concat(fieldName));
            return null;
        }
    }

    /**
     * The search starts from getApplicationContext, not from context, and unwraps base contexts
     * until an Application appears. A null or non-wrapper context along the way throws
     * IllegalStateException.
     */
    public static final Object findApplicationOf(Context context, Class clazz) {
        Application application;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context context2 = applicationContext;
            while (true) {
                if (!(context2 instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
                context2 = ((ContextWrapper) context2).getBaseContext();
                if (context2 instanceof Application) {
                    application = (Application) context2;
                    break;
                }
            }
        }
        return CoreUtils.castTo(clazz, application);
    }

    /**
     * Always yields three two-digit fields. Zero or negative input returns a fixed eight-character
     * string shifted from a template, and more than 99 hours returns a different fixed string. For
     * example, 360000 seconds is 6000 minutes and 100 hours, which hits that cap.
     */
    public static String formatTimeCode(int totalSeconds) {
        int index = 0;
        if (totalSeconds <= 0) {
            char[] chars = new char[8];
            for (; index < 8; index++) {
                int code = "44>44>44".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int remainder = code % 94;
                    if (remainder < 0) {
                        remainder += 94;
                    }
                    code = remainder + 33;
                }
                chars[index] = (char) code;
            }
            return new String(chars);
        }
        int minutes = totalSeconds / 60;
        String str;
        if (minutes < 60) {
            int seconds = totalSeconds % 60;
            // Under an hour the hour field comes from a StringTable entry, not from twoDigits.
            str = StringTable.decode("44>") + twoDigits(minutes) + StringTable.decode(">") + twoDigits(seconds);
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                char[] chars = new char[8];
                for (; index < 8; index++) {
                    int code = "==>9=>9=".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int remainder = code % 94;
                        if (remainder < 0) {
                            remainder += 94;
                        }
                        code = remainder + 33;
                    }
                    chars[index] = (char) code;
                }
                return new String(chars);
            }
            int restMinutes = minutes % 60;
            str = twoDigits(hours) + StringTable.decode(">") + twoDigits(restMinutes) + StringTable.decode(">")
                    + twoDigits(totalSeconds - (hours * 3600) - (restMinutes * 60));
        }
        return str;
    }

    public static float[] rectToArray(RectF bounds) {
        // Corners are stored as x,y pairs clockwise from top-left: left-top, right-top,
        // right-bottom, left-bottom.
        float[] points = new float[8];
        float f = bounds.left;
        points[4] = bounds.right;
        points[0] = f;
        points[3] = bounds.top;
        points[5] = bounds.bottom;
        points[2] = bounds.right;
        points[6] = bounds.left;
        points[1] = bounds.top;
        points[7] = bounds.bottom;
        return points;
    }

    public static RectF arrayToRect(float[] pathPoints) {
        // Starts inverted at the infinities so the first point sets every edge.
        RectF rectVert = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Steps over x,y pairs, so a trailing odd element is ignored.
        for (int i = 1; i < pathPoints.length; i += 2) {
            // Rounds to one decimal, for example 1.26 to 13/10 = 1.3, so tiny float noise does not
            // widen the box.
            float x = ((float) Math.round(pathPoints[i - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(pathPoints[i] * 10.0f)) / 10.0f;
            float left = rectVert.left;
            rectVert.left = x < left ? x : left;
            float top = rectVert.top;
            rectVert.top = y < top ? y : top;
            float right = rectVert.right;
            rectVert.right = x > right ? x : right;
            float bottom = rectVert.bottom;
            if (y > bottom) {
                bottom = y;
            }
            rectVert.bottom = bottom;
        }
        // With no complete pair the edges stay inverted, and sort swaps them to minus and plus
        // infinity.
        rectVert.sort();
        return rectVert;
    }

    public static Modifier shadowModifier(Modifier modifier, float elevation, Shape shape, int mask) {
        // Mask bits mark parameters left at their defaults. Bit 2 uses a rectangle shape, bit 4
        // clips only for positive elevation, and bits 8 and 0x10 set the colors to
        // Color.Unspecified instead of 0.
        Shape outline = (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape;
        boolean clip;
        if ((mask & 4) != 0) {
            clip = Float.compare(elevation, 0) > 0;
        } else {
            clip = false;
        }
        long ambientColor = (mask & 8) != 0 ? Color.Unspecified : 0L;
        long spotColor = (mask & 0x10) != 0 ? Color.Unspecified : 0L;
        // Clip can only be true when elevation ranks above 0, so the shadow is added only then,
        // and elevation 0 returns the modifier unchanged.
        return Float.compare(elevation, 0) > 0 || clip
                ? modifier.then(Shadows.element(elevation, outline, clip, ambientColor, spotColor))
                : modifier;
    }

    public static void logInfo(String tag, String message) {
        Log.i(logTag(tag), String.valueOf(message));
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Date date1 = new Date(timestamp1);
        Date date2 = new Date(timestamp2);
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR, compared in the default time zone.
        return cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
    }

    public static final IntRect toIntRect(RectF rect) {
        // Math.round rounds halves up, so 1.5 becomes 2 and -1.5 becomes -1.
        return new IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    public static String twoDigits(int number) {
        int index = 0;
        String str;
        // Only 0 to 9 get a one-character prefix shifted from a template. Negative numbers and
        // numbers of 10 or more pass an empty array to appendDigits, so the loop below never runs.
        if (number >= 0 && number < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[1];
            for (; index < 1; index++) {
                int code = "4".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            str = builder.append(new String(chars)).append(Integer.toString(number)).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[0];
            for (; index < 0; index++) {
                int code = "".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            str = AbstractMonthRenderer.appendDigits(chars, builder, number);
        }
        return str;
    }

    public static void updateEditState(EditText field, String error, TextView hintTextView, int hintResId, int errorResId, boolean allowEmpty) {
        // TextUtils.isEmpty treats null and the empty string alike. Either that or allowEmpty
        // applies the normal hint styling, and only the resource text errorResId is shown, never
        // error itself.
        if (TextUtils.isEmpty(error)) {
            setErrorState(field, hintTextView, hintResId);
        } else if (!allowEmpty) {
            field.setBackgroundResource(R.drawable.hd_);
            hintTextView.setTextColor(ContextCompat.getColor(field.getContext(), R.color.gmk));
            hintTextView.setText(errorResId);
        } else {
            setErrorState(field, hintTextView, hintResId);
        }
    }

    public static final String objectTag(Object obj) {
        // Anonymous classes have an empty simple name, so the full name is used instead.
        String className = obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName();
        Object[] objectArr = new Object[1];
        int identityHashCode = System.identityHashCode(obj);
        objectArr[0] = Integer.valueOf(identityHashCode);
        // The identity hash is printed in hex padded to seven digits, for example 0x1a2b as
        // 0001a2b.
        return className + "@" + String.format("%07x", Arrays.copyOf(objectArr, 1));
    }

    public static void setErrorState(EditText field, TextView hintTextView, int hintResId) {
        // This is the styling that both non-error paths of updateEditState apply.
        field.setBackgroundResource(R.drawable.hda);
        hintTextView.setText(hintResId);
        hintTextView.setTextColor(ContextCompat.getColor(field.getContext(), R.color.cpf));
    }

    public static void logWarning(String tag, String message) {
        Log.w(logTag(tag), String.valueOf(message));
    }

    public static AnimationValue createSpring$default(float velocity, int mask) {
        // Bit 2 forces velocity 0, and bits 4 and 8 set the two time fields to Long.MIN_VALUE
        // instead of 0. For example, mask 6 gives velocity 0, start Long.MIN_VALUE and the other
        // field 0.
        float initialVelocity = (mask & 2) != 0 ? 0.0f : velocity;
        long startNanos = (mask & 4) != 0 ? Long.MIN_VALUE : 0L;
        long finishedNanos = (mask & 8) != 0 ? Long.MIN_VALUE : 0L;
        AnimationValue animationValue = new AnimationValue<>(FloatConverter.value, Float.valueOf(0.0f), new SingleFloatVector(initialVelocity), startNanos, finishedNanos, false);
        return animationValue;
    }

    public static String logTag(String tag) {
        // Every log helper prefixes its tag with three characters shifted from a template, joined
        // by appendString.
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[3];
        for (int i = 0; i < chars.length; i++) {
            int code = "_Qa".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        return AbstractMonthRenderer.appendString(chars, builder, tag);
    }
}

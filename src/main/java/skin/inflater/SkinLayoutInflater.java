/*
 * Supplies views to a LayoutInflater as its Factory2 and restyles them as they are created.
 * onCreateView tries its creation paths in order: a wrapper factory when delegate is set, then a
 * switch over the tag's hash that builds fixed AppCompat or wrapper classes, then reflective
 * loading of the name joined behind each entry of prefixes, then reflective loading of the bare
 * name, with constructors cached in constructorCache. Each resulting TextView gets a typeface
 * taken from layout attributes, its text appearance or the SkinManager default. Any attribute
 * listed in attrRegistry whose value starts with one of two prefixes becomes a LabelEntry in a
 * ViewBinder. Bindings are applied at once unless ResourceHolder.deferBindings is set, and update
 * applies every binder in attrRegistry again when an observed Observable notifies.
 */
package skin.inflater;

import attr.AttrRegistry;

import strings.StringDecoder;

import chars.CharLoopHelper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.N1_2;

import builder.StringConcat;

import com.syradex.lib.images.WrapperViewFactory;
import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lib.strings.obfuscator.skin.manager.SkinManager;

import app.font.FontAttrs;
import app.font.TypefaceCache;

import view.bind.LabelEntry;
import view.bind.ViewBinder;

import holder.ResourceHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import textutil.StringUtils;

/**
 * Implementing Observer lets an instance be registered with an Observable; a notification
 * reapplies bindings only and recreates no view.
 */
public final class SkinLayoutInflater implements LayoutInflater.Factory2, Observer {
    /**
     * Parameter types of the constructor that createView looks up; a View subclass without a
     * public (Context, AttributeSet) constructor cannot be built by reflection here.
     */
    public final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
    /**
     * Maps each full class name that was loaded to its constructor; only successful lookups are
     * stored, so a name that failed is looked up again on every later request.
     */
    public final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap();
    /**
     * Prefixes tried in array order for an unqualified tag name in onCreateView; each decoded
     * value is joined directly in front of the tag name, with no separator added.
     */
    public final String[] prefixes = new String[]{StringDecoder.decodeString("erhvsmh2{mhkix2"), StringDecoder.decodeString("erhvsmh2zmi{2"), StringDecoder.decodeString("erhvsmh2{ifomx2"), StringDecoder.decodeString("erhvsmh2ett2"), StringDecoder.decodeString("erhvsmh|2ettgsqtex2{mhkix2")};
    /**
     * Holds the attribute names that trigger binding collection and the binders that update
     * reapplies.
     */
    public final AttrRegistry attrRegistry = new AttrRegistry(1);
    /**
     * Only tested for null at the start of onCreateView; nothing in this class assigns it.
     */
    public InflaterHost delegate;

    public SkinLayoutInflater() {
        StringDecoder.decodeString("WomrPe}syxMrjpexivJegxsv}");
    }

    /**
     * Has no members; only whether delegate holds one matters to this class.
     */
    public interface InflaterHost {
    }

    /**
     * Tries the creation paths in a fixed order and stops at the first non-null view; returning
     * null when all of them fail leaves creation to the LayoutInflater's own handling.
     */
    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // res stays null until one creation path succeeds, and each later path runs only while it
        // is still null.
        View res = null;
        // Stays null unless at least one registered attribute yields a LabelEntry.
        ViewBinder viewBinder = null;
        InflaterHost inflaterHost = this.delegate;
        if (inflaterHost != null) {
            res = ((WrapperViewFactory.InflaterFactory) null).createWrapperView(context, attrs, name);
        }
        if (res == null) {
            // each case decodes the expected tag name before comparing
            switch (name.hashCode()) {
                // Every case has the same shape. A matching hash alone does not pick the class,
                // because distinct strings can share a hashCode, so the decoded array and name
                // both go to N1_2.fg and the view is built only when that returns true. Otherwise
                // res stays null and the reflective paths below run.
                case -1946472170: {
                    char[] chars = new char[9];
                    for (int i = 0; i < 9; i++) {
                        int code = "VexmrkFev".charAt(i);
                        // Codes from 33 to 127 are moved down by 37 and wrapped back into 33..126;
                        // other codes are copied unchanged. Java's % keeps the sign, so a negative
                        // remainder gets 94 added: a code of 34 gives -3, then 91, then 124, while
                        // 40 gives 3, then 36.
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatRatingBar(context, attrs);
                    }
                    break;
                }
                case -1455429095: {
                    char[] chars = new char[15];
                    for (int i = 0; i < 15; i++) {
                        int code = "GligoihXi|xZmi{".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatCheckedTextView(context, attrs);
                    }
                    break;
                }
                case -1346021293: {
                    char[] chars = new char[25];
                    for (int i = 0; i < 25; i++) {
                        int code = "QypxmEyxsGsqtpixiXi|xZmi{".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatMultiAutoCompleteTextView(context, attrs);
                    }
                    break;
                }
                case -938935918: {
                    char[] chars = new char[8];
                    for (int i = 0; i < 8; i++) {
                        int code = "Xi|xZmi{".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new TextViewWrapper(context, attrs);
                    }
                    break;
                }
                case -937446323: {
                    char[] chars = new char[11];
                    for (int i = 0; i < 11; i++) {
                        int code = "MqekiFyxxsr".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatImageButton(context, attrs);
                    }
                    break;
                }
                case -658531749: {
                    char[] chars = new char[7];
                    for (int i = 0; i < 7; i++) {
                        int code = "WiioFev".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatSeekBar(context, attrs);
                    }
                    break;
                }
                case -339785223: {
                    char[] chars = new char[7];
                    for (int i = 0; i < 7; i++) {
                        int code = "Wtmrriv".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatSpinner(context, attrs);
                    }
                    break;
                }
                case 776382189: {
                    char[] chars = new char[11];
                    for (int i = 0; i < 11; i++) {
                        int code = "VehmsFyxxsr".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new RadioButtonWrapper(context, attrs);
                    }
                    break;
                }
                case 799298502: {
                    char[] chars = new char[12];
                    for (int i = 0; i < 12; i++) {
                        int code = "XskkpiFyxxsr".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatToggleButton(context, attrs);
                    }
                    break;
                }
                case 1125864064: {
                    char[] chars = new char[9];
                    for (int i = 0; i < 9; i++) {
                        int code = "MqekiZmi{".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new ImageViewWrapper(context, attrs);
                    }
                    break;
                }
                case 1413872058: {
                    char[] chars = new char[20];
                    for (int i = 0; i < 20; i++) {
                        int code = "EyxsGsqtpixiXi|xZmi{".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatAutoCompleteTextView(context, attrs);
                    }
                    break;
                }
                case 1601505219: {
                    char[] chars = new char[8];
                    for (int i = 0; i < 8; i++) {
                        int code = "GligoFs|".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new CheckBoxWrapper(context, attrs);
                    }
                    break;
                }
                case 1666676343: {
                    char[] chars = new char[8];
                    for (int i = 0; i < 8; i++) {
                        int code = "IhmxXi|x".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new EditTextWrapper(context, attrs);
                    }
                    break;
                }
                case 2001146706: {
                    char[] chars = new char[6];
                    for (int i = 0; i < 6; i++) {
                        int code = "Fyxxsr".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    if (N1_2.fg(chars, name)) {
                        res = new AppCompatButton(context, attrs);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        if (res == null) {
            // Only a name for which the dot search returns -1 gets the prefixes; the loop stops at
            // the first joined name that createView can build.
            if (-1 == StringUtils.indexOf(name, '.', 0, false, 6)) {
                String[] strArr = this.prefixes;
                int length = strArr.length;
                for (int i = 0; i < length; i++) {
                    // createView swallows loading and construction errors and returns null, which
                    // is what lets the loop move on to the next prefix.
                    res = createView(context, attrs, StringConcat.join(new StringBuilder(), strArr[i], name));
                    if (res != null) {
                        break;
                    }
                }
            }
        }
        // This is the last resort, also reached when every prefix failed. The name is loaded
        // exactly as written, which covers fully qualified custom view tags.
        if (res == null) {
            res = createView(context, attrs, name);
        }
        if (res != null) {
            // Font handling applies only to TextView and its subclasses. The first non-empty
            // source wins: the raw layout attribute, then the styled attribute, then the text
            // appearance, then the SkinManager default.
            if (res instanceof TextView) {
                TextView textView = (TextView) res;
                Typeface curTypeface = textView.getTypeface();
                // A typeface already held as a value in TypefaceCache is left alone, so a view
                // that carries a cached face is not reloaded; a null typeface always goes through
                // the lookup.
                if (curTypeface == null || !TypefaceCache.cache.containsValue(curTypeface)) {
                    Context context2 = textView.getContext();
                    // A one-element array, so the same value serves as the attribute id whose
                    // entry name is looked up and as the attribute set passed to
                    // obtainStyledAttributes.
                    int[] fontAttrId = {SkinManager.INSTANCE.getFontAttrId()};
                    String fontFromTextAppearance = null;
                    fromAttributeValue:
                    {
                        String fontAttrName;
                        try {
                            // The raw layout attribute is found by the resource entry name of the
                            // font attribute. If that id has no entry name, the labelled block is
                            // left and the font stays null for the next source.
                            fontAttrName = context2.getResources().getResourceEntryName(fontAttrId[0]);
                        } catch (Resources.NotFoundException e) {
                            break fromAttributeValue;
                        }
                        // The namespace is null, and -1 comes back when the value is not a
                        // resource reference. A positive id is read as a string resource;
                        // otherwise the literal attribute text is used.
                        int attrValueRef = attrs.getAttributeResourceValue(null, fontAttrName, -1);
                        if (attrValueRef > 0) {
                            fontFromTextAppearance = context2.getString(attrValueRef);
                        } else {
                            fontFromTextAppearance = attrs.getAttributeValue(null, fontAttrName);
                        }
                        if (fontFromTextAppearance != null) {
                            char[] prefixChars = new char[1];
                            // Builds a one-character prefix with the same shift as the switch
                            // cases. A value made of that prefix followed only by digits is taken
                            // as a theme attribute id.
                            int code = "C".charAt(0);
                            if (code <= 127 && code >= 33) {
                                code -= 37;
                                int shifted = code % 94;
                                code = (shifted < 0 ? shifted + 94 : shifted) + 33;
                            }
                            prefixChars[0] = (char) code;
                            // The length check keeps a lone prefix character from producing an
                            // empty id string, which isDigitsOnly would accept.
                            if (CharLoopHelper.startsWith(prefixChars, fontFromTextAppearance) && fontFromTextAppearance.length() > 1) {
                                String resString = fontFromTextAppearance.substring(1);
                                if (TextUtils.isDigitsOnly(resString)) {
                                    int resId = Integer.parseInt(resString);
                                    TypedValue resValue = new TypedValue();
                                    // With resolveRefs true, references are followed through the
                                    // theme. Only a result of type 3, TypedValue.TYPE_STRING,
                                    // replaces the font value; otherwise the prefixed text itself
                                    // stays as the font path.
                                    context2.getTheme().resolveAttribute(resId, resValue, true);
                                    if (resValue.type == 3) {
                                        CharSequence string = resValue.string;
                                        if (string != null) {
                                            fontFromTextAppearance = string.toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Second source: the font attribute read through obtainStyledAttributes on the
                    // same attrs, which also takes style and theme defaults into account. An empty
                    // result is turned into null.
                    if (TextUtils.isEmpty(fontFromTextAppearance)) {
                        String fromAttrs = null;
                        TypedArray typedArray = context2.obtainStyledAttributes(attrs, fontAttrId);
                        if (typedArray != null) {
                            try {
                                fromAttrs = typedArray.getString(0);
                            } catch (Exception e2) {
                                // unreadable value counts as no font
                            } finally {
                                // Recycled in finally, so the array is released even when
                                // getString throws.
                                typedArray.recycle();
                            }
                        }
                        fontFromTextAppearance = TextUtils.isEmpty(fromAttrs) ? null : fromAttrs;
                    }
                    // Third source: the textAppearance resource id from the layout, then the font
                    // attribute read from that style.
                    if (TextUtils.isEmpty(fontFromTextAppearance)) {
                        fromTextAppearance:
                        {
                            int ap = -1;
                            TypedArray a2 = context2.obtainStyledAttributes(attrs, FontAttrs.TEXT_APPEARANCE_ATTRS);
                            if (a2 != null) {
                                try {
                                    ap = a2.getResourceId(0, -1);
                                } catch (Exception e3) {
                                    // A failing read of the id leaves the block, and the finally
                                    // clause still recycles a2 first.
                                    break fromTextAppearance;
                                } finally {
                                    a2.recycle();
                                }
                            }
                            TypedArray appearance = context2.obtainStyledAttributes(ap, fontAttrId);
                            if (appearance != null) {
                                try {
                                    // A style without the font attribute gives null here, which
                                    // falls through to the default below.
                                    fontFromTextAppearance = appearance.getString(0);
                                } catch (Exception e4) {
                                    // unreadable value counts as no font
                                } finally {
                                    appearance.recycle();
                                }
                            }
                        }
                    }
                    // Only null triggers the default. An empty string read from the text
                    // appearance is kept and then skipped by the length check below.
                    if (fontFromTextAppearance == null) {
                        fontFromTextAppearance = SkinManager.INSTANCE.getDefaultFontPath();
                    }
                    if (fontFromTextAppearance.length() > 0) {
                        // A null result from the cache leaves the view's current typeface in
                        // place.
                        Typeface tf = TypefaceCache.loadTypeface(textView.getContext().getAssets(), fontFromTextAppearance);
                        if (tf != null) {
                            textView.setTypeface(tf);
                        }
                    }
                }
            }
            // Binding collection runs for every created view, not only for TextViews.
            AttrRegistry attrRegistry2 = this.attrRegistry;
            if (attrRegistry2 != null) {
                // collect the registered attributes of this view
                ArrayList<LabelEntry> labelEntries = new ArrayList<>();
                // Entries keep the order the attributes have in the layout.
                int attributeCount = attrs.getAttributeCount();
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    String name2 = attrs.getAttributeName(i2);
                    if (attrRegistry2.attrNames.contains(name2)) {
                        String attrValue = attrs.getAttributeValue(i2);
                        // Only values that start with one of the two decoded prefixes are bound.
                        // For the first prefix, the digits after it are a theme attribute id
                        // resolved through the view's context; for the second, they are the
                        // resource id itself. For example, a second-prefix value followed by 123
                        // yields a LabelEntry with id 123.
                        if (attrValue.startsWith(StringDecoder.decodeString("C")) || attrValue.startsWith(StringDecoder.decodeString("D"))) {
                            int id;
                            if (attrValue.startsWith(StringDecoder.decodeString("C"))) {
                                int[] arr = new int[1];
                                int[] attrIds = {Integer.parseInt(attrValue.substring(1))};
                                TypedArray typedArray0 = res.getContext().obtainStyledAttributes(attrIds);
                                // An attribute the theme does not define resolves to 0, and that 0
                                // is still stored as the entry's id.
                                arr[0] = typedArray0.getResourceId(0, 0);
                                typedArray0.recycle();
                                id = arr[0];
                            } else {
                                id = Integer.parseInt(attrValue.substring(1));
                            }
                            labelEntries.add(new LabelEntry(name2, id));
                        }
                    }
                }
                if (!labelEntries.isEmpty()) {
                    // A binder is made only when at least one entry was found, so views without
                    // bindable attributes carry no binder.
                    viewBinder = new ViewBinder(0);
                    viewBinder.view = res;
                    viewBinder.entries = labelEntries;
                }
            }
            // When deferBindings is set, the binder is built but not applied here.
            if (!ResourceHolder.deferBindings && viewBinder != null) {
                viewBinder.applyBindings();
            }
        }
        return res;
    }

    /**
     * Resolves name to a View subclass through the context's class loader, then reuses or caches
     * its (Context, AttributeSet) constructor and instantiates it. Any failure in loading, lookup
     * or construction yields null rather than an exception.
     */
    public final View createView(Context context, AttributeSet attrs, String name) {
        Constructor<? extends View> constructor = this.constructorCache.get(name);
        if (constructor == null) {
            try {
                // asSubclass throws ClassCastException for a class that is not a View; the catch
                // below turns that into a null result with nothing cached.
                Class<? extends View> viewClass = context.getClassLoader().loadClass(name).asSubclass(View.class);
                Class<?>[] clsArr = {this.constructorSignature[0], this.constructorSignature[1]};
                constructor = viewClass.getConstructor(clsArr);
                // Stored only after getConstructor succeeds, so the cache never holds a partial
                // entry.
                this.constructorCache.put(name, constructor);
            } catch (Exception e) {
                // class missing or without a (Context, AttributeSet) constructor
            }
        }
        View view = null;
        if (constructor != null) {
            try {
                // A new view is created on each call; only the constructor is shared between
                // calls.
                view = constructor.newInstance(context, attrs);
            } catch (Exception e2) {
                // instantiation failed; no view
            }
        }
        return view;
    }

    /**
     * Ignores both arguments: any notification reapplies every binder held in
     * attrRegistry.binders, in list order.
     */
    @Override // java.util.Observer
    public final void update(Observable o, Object arg) {
        AttrRegistry attrRegistry2 = this.attrRegistry;
        if (attrRegistry2 != null) {
            for (ViewBinder viewBinder : attrRegistry2.binders) {
                viewBinder.applyBindings();
            }
        }
    }

    /**
     * Entry point for the parentless Factory interface. The four-argument overload never reads
     * parent, so passing null changes nothing.
     */
    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}

package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (databinding-runtime is not on the class
 * path): the base of this app's generated bindings, directly or through {@link kg_2}, with the
 * plain and the obfuscated names that they call.
 *
 * <p>A binding is built over the root of an inflated layout: {@link #kg} walks the root's views
 * into slots (by "binding_N" / "layout/..._N" tags, by id, and included layouts into their own
 * bindings). The subclass keeps dirty flags: {@link #jY} marks everything dirty, {@link #fR} says
 * whether work is pending, {@link #fg} applies it to the views, {@link #m3} sets a variable and
 * {@link #hv} takes a change of an observed local field. {@link #pw} asks for a rebind, which runs
 * {@link #al} on the main thread (deferred while a lifecycle owner is below STARTED); an included
 * binding hands that request to the binding that contains it ({@link #sK}).
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Build.VERSION.SDK_INT, read by bindings that pick an API per version. */
    public static final int qh = Build.VERSION.SDK_INT;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Root view to its binding; weak both ways, as the binding holds its root. */
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND = new WeakHashMap<>();

    /** The root view of the layout. */
    public final View nc;
    /** The binding component handed in at construction (may be null). */
    public final Object mBindingComponent;
    /** The binding that includes this one, or null; rebinds go to it. */
    public ViewDataBinding sK;
    /** Same job as {@link #sK}, under the plain name that some bindings set. */
    public ViewDataBinding mContainingBinding;

    private final LocalField[] localFields;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean rebindPending;
    private boolean executing;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            al();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(root, localFieldCount, bindingComponent);
    }

    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.nc = root;
        this.mBindingComponent = bindingComponent;
        this.localFields = new LocalField[localFieldCount];
        if (root != null) {
            synchronized (BOUND) {
                BOUND.put(root, new WeakReference<>(this));
            }
        }
    }

    // ---- the generated part ------------------------------------------------------------
    // A binding overrides either the obfuscated hooks (fg, fR, jY, m3, hv) or the plain ones
    // (executeBindings, hasPendingBindings, invalidateAll, setVariable, onFieldChange); each set
    // hands on to the other.

    /** Applies the pending changes to the views (executeBindings). */
    public void fg() {
        executeBindings();
    }

    /** Whether this binding or one it includes has pending changes (hasPendingBindings). */
    public boolean fR() {
        return hasPendingBindings();
    }

    /** Marks everything dirty and asks for a rebind (invalidateAll). */
    public void jY() {
        invalidateAll();
    }

    /** Sets the variable with the given BR id; false if this binding has no such variable. */
    public boolean m3(int variableId, Object value) {
        return setVariable(variableId, value);
    }

    /** A change of observed local field localFieldId; true if it made this binding dirty. */
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    // ---- plain names, handed on to the generated part -----------------------------------

    public void executeBindings() {
        fg();
    }

    public boolean hasPendingBindings() {
        return fR();
    }

    public void invalidateAll() {
        jY();
    }

    public boolean setVariable(int variableId, Object value) {
        return m3(variableId, value);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public View getRoot() {
        return nc;
    }

    // ---- rebinding ----------------------------------------------------------------------

    private ViewDataBinding container() {
        return sK != null ? sK : mContainingBinding;
    }

    /** Asks for a rebind on the main thread; an included binding asks its container. */
    public void pw() {
        ViewDataBinding container = container();
        if (container != null) {
            container.pw();
            return;
        }
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Runs once the owner starts (see setLifecycleOwner).
            return;
        }
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        MAIN.post(rebind);
    }

    public void requestRebind() {
        pw();
    }

    /** Runs this binding's pending changes now, unless it is already running them. */
    public void al() {
        if (executing) {
            pw();
            return;
        }
        if (!fR()) {
            return;
        }
        executing = true;
        try {
            fg();
        } finally {
            executing = false;
        }
    }

    /** Runs the pending changes of the outermost binding, and so of this one. */
    public void executePendingBindings() {
        ViewDataBinding container = container();
        if (container != null) {
            container.executePendingBindings();
        } else {
            al();
        }
    }

    /** Obfuscated name of {@link #executePendingBindings()}. */
    public void dx() {
        executePendingBindings();
    }

    /** The other obfuscated name of {@link #executePendingBindings()} that the bindings call. */
    public void tl() {
        executePendingBindings();
    }

    /** Makes this the container of an included binding. */
    public void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.sK = this;
        }
    }

    /** Drops every observed field; the binding no longer reacts to them. */
    public void unbind() {
        for (int i = 0; i < localFields.length; i++) {
            if (localFields[i] != null) {
                localFields[i].unregister();
                localFields[i] = null;
            }
        }
    }

    /** Obfuscated name of {@link #unbind()}. */
    public void q1() {
        unbind();
    }

    // ---- lifecycle ----------------------------------------------------------------------

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Rebinds are held back while the owner is below STARTED and run when it starts; LiveData
     * fields are observed under this owner.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == this.lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null && startObserver != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        this.lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (LocalField field : localFields) {
            if (field != null) {
                field.setLifecycleOwner(owner);
            }
        }
    }

    /** Obfuscated name of {@link #setLifecycleOwner}. */
    public void nN(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }

    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding b = binding.get();
            if (b != null && event == Lifecycle.Event.ON_START) {
                b.executePendingBindings();
            }
        }
    }

    // ---- observed local fields ----------------------------------------------------------

    /** Observes an observable as local field localFieldId; true if the field changed. */
    public boolean qh(int localFieldId, fR_2 observable) {
        return register(localFieldId, observable, false);
    }

    public boolean updateRegistration(int localFieldId, fR_2 observable) {
        return qh(localFieldId, observable);
    }

    /** Observes a LiveData (under the lifecycle owner) as local field localFieldId. */
    public boolean sc(int localFieldId, LiveData<?> liveData) {
        return register(localFieldId, liveData, true);
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return sc(localFieldId, liveData);
    }

    private boolean register(int localFieldId, Object target, boolean live) {
        LocalField current = localFields[localFieldId];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.unregister();
            localFields[localFieldId] = null;
            return true;
        }
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.unregister();
        }
        LocalField field = new LocalField(this, localFieldId, target, live);
        localFields[localFieldId] = field;
        field.setLifecycleOwner(lifecycleOwner);
        field.register();
        return true;
    }

    void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (hv(localFieldId, fieldId, object)) {
            pw();
        }
    }

    private static final class LocalField extends fR_2.g implements Observer<Object> {
        final WeakReference<ViewDataBinding> binding;
        final int id;
        final Object target;
        final boolean live;
        LifecycleOwner owner;
        boolean registered;
        boolean registering;

        LocalField(ViewDataBinding binding, int id, Object target, boolean live) {
            this.binding = new WeakReference<>(binding);
            this.id = id;
            this.target = target;
            this.live = live;
        }

        @SuppressWarnings("unchecked")
        void register() {
            if (registered) {
                return;
            }
            if (!live) {
                ((fR_2) target).addOnPropertyChangedCallback(this);
                registered = true;
            } else if (owner != null) {
                // The LiveData hands its current value over at once; that is no change.
                registering = true;
                try {
                    ((LiveData<Object>) target).observe(owner, this);
                } finally {
                    registering = false;
                }
                registered = true;
            }
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (!registered) {
                return;
            }
            registered = false;
            if (!live) {
                ((fR_2) target).removeOnPropertyChangedCallback(this);
            } else {
                ((LiveData<Object>) target).removeObserver(this);
            }
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (!live || owner == this.owner) {
                this.owner = owner;
                return;
            }
            unregister();
            this.owner = owner;
            register();
        }

        @Override
        public void al(int propertyId, fR_2 sender) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
            } else if (sender == target) {
                b.fieldChanged(id, sender, propertyId);
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding b = binding.get();
            if (registering) {
                return;
            }
            if (b == null) {
                unregister();
            } else {
                b.fieldChanged(id, target, 0);
            }
        }
    }

    // ---- mapping a layout's views into slots --------------------------------------------

    /**
     * Included layouts: for each parent slot, the slots of the layouts included under it, their
     * layout ids and their names (as in the roots' tags).
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Sets the includes under slot index: their slots, layout ids and names, by position. */
        public void u(int index, int[] includeIndexes, int[] includeLayoutIds, String[] names) {
            layouts[index] = names;
            indexes[index] = includeIndexes;
            layoutIds[index] = includeLayoutIds;
        }

        public void setIncludes(int index, String[] names, int[] includeIndexes, int[] includeLayoutIds) {
            u(index, includeIndexes, includeLayoutIds, names);
        }

        public void setIncludes(int index, int[] includeIndexes, int[] includeLayoutIds, String[] names) {
            u(index, includeIndexes, includeLayoutIds, names);
        }
    }

    /** Makes this the binding of each root of a layout with several roots (setRootTag). */
    public void sK(View[] roots) {
        synchronized (BOUND) {
            for (View root : roots) {
                BOUND.put(root, new WeakReference<>(this));
            }
        }
    }

    /** Maps the views under root into count slots (mapBindings). */
    public static Object[] kg(Object bindingComponent, View root, int count, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true, true);
        return bindings;
    }

    public static Object[] mapBindings(Object bindingComponent, View root, int count, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return kg(bindingComponent, root, count, includes, viewsWithIds);
    }

    /** Maps the views under several roots (a merge layout) into count slots. */
    public static Object[] nc(Object bindingComponent, View[] roots, int count,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, count, null, viewsWithIds);
    }

    public static Object[] mapBindings(Object bindingComponent, View[] roots, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        for (View root : roots) {
            map(bindingComponent, root, bindings, includes, viewsWithIds, true, roots.length == 1);
        }
        return bindings;
    }

    private static int tagIndex(String tag, int from) {
        int n = 0;
        if (from >= tag.length()) {
            return -1;
        }
        for (int i = from; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            n = n * 10 + (c - '0');
        }
        return n;
    }

    private static void map(Object component, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot, boolean onlyRoot) {
        ViewDataBinding existing = getBinding(view);
        if (existing != null && !isRoot) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = tagIndex(text, text.lastIndexOf('_') + 1);
        } else if (text != null && text.startsWith("binding_")) {
            index = tagIndex(text, "binding_".length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0) {
                index = byId;
            }
        }
        if (index < 0 && isRoot && onlyRoot) {
            // An untagged single root is slot 0, as in every generated binding.
            index = 0;
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int[] includeSlots = null;
        int[] includeLayouts = null;
        String[] includeNames = null;
        if (includes != null && index >= 0 && index < includes.indexes.length) {
            includeSlots = includes.indexes[index];
            includeLayouts = includes.layoutIds[index];
            includeNames = includes.layouts[index];
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            int k = includeSlots == null ? -1
                    : matchInclude(child, includeNames, includeLayouts, includeSlots, bindings);
            if (k >= 0) {
                bindings[includeSlots[k]] = gK.bind((eI) component, child, includeLayouts[k]);
            } else {
                map(component, child, bindings, includes, viewsWithIds, false, false);
            }
        }
    }

    /**
     * Which include (by position) the child is the root of, by its tag: the include's name, or
     * "layout/<the layout's file name>_N".
     */
    private static int matchInclude(View child, String[] names, int[] layoutIds, int[] slots,
            Object[] bindings) {
        Object tag = child.getTag();
        for (int k = 0; k < slots.length; k++) {
            if (bindings[slots[k]] != null) {
                continue;
            }
            if (tag instanceof String) {
                String text = (String) tag;
                if (names != null && k < names.length && text.equals(names[k])) {
                    return k;
                }
                String entry = entryName(child, layoutIds[k]);
                if (entry != null && text.startsWith("layout/" + entry + "_")) {
                    return k;
                }
            }
        }
        return -1;
    }

    private static String entryName(View view, int resId) {
        try {
            return view.getResources().getResourceEntryName(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- inflating and binding ----------------------------------------------------------

    /** The binding whose root this view is, or null. */
    public static ViewDataBinding getBinding(View view) {
        synchronized (BOUND) {
            WeakReference<ViewDataBinding> ref = view == null ? null : BOUND.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Inflates a layout and binds it (inflateInternal). */
    public static ViewDataBinding hW(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach,
            Object bindingComponent) {
        return gK.inflate(inflater, layoutId, parent, attach, (eI) bindingComponent);
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attach, Object bindingComponent) {
        return hW(inflater, layoutId, parent, attach, bindingComponent);
    }

    /** Binds an already inflated root of the given layout (DataBindingUtil.bind). */
    public static ViewDataBinding u(View root, int layoutId, Object bindingComponent) {
        return gK.bind((eI) bindingComponent, root, layoutId);
    }

    // ---- helpers the generated code calls ---------------------------------------------------

    /** The colour of a colour resource, in the view's context (getColorFromResource). */
    public static int eI(int colorRes, View view) {
        return view.getContext().getColor(colorRes);
    }

    /** An Integer as an int, null as 0 (safeUnbox). */
    public static int kJ(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return kJ(boxed);
    }
}

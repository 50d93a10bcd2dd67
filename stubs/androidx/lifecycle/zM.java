/*
 * Stand-in for androidx.lifecycle.zM, the shrunk name of the MutableLiveData that the project's view
 * models hold; no lifecycle artifact has it. A MutableLiveData whose renamed setters hand on to the
 * real ones: i5 posts the value to the main thread, jY sets it on the calling (main) thread; al
 * reads it.
 */
package androidx.lifecycle;

public class zM<T> extends MutableLiveData<T> {
    public zM() {
        super();
    }

    public zM(T value) {
        super(value);
    }

    public void i5(T value) {
        postValue(value);
    }

    public void jY(T value) {
        setValue(value);
    }

    public T al() {
        return getValue();
    }
}

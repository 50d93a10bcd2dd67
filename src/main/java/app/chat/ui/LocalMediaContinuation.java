/*
 * Holds the suspended state of MediaPicker.compressMedia (result, label, owner and iterator). On
 * resume it calls compressMedia again with a null list and itself as the continuation, and returns
 * whatever that call returns.
 */
package app.chat.ui;

import java.util.Iterator;

public final class LocalMediaContinuation extends quN.bD {
    public Object result;
    public int label;
    public MediaPicker owner;
    public Iterator iterator;
    public final MediaPicker outer;

    public LocalMediaContinuation(MediaPicker mediaPicker, kotlin.coroutines.Continuation<? super LocalMediaContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outer = mediaPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = MediaPicker.compressMedia(this.outer, null, this);
        return obj2;
    }
}

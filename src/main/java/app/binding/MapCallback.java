/*
 * Binder callback stub that receives a map result from another process and hands it to a waiting
 * continuation, so a caller suspended on the remote call resumes with that map. The constructor
 * registers the stub under a descriptor string before any call can arrive.
 */
package app.binding;

import android.os.RemoteException;

import app.bridge2.IMapCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import app.utils.eh;

public final class MapCallback extends IMapCallback.Stub {
    public final eh<Map<?, ?>> $resultCont;

    public MapCallback(eh<? super Map<?, ?>> continuation) {
        super();
        this.$resultCont = (eh<Map<?, ?>>) (eh) continuation;
        // decode the interface descriptor
        char[] chars = new char[59];
        for (int i = 0; i < 59; i++) {
            // Each character in the range 33 to 127 moves back 37 places and wraps within 94
            // values. For example, code 34 gives 34 - 37 = -3, the branch below adds 94 to make
            // 91, and adding 33 gives 124. Characters outside the range pass through unchanged.
            int charAt = "gsq2oels}eev2pmf2keqi2irkmri2{if2MGeppfegoJvsqQemrXs[ifZmi{".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        attachInterface(this, new String(chars));
    }

    @Override
    public final void onMapResult(Map<Object, Object> map) throws RemoteException {
        Map<Object, Object> linkedHashMap;
        // A null map from the remote side becomes an empty LinkedHashMap, so this path never
        // resumes the continuation with null.
        if (map == null) {
            linkedHashMap = new LinkedHashMap<>();
        } else {
            linkedHashMap = map;
        }
        this.$resultCont.resumeWith(linkedHashMap);
    }
}

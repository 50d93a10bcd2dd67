/*
 * Base MapService stub that keeps the last map passed to parcel in params. A null map is replaced
 * by an empty LinkedHashMap, so parcel never leaves params null.
 */
package app.remote;

import android.os.RemoteException;

import app.bridge2.MapService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ParamsCallbackStub extends MapService.MapServiceStub {

    public Map<Object, Object> params;

    @Override
    public final void parcel(HashMap map) throws RemoteException {
        params = (map == null) ? new LinkedHashMap<>() : map;
    }

}

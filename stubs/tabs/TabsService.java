// Stand-in for the app's copy of the Custom Tabs service interface (outside code, not served under
// this name); the proxy hands the call on to androidx.browser's ICustomTabsService.
package tabs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

public interface TabsService extends IInterface {

    boolean warmup() throws RemoteException;

    abstract class Stub {
        /** The code of the service's first call, as AIDL numbers them. */
        public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

        /** Calls the service across its binder. */
        public static class Proxy implements TabsService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup() throws RemoteException {
                return ICustomTabsService.Stub.asInterface(remote).warmup(0L);
            }
        }
    }
}

/*
 * Reads an identifier by binding directly to a Play services service and sending raw Binder
 * transactions to it. fetchOaidResult rejects the main thread and checks that a package is
 * installed. It then binds with an intent and blocks on OaidConnection's one-slot queue until
 * onServiceConnected delivers the binder. It wraps that binder in OaidStub and calls transaction 1
 * for the id string and transaction 2 for a flag. The service is unbound in a finally block after
 * every successful bind.
 */
package app.store;

import app.strings.ReviewConfig;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.DB;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class OaidClient {
    /**
     * Passes the binder from the connection callback to the thread waiting in fetchOaidResult
     * through a blocking queue.
     */
    public static final class OaidConnection implements ServiceConnection {
        /**
         * Capacity one: the first binder delivered is held until take() removes it.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        /**
         * Guards against taking from the same connection twice; fetchOaidResult creates a new
         * connection on each call.
         */
        public boolean started = false;

        public OaidConnection() {
        }

        @Override 
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // An interrupt here is swallowed, so no binder is queued.
                this.binderQueue.put(binder);
            } catch (InterruptedException unused) {
            }
        }

        @Override 
        public final void onServiceDisconnected(ComponentName name) {
        }
    }
    /**
     * Hand-written proxy: each call obtains two Parcels, writes the interface token, transacts
     * synchronously with flags 0, and reads the reply's exception header before its payload.
     */
    public static final class OaidStub implements IInterface {
        public final IBinder binder;

        public OaidStub(IBinder binder) {
            this.binder = binder;
        }

        @Override 
        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getOaid() throws RemoteException {

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // decode the obfuscated interface token
                char[] chars = new char[68];
                for (int i = 0; i < 68; i++) {
                    int c = "gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                data.writeInterfaceToken(new String(chars));
                // Code 1 here and code 2 in isLimited select the remote method; the order of
                // writes must match what the service reads.
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the service wrote; the payload can only be read after
                // this header has been consumed.
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels go back to the pool even when transact or a read throws.
                reply.recycle();
                data.recycle();
            }
        }

        public final boolean isLimited() throws RemoteException {

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // decode the obfuscated interface token
                char[] chars = new char[68];
                for (int i = 0; i < 68; i++) {
                    int c = "gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                data.writeInterfaceToken(new String(chars));
                // One int argument is written after the token, before transacting.
                data.writeInt(1);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any non-zero reply maps to true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

    }
    public static final class OaidResult {
        public final String oaid;

        public OaidResult(String oaid) {
            this.oaid = oaid;
        }
    }

    /**
     * Must run on a background thread and blocks until the service connects; every failure
     * surfaces as an exception, not a null result.
     */
    public static OaidResult fetchOaidResult(Context context) throws Exception {

        // ServiceConnection callbacks arrive on the main thread, so blocking on the queue there
        // would wait forever for a binder that can never be delivered.
        if ( Looper.myLooper() == Looper.getMainLooper() ) {
            // decode the obfuscated message
            char[] chars = new char[37];
            for (int i = 0; i < 37; i++) {
                int c = "Gerrsx fi geppih jvsq xli qemr xlvieh".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        // Throws NameNotFoundException if the package is absent, which stops the call before it
        // binds.
        context.getPackageManager().getPackageInfo(ReviewConfig.decode("gsq2erhvsmh2zirhmrk"), 0);
        OaidConnection connection = new OaidConnection();
        Intent intent = new Intent(ReviewConfig.decode("gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2wivzmgi2WXEVX"));
        intent.setPackage(ReviewConfig.decode("gsq2ksskpi2erhvsmh2kqw"));
        // When bindService returns false, an IOException is thrown and no unbind is attempted.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                if ( !connection.started ) {
                    connection.started = true;
                    // take() has no timeout; it waits until onServiceConnected puts the binder.
                    OaidStub stub = new OaidStub(connection.binderQueue.take());
                    String oaid = stub.getOaid();
                    // The flag is discarded, but a RemoteException from this call still propagates
                    // and the id is lost.
                    stub.isLimited();
                    return new OaidResult(oaid);
                }
                // Reached only if started was already true.
                throw new IllegalStateException();
            } finally {
                // Unbinds on success and on every exception after a successful bind.
                context.unbindService(connection);
            }
        } else {
            throw new IOException(ReviewConfig.decode("Ksskpi Tpe} gsrrigxmsr jempih"));
        }
    }
}

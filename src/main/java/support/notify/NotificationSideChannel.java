/*
 * Binder interface for passing a notification to another process. Proxy2 writes the arguments into
 * a Parcel in a fixed order: interface token, package name, id, tag, then a presence flag and the
 * notification. It sends them as a one-way transaction, so the receiver must read them in the same
 * order.
 */
package support.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   /**
    * Written first in each call, so both sides must use the same descriptor text.
    */
   String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

   void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

   public abstract static class Stub extends Binder implements NotificationSideChannel {
      /**
       * Always 0.
       */
      public static final int NO_FLAGS;

      static {
         NO_FLAGS = 0;
      }

      public static final class Proxy2 implements NotificationSideChannel {
         /**
          * Must be set before notify; a null remote makes notify throw NullPointerException.
          */
         public IBinder remote;

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
               data.writeString(packageName);
               data.writeInt(id);
               data.writeString(tag);
               // The flag lets the receiver tell a null notification (0) from one written after it
               // (1).
               if (notification != null) {
                  data.writeInt(1);
                  notification.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // One-way call with transaction code 1
               this.remote.transact(1, data, null, 1);
            } finally {
               // Recycling happens in finally, so the parcel is released even when transact throws
               // RemoteException.
               data.recycle();
            }
         }
      }
   }
}

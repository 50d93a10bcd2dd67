/*
 * Reads an advertising identifier by binding to an external service and talking to it over raw
 * Binder transactions. queryIdentity checks that a required package is installed, binds with an
 * IdServiceConnection, blocks in takeBinder until the service connects, wraps the binder in
 * IdServiceProxy to read the identifier and the limit flag, and unbinds in finally. Calls must
 * come from a thread other than the main one, since the wait would otherwise block it.
 */
package app.adid

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import androidx.appcompat.widget.DB
import app.strings.ReviewConfig
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object IdServiceClient {

    class IdResult( val identifier: String?)

    @Throws(java.lang.Exception::class)
    fun queryIdentity(context: Context?): IdResult {
        /**
         * mainlooper is true when the caller is not on the main thread, including threads with no
         * looper; only then may the blocking query proceed.
         */
        val mainlooper = Looper.myLooper() != Looper.getMainLooper()
        if (mainlooper) {
            // getPackageInfo throws NameNotFoundException when the named package is missing, which
            // ends the query before any binding.
            context!!.packageManager!!.getPackageInfo(ReviewConfig.decode("gsq2erhvsmh2zirhmrk"), 0)
            val hmsServiceConnectionAdId = IdServiceConnection()
            val intent = Intent(ReviewConfig.decode("gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2wivzmgi2WXEVX"))
            intent.setPackage(ReviewConfig.decode("gsq2ksskpi2erhvsmh2kqw"))
            // A false return means the bind failed, so nothing will arrive in the connection's
            // queue and waiting would hang.
            if (!context.bindService(intent, hmsServiceConnectionAdId, Context.BIND_AUTO_CREATE))  throw IOException(ReviewConfig.decode("Ksskpi Tpe} gsrrigxmsr jempih"))
            try {
                val adInfo = IdServiceProxy(hmsServiceConnectionAdId.takeBinder())
                val identifier = adInfo.getIdentifier()
                adInfo.isLimited()
                return IdResult(identifier)
            } catch (e : Exception){
              throw e
            } finally {
                // Runs after a successful bind whether the transactions succeed or throw, so this
                // method does not leave the connection bound.
                context.unbindService(hmsServiceConnectionAdId)
            }
        } else {
            // rotate printable ASCII characters back by four
            val chars = CharArray(37)
            for (i in 0 until 37) {
                var charAt = "Gerrsx fi geppih jvsq xli qemr xlvieh"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            throw IllegalStateException(String(chars))
        }
    }

    /**
     * Speaks the remote interface by hand: each call writes the interface token, transacts with a
     * fixed code and reads the reply, rethrowing any remote exception via readException.
     */
    internal class IdServiceProxy(val binder: IBinder) : IInterface {

        @Throws(RemoteException::class)
        fun getIdentifier(): String? {
            val obtain = Parcel.obtain()
            val obtain2 = Parcel.obtain()
            return try {
                val chars = CharArray(68)
                for (i in 0 until 68) {
                    var charAt = "gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi"[i].code
                    if (charAt <= 127 && charAt >= 33) {
                        var shifted = DB.hW(charAt, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        charAt = shifted + 33
                    }
                    chars[i] = charAt.toChar()
                }
                obtain.writeInterfaceToken(String(chars))
                // Code 1 is a synchronous call (flags 0) asking for the identifier string; both
                // parcels are recycled in finally even if transact throws.
                binder.transact(1, obtain, obtain2, 0)
                obtain2.readException()
                obtain2.readString()
            } finally {
                obtain2.recycle()
                obtain.recycle()
            }
        }

        @Throws(RemoteException::class)
        fun isLimited(): Boolean {
            val obtain = Parcel.obtain()
            val obtain2 = Parcel.obtain()
            return try {
                // rotate printable ASCII characters back by four
                val chars = CharArray(68)
                for (i in 0 until 68) {
                    var charAt = "gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi"[i].code
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37
                        var shifted = charAt % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        charAt = shifted + 33
                    }
                    chars[i] = charAt.toChar()
                }
                obtain.writeInterfaceToken(String(chars))
                // The single int argument sent with code 2; the reply's int is read as true when
                // non-zero.
                obtain.writeInt(1)
                binder.transact(2, obtain, obtain2, 0)
                obtain2.readException()
                obtain2.readInt() != 0
            } finally {
                obtain2.recycle()
                obtain.recycle()
            }
        }

        override fun asBinder(): IBinder? {
            return binder
        }
    }

    /**
     * Hands the binder from the binding callback to the waiting query thread through a
     * capacity-one queue, and lets it be taken only once.
     */
    internal class IdServiceConnection : ServiceConnection {
        var connected = false
        var consumed = false
        private val queue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue(1)

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // connected ignores a repeated onServiceConnected, which could otherwise block on the
            // full queue; if put is interrupted, connected stays false.
            if (connected) return
            try {
                queue.put(binder)
                connected = true
            } catch (e: InterruptedException) {
            }
        }

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            // consumed makes the binder one-shot: a second takeBinder throws instead of waiting on
            // a queue that will stay empty.
            if (consumed) {
                val chars = CharArray(13)
                for (i in 0 until 13) {
                    var charAt = "Gligo jempih2"[i].code
                    if (charAt <= 127 && charAt >= 33) {
                        var shifted = DB.hW(charAt, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        charAt = shifted + 33
                    }
                    chars[i] = charAt.toChar()
                }
                throw IllegalStateException(String(chars))
            }
            consumed = true
            // take blocks until onServiceConnected delivers the binder.
            return queue.take()
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }
}

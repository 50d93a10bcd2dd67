/*
 * Caches one name against one key byte array in static fields, and guards every read and write of
 * that pair with the shared items object: each method calls items.aK before touching the fields
 * and items.fg in a finally block afterwards. loadName resets the cache whenever it is asked about
 * a different key, and returns the stored name or null. saveName stores a name only for the key
 * already cached, and only if no name is stored yet. So a name can be recorded for a key only
 * after loadName has been called with that key.
 */
package app.cache4;

import java.util.Arrays;

public final class CachedKeyStore {
   /**
    * Name cached for dataBytes. Null or empty means no name is stored yet.
    */
   public static String itemSet;
   /**
    * Key that the cached name belongs to. The caller's array is assigned by reference, not copied.
    */
   public static byte[] dataBytes;
   public static final CachedKeyStore INSTANCE = new CachedKeyStore();
   public static final qWc.al_2 items = qWc.eI.u();

   public final Object saveName(byte[] key, String name, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      // Keeps the arguments and the items object across a suspension, so the resumed call, which
      // passes null for key and name, can restore them.
      final class SaveKeyContinuation extends quN.bD {
         public String name;
         public qWc.al_2 mutex;
         public Object result;
         public int label;
         public byte[] key;

         public SaveKeyContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            // The top bit marks this continuation as resuming, which lets saveName tell a resume
            // from a fresh call.
            this.label |= 0x80000000;
            return CachedKeyStore.this.saveName(null, null, this);
         }
      }

      SaveKeyContinuation continuation;
      found: {
         // The continuation is reused only when it is this class and carries the resume bit;
         // otherwise it is the caller's, and a fresh one wraps it.
         if ((Object) completion instanceof SaveKeyContinuation) {
            continuation = (SaveKeyContinuation) (Object) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               // Subtracting Integer.MIN_VALUE clears the resume bit; for example, 0x80000001
               // becomes state 1.
               continuation.label = label - Integer.MIN_VALUE;
               break found;
            }
         }
         continuation = new SaveKeyContinuation(completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      qWc.al_2 mutex;
      if (label != 0) {
         // State 1 is the only resume point. Any other value is invalid and throws
         // IllegalStateException.
         if (label != 1) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         // The resumed call passed null for both arguments, so the values saved before the
         // suspension are restored here.
         mutex = continuation.mutex;
         name = continuation.name;
         byte[] savedKey = continuation.key;
         qp5.mi.u(result);
         key = savedKey;
      } else {
         qp5.mi.u(result);
         continuation.key = key;
         continuation.name = name;
         mutex = items;
         continuation.mutex = mutex;
         // State 1 must be set before aK is called, so that a later resume comes back to this
         // point.
         continuation.label = 1;
         // If aK returns the suspend marker, that marker is returned, and invokeSuspend later
         // re-enters with the saved state.
         if (mutex.aK(null, continuation) == suspended) {
            return suspended;
         }
      }

      try {
         // Arrays.equals compares contents and treats two nulls as equal, so a null key matches an
         // unset cache.
         if (Arrays.equals(key, dataBytes)) {
            String storedName = itemSet;
            // Only the first non-empty name for the current key is kept. For example, after
            // loadName(k) clears the name, saveName(k, "a") stores "a" and a later saveName(k,
            // "b") is ignored.
            if ((storedName == null || storedName.length() == 0) && name != null && name.length() != 0) {
               dataBytes = key;
               itemSet = name;
            }
         }
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
      } finally {
         // Runs even if the block throws, which pairs it with the aK call above.
         mutex.fg(null);
      }
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns the name cached for key, or null. A key whose contents differ from dataBytes replaces
    * it and clears the name, so a following saveName for that key can store one.
    */
   public final Object loadName(byte[] key, kotlin.coroutines.Continuation<? super String> completion) {
      final class LoadNameContinuation extends quN.bD {
         public int label;
         public qWc.al_2 mutex;
         public Object result;
         public byte[] key;

         public LoadNameContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= 0x80000000;
            return CachedKeyStore.this.loadName(null, this);
         }
      }

      LoadNameContinuation continuation;
      found: {
         if ((Object) completion instanceof LoadNameContinuation) {
            continuation = (LoadNameContinuation) (Object) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break found;
            }
         }
         continuation = new LoadNameContinuation(completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      qWc.al_2 mutex;
      if (label != 0) {
         if (label != 1) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         mutex = continuation.mutex;
         byte[] savedKey = continuation.key;
         qp5.mi.u(result);
         key = savedKey;
      } else {
         qp5.mi.u(result);
         continuation.key = key;
         mutex = items;
         continuation.mutex = mutex;
         continuation.label = 1;
         if (mutex.aK(null, continuation) == suspended) {
            return suspended;
         }
      }

      try {
         if (!Arrays.equals(key, dataBytes)) {
            dataBytes = key;
            itemSet = null;
         }
         return itemSet;
      } finally {
         mutex.fg(null);
      }
   }
}

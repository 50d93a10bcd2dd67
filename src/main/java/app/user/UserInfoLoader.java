/*
 * Resolves a list of uids to basic user info, first from the in-memory userCache and then from the
 * network for uids not cached. invokeSuspend is a two-state machine on label. State 0 reads the
 * cache and, if anything is missing, saves the partial map in L$0 and the flag in I$0 before
 * calling loadUsersFromNetwork. State 1 restores them and merges the fetched users. The result is
 * a Pair of the uid-to-info map and whether a network load was made.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.utils.Cs;

import kotlin.Unit;

public final class UserInfoLoader extends quN.g2 implements qFu.pw_2 {
   public int I$0;
   public int label;
   public LinkedHashMap L$0;
   public final List<String> userIds;

   public UserInfoLoader(List<String> userIds, kotlin.coroutines.Continuation<? super UserInfoLoader> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.userIds = userIds;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UserInfoLoader(this.userIds, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UserInfoLoader) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      boolean remoteFlag = true;
      int hadRemote;
      LinkedHashMap result;
      done: {
         Object remote;
         if (state != 0) {
            if (state != 1) {
               // Only labels 0 and 1 are valid; any other value builds a message by shifting the
               // printable characters of a fixed string and throws IllegalStateException.
               char[] cArr = new char[47];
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
                  cArr[i] = (char) charAt;
               }
               String message = new String(cArr);
               throw new IllegalStateException(message);
            }
            // Restores the flag and partial map saved before suspending, since locals do not
            // survive a suspension.
            hadRemote = this.I$0;
            result = this.L$0;
            qp5.mi.u($result);
            remote = ((qp5.kg_2) $result).aK();
         } else {
            qp5.mi.u($result);
            result = new LinkedHashMap<>();
            LinkedHashSet missing = new LinkedHashSet<>();
            List<String> userIds = this.userIds;
            // Take cached users first and remember the ones that are not cached yet
            for (String userId : userIds) {
               UserBasicInfo info = (UserBasicInfo) UserInfoCache.userCache.get(userId);
               if (info != null) {
                  result.put(userId, info);
                  continue;
               }
               missing.add(userId);
            }
            // Example: uids [a, b, c] with only a cached gives result {a} and missing {b, c}, so
            // hadRemote is 1; if all three were cached, the network is skipped and the cached map
            // comes back with false.
            hadRemote = !missing.isEmpty() ? 1 : 0;
            if (hadRemote == 0) {
               break done;
            }
            UserInfoCache cache = UserInfoCache.INSTANCE;
            // State is saved before the call so a suspended load resumes at label 1 with the same
            // map.
            this.L$0 = result;
            this.I$0 = hadRemote;
            this.label = 1;
            remote = UserInfoCache.loadUsersFromNetwork(cache, userIds, this);
            if (remote == suspended) {
               return suspended;
            }
         }
         // A failure wrapper of type qp5.kg_2.aK counts as no users, so the result keeps only the
         // cached entries while the flag still reports a network load.
         List users = (List) (remote instanceof qp5.kg_2.aK ? null : remote);
         if (users != null) {
            for (UserInfo info : (List<UserInfo>) users) {
               UserBasicInfo basicInfo = UserBasicInfo.Companion.fromEntry(info);
               // Caching each fetched user lets a later call for the same uid skip the network.
               UserInfoCache.userCache.put(info.getUid(), basicInfo);
               result.put(info.getUid(), basicInfo);
            }
         }
      }
      Boolean loadedRemote = hadRemote == 0 ? false : remoteFlag;
      return new kotlin.Pair<>(result, loadedRemote);
   }
}

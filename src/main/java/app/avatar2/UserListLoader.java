/*
 * A PostedLiveData of a LinkedList of UserInfo whose loadUsers starts a fetch in the scope from
 * CommonUtils.getViewModelScope. The local UserListFetcher first gets the list through
 * UserListApi's getList default helper (state 1). It then pushes the response data into liveData
 * and saves each user with UserInfoRepository.saveUser, one at a time (state 2). The iterator is
 * kept in a field so the loop can continue after each suspended save. A non-success response ends
 * without any change. Any exception replaces liveData with an empty list and logs the error.
 */
package app.avatar2;

import logging.Logger;
import vmutil.CommonUtils;
import app.api3.UserListApi;
import app.block.UserInfoRepository;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import app.ui5.PostedLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.LinkedList;

public final class UserListLoader extends PostedLiveData<LinkedList<UserInfo>> {
   public final void loadUsers() {
      // Resume points: 0 at start, 1 after the list request, 2 after a saveUser call. Any other
      // value throws IllegalStateException.
      final class UserListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;
         /**
          * Keeps the loop position across suspensions, because the local iterator is lost when
          * invokeSuspend returns.
          */
         public Iterator iterator;

         public UserListFetcher(Continuation<? super UserListFetcher> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new UserListFetcher((Continuation) continuation);
         }

         @Override
         public final Object invoke(Object scope, Object continuation) {
            return ((UserListFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = this.label;
            done: {
               Exception error;
               failed: {
                  Iterator iterator;
                  iterate: {
                     if (label != 0) {
                        if (label != 1) {
                           if (label == 2) {
                              // State 2 resumes after one save. It restores the iterator and
                              // continues the loop with the next element.
                              iterator = this.iterator;
                              try {
                                 ResultKt.throwOnFailure(result);
                                 break iterate;
                              } catch (Exception e) {
                                 error = e;
                                 break failed;
                              }
                           }
                           char[] cs = new char[47];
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
                              cs[i] = (char) charAt;
                           }
                           String message = new String(cs);
                           throw new IllegalStateException(message);
                        }
                        try {
                           ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                           error = e;
                           break failed;
                        }
                     } else {
                        // This check is outside the try, so a failure handed in at start
                        // propagates instead of clearing the list.
                        ResultKt.throwOnFailure(result);
                        try {
                           UserListApi api = GsonFactory.getInstance(UserListApi.class, true, true);
                           // label is set before the request, so a suspended call resumes in state
                           // 1.
                           this.label = 1;
                           result = UserListApi.UserListApiDefaults.getListDefault(api, this);
                           if (result == suspended) {
                              return suspended;
                           }
                        } catch (Exception e) {
                           error = e;
                           break failed;
                        }
                     }
                     try {
                        ApiResponse response = (ApiResponse) result;
                        // On a non-success response, liveData is left untouched and nothing is
                        // logged.
                        if (!response.isSuccess()) {
                           break done;
                        }
                        ((androidx.lifecycle.zM) UserListLoader.this.liveData).i5(response.getData());
                        // The data is published before any user is saved. A non-LinkedList payload
                        // throws here, and the failure path replaces that value with an empty
                        // list.
                        iterator = ((LinkedList) response.getData()).iterator();
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  }
                  try {
                     while (iterator.hasNext()) {
                        UserInfo info = (UserInfo) iterator.next();
                        UserInfoRepository repository = UserInfoRepository.INSTANCE;
                        // The iterator and label are stored before each save, so a resume
                        // continues with the element after the one just saved.
                        this.iterator = iterator;
                        this.label = 2;
                        if (repository.saveUser(info, this) == suspended) {
                           return suspended;
                        }
                     }
                     // Reached once every user has been saved, or at once for an empty list.
                     break done;
                  } catch (Exception e) {
                     error = e;
                  }
               }
               // Any failure, including one partway through the save loop, replaces the published
               // list with an empty LinkedList.
               UserListLoader.this.liveData.i5(new LinkedList<>());
               Logger logger = Logger.INSTANCE;
               Logger.info(ReviewConfig.decodeString("QexglZmi{Qship"), ReviewConfig.decodeString("kixQexglTlsxs ivvsvA") + error);
            }
            return Unit.INSTANCE;
         }
      }
      // Each call hands a fresh UserListFetcher, with no continuation, to qOz.gK.fg along with the
      // view model scope. Nothing here tracks or cancels an earlier call.
      qOz.gK.fg(CommonUtils.getViewModelScope(this), null, null, new UserListFetcher(null), 3);
   }
}

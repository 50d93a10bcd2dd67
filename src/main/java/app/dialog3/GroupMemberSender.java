/*
 * Suspending task that sends to every member of a group one at a time, sharing its counter and
 * dialog with GiftSendController. It resets sentCount, loads the group, and shows a toast and
 * dismisses the shared dialog when the group or its list is missing or empty. For each member it
 * waits 500 ms, runs SendProgress on the main dispatcher, saves the member through
 * UserInfoRepository and notifies the member by uid. State values 0 to 4 mark start, after load,
 * after delay, after progress and after save. Before each suspension, locals are copied into
 * fields so a resume can restore them.
 */
package app.dialog3;

import android.app.Dialog;

import logging.Logger;
import app.activity.ToastUtils;
import app.block.UserInfoRepository;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.SpeechGroup;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class GroupMemberSender extends SuspendLambda implements Function2<Object, Object, Object> {
   public int state;
   /**
    * This list collects member uids across iterations; SendProgress appends to it and reads it
    * when the run completes.
    */
   public ArrayList userIds;
   public Iterator iterator;
   public UserInfo currentUser;
   public List users;

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GroupMemberSender(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((GroupMemberSender) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      Iterator iterator;
      ArrayList userIds;
      List users;
      // The labeled blocks let a resume at states 2 to 4 finish the current member's remaining
      // steps, then fall into the loop below for the next member.
      loadGroup: {
         if (state != 0) {
            if (state != 1) {
               UserInfo memberInfo;
               saveUser: {
                  if (state != 2) {
                     if (state != 3) {
                        // State 4 resumes after saveUser, so only the notify step is left for this
                        // member.
                        if (state == 4) {
                           memberInfo = this.currentUser;
                           iterator = this.iterator;
                           userIds = this.userIds;
                           users = (List) this.users;
                           ResultKt.throwOnFailure(result);
                           break saveUser;
                        }
                        // Shift-decodes the obfuscated message
                        char[] chars = new char[47];
                        for (int i = 0; i < 47; i++) {
                           int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                     // State 3 resumes after the progress step, so control continues to saving the
                     // member.
                     memberInfo = this.currentUser;
                     iterator = this.iterator;
                     userIds = this.userIds;
                     users = (List) this.users;
                     ResultKt.throwOnFailure(result);
                  } else {
                     // State 2 resumes after the 500 ms delay, so the progress step runs next.
                     memberInfo = this.currentUser;
                     iterator = this.iterator;
                     userIds = this.userIds;
                     users = (List) this.users;
                     ResultKt.throwOnFailure(result);
                     MainCoroutineDispatcher main = Dispatchers.getMain();
                     SendProgress progress = new SendProgress(userIds, memberInfo, users, null);
                     this.users = (List) users;
                     this.userIds = userIds;
                     this.iterator = iterator;
                     this.currentUser = memberInfo;
                     this.state = 3;
                     if (BuildersKt.withContext(main, progress, this) == coroutineSuspended) {
                        return coroutineSuspended;
                     }
                  }
                  UserInfoRepository repository = UserInfoRepository.INSTANCE;
                  this.users = (List) users;
                  this.userIds = userIds;
                  this.iterator = iterator;
                  this.currentUser = memberInfo;
                  this.state = 4;
                  if (repository.saveUser(memberInfo, this) == coroutineSuspended) {
                     return coroutineSuspended;
                  }
               }
               // A null uid skips the notification, but the loop still moves on to the next
               // member.
               String uid = memberInfo.getUid();
               if (uid != null) {
                  GiftSendController.notifyMember(uid);
               }
               break loadGroup;
            }
            ResultKt.throwOnFailure(result);
         } else {
            ResultKt.throwOnFailure(result);
            // The counter is reset before loading, so SendProgress counts from 1 in each run and
            // its completion check compares against this run's list size.
            GiftSendController.sentCount = 0;
            this.state = 1;
            result = GiftSendController.loadGroup(GiftSendController.instance, this);
            if (result == coroutineSuspended) {
               return coroutineSuspended;
            }
         }
         SpeechGroup group = (SpeechGroup) result;
         if (group == null) {
            ToastUtils.showShortRes(R.string.ssq);
            Dialog dialog = GiftSendController.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            return Unit.INSTANCE;
         }
         users = group.getList();
         Collection collection = (Collection) users;
         // An empty member list is handled exactly like a missing group: a toast is shown, the
         // dialog is dismissed and nothing is sent.
         if (collection == null || collection.isEmpty()) {
            ToastUtils.showShortRes(R.string.ssq);
            Dialog dialog = GiftSendController.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            return Unit.INSTANCE;
         }
         userIds = new ArrayList<>();
         // Shift-decodes the log tag
         char[] tagChars = new char[16];
         for (int i = 0; i < 16; i++) {
            int c = "KvsytZsmgiHmepsk".charAt(i);
            if (c <= 127 && c >= 33) {
               c -= 37;
               int shifted = c % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               c = shifted + 33;
            }
            tagChars[i] = (char) c;
         }
         Logger.info(new String(tagChars), String.valueOf(users));
         // The iterator is saved into a field before each suspension, so resuming continues with
         // the member after the current one.
         iterator = ((Iterable) users).iterator();
      }
      while (true) {
         if (!iterator.hasNext()) {
            return Unit.INSTANCE;
         }
         UserInfo memberInfo = (UserInfo) iterator.next();
         this.users = (List) users;
         this.userIds = userIds;
         this.iterator = iterator;
         this.currentUser = memberInfo;
         this.state = 2;
         // The delay comes before each member, including the first, so with 3 members the last
         // progress step happens after at least 1.5 seconds.
         if (DelayKt.delay(500L, this) == coroutineSuspended) {
            return coroutineSuspended;
         }
         MainCoroutineDispatcher main = Dispatchers.getMain();
         SendProgress progress = new SendProgress(userIds, memberInfo, users, null);
         this.users = (List) users;
         this.userIds = userIds;
         this.iterator = iterator;
         this.currentUser = memberInfo;
         this.state = 3;
         // Breaking out reaches the final return of the suspension marker, which has the same
         // effect as returning it here.
         if (BuildersKt.withContext(main, progress, this) == coroutineSuspended) {
            break;
         }
         UserInfoRepository repository = UserInfoRepository.INSTANCE;
         this.users = (List) users;
         this.userIds = userIds;
         this.iterator = iterator;
         this.currentUser = memberInfo;
         this.state = 4;
         if (repository.saveUser(memberInfo, this) == coroutineSuspended) {
            return coroutineSuspended;
         }
         String uid = memberInfo.getUid();
         if (uid != null) {
            GiftSendController.notifyMember(uid);
         }
      }
      // This line is reached only through the break above, when the progress step suspends.
      return coroutineSuspended;
   }

   public GroupMemberSender(int arity, Continuation completion) {
      super(arity, completion);
   }
}

/*
 * Reads a stored JSON list of decoration items from preferences, parses it with Gson into
 * DecorationConfig objects, and queues a download for each item whose URL has no existing cache
 * file. It runs as a one-step coroutine body: invoke builds a fresh instance through create and
 * runs invokeSuspend at once, and nothing inside suspends. Cached items are skipped. The first
 * item that throws is logged and ends the loop. A failure reading or parsing the list is printed,
 * so neither kind of failure escapes the try blocks.
 */
package app.anim;

import com.google.gson.Gson;
import com.syradex.lite.vibe.app.MainVPComponent$checkAndDownloadAnimToFile$animList$1;
import com.syradex.lite.vibe.app.lib_commons.model.DecorationConfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import logging.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download6.FetchKey;
import app.download6.TaskQueue;
import app.fragment.PrefsStore;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.resource.OfflineResources;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadAnimations extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Passed on unchanged to each new instance made by create.
    */
   public final MainTabsController owner;

   public DownloadAnimations(MainTabsController tabs, Continuation<? super DownloadAnimations> continuation) {
      super(2, (Continuation) continuation);
      owner = tabs;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((DownloadAnimations) (Object) create((CoroutineScope) p1, (Continuation) p2))
         .invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new DownloadAnimations(owner, (Continuation) continuation);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      
      try {
         String storedJson = PrefsStore.getString(ReviewConfig.decodeString("vssqcgevcermq"));
         // A missing stored value is replaced by a decoded fallback, so fromJson is never handed
         // null from the preference.
         String animListJson = storedJson == null ? ReviewConfig.decodeString("") : storedJson;
         
         // The type token carries the generic List element type that Gson needs; a parse error or
         // a null list throws here and lands in the outer catch.
         Iterator it = ((List) new Gson().fromJson(animListJson,
         new MainVPComponent$checkAndDownloadAnimToFile$animList$1().getType()))
         .iterator();
         
         while (it.hasNext()) {
            try {
               DecorationConfig item = (DecorationConfig) it.next();
               // A null or missing cache file both mean the item still has to be fetched.
               File file = OfflineResources.getCacheFile(item.getItemUrl());
               
               if (file != null && file.exists()) {
                  continue;
               }
               // Only uncached items reach this point, so animations already on disk are not
               // queued again on later runs.
               TaskQueue.instance.enqueue(new FetchKey(
               item.getItemUrl(), ReviewConfig.decodeString("irxivcgev")), true);
                  
               Logger.info(
                  ReviewConfig.decodeString("hs{rpsehErmqXsJmpi"),
                  ReviewConfig.decodeString("Jmpi mw rsx i|mwxw yvpA") + item.getItemUrl()
               );
            } catch (Exception itemError) {
               Logger.error(
                  ReviewConfig.decodeString("|lw1psk"),
                  ReviewConfig.decodeString("hu1wigyvmx}JsvIegl ivvsv ") + itemError
               );
               // One bad element, such as one that fails the DecorationConfig cast, ends the whole
               // pass and leaves the remaining items unqueued until the next run.
               break;
            }
         }
      } catch (Exception loadError) {
         // Errors from the preference read or the JSON parse are printed rather than rethrown.
         loadError.printStackTrace();
      }
      return Unit.INSTANCE;
   }
}

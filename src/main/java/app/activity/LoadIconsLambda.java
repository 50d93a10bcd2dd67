/*
 * Coroutine body that preloads icon drawables for both LevelConfigs lists. It walks the primary
 * list and then the secondary list, loads each entry's icon URL through Glide and stores the
 * drawable back on that LevelConfig, where LevelConfigs.getIconRes later reads it. It never
 * suspends; create makes a fresh instance for the given completion and invoke runs it.
 */
package app.activity;

import logging.Logger;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import app.core3.AppApplication;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.LogHelper;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

public final class LoadIconsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadIconsLambda(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadIconsLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // preload every icon; the first failure is logged and ends the list
      Iterator<LevelConfig> iterator = LevelConfigs.levelConfigs.iterator();
      while (iterator.hasNext()) {
         try {
            LevelConfig config = iterator.next();
            Context context = AppApplication.instance;
            // submit followed by get blocks this thread until the drawable is ready.
            // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the image is
            // not resized to a target.
            config.setIconRes((Drawable) Glide.with(context).as(Drawable.class).load(config.getIconUrl())
                  .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
            continue;
         } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decodeString("|lw1psk");
            LogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
         }
         break;
      }
      // The secondary list gets its own walk, so a failure in the primary list does not stop its
      // icons from loading.
      Iterator<LevelConfig> secondaryIterator = LevelConfigs.secondaryLevelConfigs.iterator();
      while (secondaryIterator.hasNext()) {
         try {
            LevelConfig config = secondaryIterator.next();
            Context context = AppApplication.instance;
            config.setIconRes((Drawable) Glide.with(context).as(Drawable.class).load(config.getIconUrl())
                  .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
            continue;
         } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decodeString("|lw1psk");
            LogHelper.logError("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
         }
         break;
      }
      return Unit.INSTANCE;
   }

   public LoadIconsLambda() {
      super(0);
      throw null;
   }

   /**
    * LevelConfigs passes arity 2, matching the two arguments of a Function2 coroutine body,
    * together with a null completion.
    */
   public LoadIconsLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}

/*
 * Main-thread half of the avatar load. AvatarLoader passes it to withContext on the main
 * dispatcher, and it sets the fetched bitmap on the ImageView. It never suspends, so invokeSuspend
 * finishes in one call and returns Unit.
 */
package app.feed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AvatarLoaderStep extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Bitmap bitmap;
   public final ImageView imageView;

   public AvatarLoaderStep(Bitmap bitmap, ImageView imageView, Continuation<? super AvatarLoaderStep> continuation) {
      super(2, (Continuation) continuation);
      this.bitmap = bitmap;
      this.imageView = imageView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new AvatarLoaderStep(bitmap, imageView, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Bitmap bitmap = this.bitmap;
      // A null bitmap leaves the view's current drawable, such as the grid's placeholder,
      // untouched.
      if (bitmap != null) {
         imageView.setImageBitmap(bitmap);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation builds a new instance that carries the same bitmap and view.
      return ((AvatarLoaderStep) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}

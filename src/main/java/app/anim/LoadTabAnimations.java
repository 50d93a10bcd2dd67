/*
 * Installs a Lottie-backed custom view on each tab as tab events arrive over a channel. On first
 * run it creates a channel and publishes it on the owner's tabSelectionCallback, so other code can
 * send Pair(index, TabLayout.Tab) values into it. The loop reads each pair, looks up the tab's
 * title entry by index, inflates a binding, sets it as the tab's tag and custom view, and loads
 * the entry's animation. For the tab at the ViewPager's current item it waits one frame and then
 * sets progress to 1. The state, L$0, iterator and tabBinding fields let invokeSuspend resume at
 * the right step after each suspension, and failures are logged instead of thrown.
 */
package app.anim;

import android.view.LayoutInflater;

import com.google.android.material.tabs.TabLayout;

import logging.Logger;
import app.binding2.LottieStatusBinding;
import app.channel.Channel;
import app.channel.ChannelFactory;
import app.channel.ChannelIterator;
import app.collections.ListJoiner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.strings.ReviewConfig;
import app.timing.FrameDelay;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class LoadTabAnimations extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the controller across suspensions; create first stores the scope here, and the state-0
    * path replaces it with owner before any suspension.
    */
   private Object L$0;
   // 0 = start, 1 = waiting for the next tab, 2 = waiting for a frame before marking the selected tab
   public int state;
   public ChannelIterator iterator;
   /**
    * Binding whose progress is still to be set when resuming in state 2; it is cleared before each
    * wait for the next element.
    */
   public LottieStatusBinding tabBinding;
   
   public final MainTabsController owner;

   public LoadTabAnimations(MainTabsController tabs, Continuation<? super LoadTabAnimations> continuation) {
      super(2, (Continuation) continuation);
      owner = tabs;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadTabAnimations) (Object) create((CoroutineScope) p1, (Continuation) p2))
         .invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      LoadTabAnimations copy = new LoadTabAnimations(owner, (Continuation) continuation);

      copy.L$0 = value;
      return (Continuation<Unit>) (Continuation) copy;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      Object result2;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      // Only state 0 checks result outside the try; states 1 and 2 check it inside, so a failed
      // resume becomes a logged error rather than an exception.
      if (state == 0) {
         ResultKt.throwOnFailure(result);
      } else if (state != 1 && state != 2) {
         char[] chars = new char[47];
         for (int i = 0; i < 47; i++) {
            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
            // Printable ASCII characters are shifted back by four within the 33..126 range
            if (c <= 127 && c >= 33) {
               c -= 37;
               int shifted = c % 94;
               // Java's % keeps the sign of the dividend, so characters below '%' give a negative
               // remainder; for example '!' (33) gives -4, which is corrected to 90 and yields
               // 123.
               if (shifted < 0) {
                  shifted += 94;
               }
               c = shifted + 33;
            }
            chars[i] = (char) c;
         }
         String message = new String(chars);
         throw new IllegalStateException(message);
      }

      try {
         MainTabsController tabs;
         ChannelIterator channelIterator;
         Object hasNext;

         if (state == 1) {
            channelIterator = this.iterator;
            tabs = (MainTabsController) L$0;
            ResultKt.throwOnFailure(result);
            // Resuming after hasNext suspended, so result carries its Boolean answer.
            hasNext = result;
         } else {
            if (state == 2) {
               LottieStatusBinding pendingBinding = this.tabBinding;
               channelIterator = this.iterator;
               tabs = (MainTabsController) L$0;
               ResultKt.throwOnFailure(result);
               // Resuming after the frame delay: the saved binding is finished here, then control
               // falls through to wait for the next element.
               pendingBinding.animation.setProgress(1.0F);
            } else {
               // The channel is published on tabSelectionCallback before the first hasNext, so
               // anything sent through that field reaches this loop.
               tabs = owner;
               Channel channel = ChannelFactory.create(20, null, null, 6);
               tabs.tabSelectionCallback = channel;
               channelIterator = channel.new ChannelIteratorImpl();
            }
            this.L$0 = tabs;
            this.iterator = channelIterator;
            this.tabBinding = null;
            // State 1 is recorded before calling hasNext, so a suspended call resumes in the
            // state-1 branch with its result.
            this.state = 1;
            hasNext = channelIterator.hasNext(this);
            if (hasNext == suspended) {
               return suspended;
            }
         }

         // The loop ends only when hasNext yields false; otherwise each element is handled and the
         // next one is awaited.
         while ((Boolean) hasNext) {
            Pair ts = (Pair) channelIterator.next();
            
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QemrZTGsqtsrirx"),
               ReviewConfig.decodeString("temvA") + String.valueOf(ts) + ReviewConfig.decodeString("0 wm~iA")
                  + MainTabsController.TabRegistry.getTabConfig().getTitles().size()
                  + ReviewConfig.decodeString(" xefGsrjmkGlerripA") + tabs.tabSelectionCallback);
            
            java.util.List tabList = MainTabsController.TabRegistry.getTabConfig().getTitles();
            Pair entry = (Pair) ListJoiner.getAt(((Number) ts.getFirst()).intValue(), tabList);

            // A null entry skips the view setup but still moves on to the next element.
            if (entry != null) {
               LayoutInflater layoutInflater = tabs.hostActivity.getLayoutInflater();
               LottieStatusBinding binding = (LottieStatusBinding) androidx.databinding.kg_2.hW(layoutInflater,
                  com.syradex.lite.vibe.app.R.layout.pp5, null, false, null);
               ((TabLayout.Tab) ts.getSecond()).setTag(binding);
               ((TabLayout.Tab) ts.getSecond()).setCustomView(binding.nc);
               // The title entry's second value is the animation loaded into the view.
               binding.animation.setAnimation(((Number) entry.getSecond()).intValue());

               // Only the tab on screen is shown at its end frame; with current item 2, only a
               // pair whose index is 2 takes this branch.
               if (((Number) ts.getFirst()).intValue() == tabs.viewPager.getCurrentItem()) {
                  this.L$0 = tabs;
                  this.iterator = channelIterator;
                  this.tabBinding = binding;
                  // State 2 and the binding are saved before the delay, so a suspended FrameDelay
                  // resumes in the state-2 branch, which sets the progress there instead of below.
                  this.state = 2;

                  if (FrameDelay.await(this) == suspended) {
                     return suspended;
                  }
                  // Reached only when the frame wait finished without suspending.
                  binding.animation.setProgress(1.0F);
               }
            }
            this.L$0 = tabs;
            this.iterator = channelIterator;
            // tabBinding is cleared so a later resume from hasNext cannot reapply progress to an
            // earlier tab's binding.
            this.tabBinding = null;
            this.state = 1;
            hasNext = channelIterator.hasNext(this);
            if (hasNext == suspended) {
               return suspended;
            }
         }
         result2 = Unit.INSTANCE;
      } catch (Throwable throwable) {
         // Any throwable, including a failed resume result, is wrapped so it is logged below
         // instead of propagating.
         result2 = new Result.Failure(throwable);
      }
      Throwable loadError = result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null;

      if (loadError != null) {
         char[] chars = new char[15];
         for (int i = 0; i < 15; i++) {
            int c = "QemrZTGsqtsrirx".charAt(i);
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
         // After logging, the coroutine returns Unit and the channel left on tabSelectionCallback
         // is not touched.
         Logger.error(new String(chars), String.valueOf(loadError.getMessage()));
      }
      
      return Unit.INSTANCE;
   }
}

/*
 * Installs Compose content as an activity's content view, reusing a ComposeView that is already
 * the first child of the content frame and creating one otherwise. When a new view is made, the
 * decor view gets its owner tags from the activity before setContentView, so the view finds them
 * when it is attached.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Ta;
import androidx.lifecycle.Uj_2;
import androidx.lifecycle.Vc;

import androidx.activity.ComponentActivity;
import app.share.util.ShareUtil;
import app.view.ViewTags;

import kotlin.sequences.SequencesKt;

public final class ComposeHelper {
   /**
    * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
    */
   public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

   public static void setComposeContent(final ComponentActivity activity, final Function2 content) {
      // Only the first child of the android.R.id.content frame is checked; any other view there
      // leads to a new ComposeView.
      final View child = ((ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView composeView;
      if (child instanceof ComposeView) {
         composeView = (ComposeView)child;
      } else {
         composeView = null;
      }
      if (composeView != null) {
         // Reuse the existing compose root
         composeView.setParentCompositionContext(null);
         composeView.setContent(content);
      } else {
         final ComposeView composeView2 = new ComposeView(activity);
         composeView2.setParentCompositionContext(null);
         composeView2.setContent(content);
         final View decorView = activity.getWindow().getDecorView();
         // Attach the activity as owner on the decor view where none is set yet
         if (Ta.u(decorView) == null) {
            Ta.aK(decorView, activity);
         }
         // Walks the chain that Vc generates from the decor view and maps it with Uj_2, dropping
         // nulls; a ViewModelStore owner is set only when that mapping yields no value at all.
         if (SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(decorView, Vc.INSTANCE), Uj_2.INSTANCE)) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, activity);
         }
         if (ViewTags.getCallbackTag(decorView) == null) {
            ViewTags.setCallbackTag(decorView, activity);
         }
         // Replaces whatever content view the activity had with the new ComposeView.
         activity.setContentView(composeView2, ComposeHelper.WRAP_CONTENT_PARAMS);
      }
   }
}

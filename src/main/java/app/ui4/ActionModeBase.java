/*
 * Abstract contract for an action mode. Implementers supply the title, subtitle and custom view,
 * title-optional handling, a MenuBuilder and its inflater, and invalidate and finish. The nested
 * callback interface receives the mode and its MenuBuilder on create and prepare, and the mode on
 * item clicks and destroy.
 */
package app.ui4;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionModeBase {
   /**
    * An untyped slot for caller data that the class itself never reads.
    */
   public Object tag;
   public boolean titleOptional;

   public abstract View getCustomView();

   public abstract CharSequence getSubtitle();

   public abstract CharSequence getTitle();

   public abstract boolean isTitleOptional();

   public abstract void invalidate();

   public abstract void setCustomView(View view);

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setTitle(CharSequence title);

   public abstract void setSubtitleRes(int resId);

   public abstract void setTitleRes(int resId);

   public abstract void setTitleOptionalHint(boolean titleOptional);

   public abstract void finish();

   public abstract MenuInflater getMenuInflater();

   public abstract MenuBuilder getMenu();

   /**
    * Create, prepare and item-click return booleans to whoever drives the mode; destroy returns
    * nothing.
    */
   public interface ActionModeCallback {
      boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

      boolean onCreateActionMode(ActionModeBase mode, MenuBuilder menu);

      void onDestroyActionMode(ActionModeBase mode);

      boolean onPrepareActionMode(ActionModeBase mode, MenuBuilder menu);
   }
}

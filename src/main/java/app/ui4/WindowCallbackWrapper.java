/*
 * Wraps a non-null Window.Callback and forwards every callback to it unchanged, returning its
 * result. Subclasses can override the non-final methods to intercept them: key dispatch, panel and
 * menu hooks, content changes, keyboard shortcuts and action-mode starting. The touch, motion,
 * trackball, accessibility, focus, attribute and attach methods are final and always pass straight
 * through. Pointer capture, search with an event, keyboard shortcuts and typed action modes go
 * through small static dispatcher classes, which make the same call on the wrapped callback.
 */
package app.ui4;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class WindowCallbackWrapper implements Window.Callback {
   /**
    * The wrapped target, set once in the constructor and never null. Every forwarded call goes to
    * it.
    */
   public final Window.Callback callback;

   public WindowCallbackWrapper(Window.Callback callback) {
      // Rejecting null up front lets every forwarding method call the target without its own null
      // check.
      if (callback == null) {
         throw new IllegalArgumentException("Window callback may not be null");
      } else {
         this.callback = callback;
      }
   }

   @Override
   public final boolean dispatchGenericMotionEvent(MotionEvent event) {
      return this.callback.dispatchGenericMotionEvent(event);
   }

   @Override
   public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return this.callback.dispatchPopulateAccessibilityEvent(event);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      return this.callback.dispatchTouchEvent(event);
   }

   @Override
   public final boolean dispatchTrackballEvent(MotionEvent event) {
      return this.callback.dispatchTrackballEvent(event);
   }

   @Override
   public final void onActionModeFinished(ActionMode mode) {
      this.callback.onActionModeFinished(mode);
   }

   @Override
   public final void onActionModeStarted(ActionMode mode) {
      this.callback.onActionModeStarted(mode);
   }

   @Override
   public final void onAttachedToWindow() {
      this.callback.onAttachedToWindow();
   }

   @Override
   public final void onDetachedFromWindow() {
      this.callback.onDetachedFromWindow();
   }

   @Override
   public final boolean onMenuItemSelected(int featureId, MenuItem item) {
      return this.callback.onMenuItemSelected(featureId, item);
   }

   /**
    * Unlike the final dispatch methods above, the menu-opened and panel-closed hooks stay
    * overridable, so a subclass can react to menu panels before or instead of forwarding.
    */
   @Override
   public boolean onMenuOpened(int featureId, Menu menu) {
      return this.callback.onMenuOpened(featureId, menu);
   }

   @Override
   public void onPanelClosed(int featureId, Menu menu) {
      this.callback.onPanelClosed(featureId, menu);
   }

   @Override
   public final void onPointerCaptureChanged(boolean hasCapture) {
      // Goes through PointerCaptureDispatcher, which calls the same method on the target, so the
      // effect matches a direct call.
      WindowCallbackWrapper.PointerCaptureDispatcher.dispatchPointerCaptureChanged(this.callback, hasCapture);
   }

   @Override
   public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
      // The shortcut list passed in is handed to the target as is, so the target adds its groups
      // to the caller's list.
      WindowCallbackWrapper.ShortcutDispatcher.dispatchProvideKeyboardShortcuts(this.callback, data, menu, deviceId);
   }

   @Override
   public final boolean onSearchRequested(SearchEvent event) {
      // Routed through SearchDispatcher, which returns the target's result unchanged, while the
      // no-argument overload below calls the target directly.
      return WindowCallbackWrapper.SearchDispatcher.dispatchSearchRequested(this.callback, event);
   }

   @Override
   public final void onWindowAttributesChanged(WindowManager.LayoutParams params) {
      this.callback.onWindowAttributesChanged(params);
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      this.callback.onWindowFocusChanged(hasFocus);
   }

   @Override
   public final boolean onSearchRequested() {
      return this.callback.onSearchRequested();
   }

   /**
    * Key dispatch stays overridable, so a subclass can consume a key by returning true without
    * forwarding it.
    */
   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      return this.callback.dispatchKeyEvent(event);
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return this.callback.dispatchKeyShortcutEvent(event);
   }

   @Override
   public void onContentChanged() {
      this.callback.onContentChanged();
   }

   @Override
   public boolean onCreatePanelMenu(int featureId, Menu menu) {
      return this.callback.onCreatePanelMenu(featureId, menu);
   }

   @Override
   public View onCreatePanelView(int featureId) {
      return this.callback.onCreatePanelView(featureId);
   }

   @Override
   public boolean onPreparePanel(int featureId, View view, Menu menu) {
      return this.callback.onPreparePanel(featureId, view, menu);
   }

   /**
    * Both overloads return whatever mode the target builds. The typed one below passes the type
    * through SearchDispatcher.startActionMode.
    */
   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback) {
      return this.callback.onWindowStartingActionMode(actionModeCallback);
   }

   @Override
   public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback, int type) {
      return WindowCallbackWrapper.SearchDispatcher.startActionMode(this.callback, actionModeCallback, type);
   }

   /**
    * Holds both the search-event and typed action-mode helpers. Each passes its arguments to the
    * given callback and returns its result.
    */
   public static final class SearchDispatcher {
      public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
         return callback.onWindowStartingActionMode(actionModeCallback, type);
      }

      public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent event) {
         return callback.onSearchRequested(event);
      }
   }

   /**
    * Takes the callback as an explicit argument, so the call needs no wrapper instance.
    */
   public static final class ShortcutDispatcher {
      public static void dispatchProvideKeyboardShortcuts(Window.Callback callback, List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
         callback.onProvideKeyboardShortcuts(data, menu, deviceId);
      }
   }

   /**
    * Same pattern for pointer capture: it forwards the flag and returns nothing.
    */
   public static final class PointerCaptureDispatcher {
      public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
         callback.onPointerCaptureChanged(hasCapture);
      }
   }
}

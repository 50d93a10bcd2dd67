/*
 * A Compose Modifier.Node that forwards preview and main key events to two optional Kotlin
 * function fields. Each event is wrapped in a new KeyEventWrapper, and a null field makes that
 * callback return false.
 */
package app.input;

import androidx.compose.ui.Modifier;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventCallbacks extends Modifier.Node implements KeyEventHandler
{
    public Function1<? super KeyEventWrapper, Boolean> previewHandler;
    public Function1<? super KeyEventWrapper, Boolean> keyHandler;

    @Override
    public final boolean onKeyPreview(KeyEvent event)
    {
        Function1<? super KeyEventWrapper, Boolean> handler = this.previewHandler;
        boolean                                     result;
        if (handler != null)
        {
            // The Boolean result is unboxed, so a handler that returns null throws
            // NullPointerException here.
            result = ((Boolean) handler.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        else
        {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event)
    {
        Function1<? super KeyEventWrapper, Boolean> handler = this.keyHandler;
        boolean                                     result;
        if (handler != null)
        {
            result = ((Boolean) handler.invoke(new KeyEventWrapper(event))).booleanValue();
        }
        else
        {
            result = false;
        }

        return result;
    }

    public KeyEventCallbacks()
    {
        throw null;
    }

    /**
     * Leaves both handler fields null, so both callbacks return false until they are assigned.
     */
    public KeyEventCallbacks(int i)
    {
    }
}

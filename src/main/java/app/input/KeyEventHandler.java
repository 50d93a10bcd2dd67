/*
 * Declares the preview and main key callbacks that KeyEventCallbacks implements.
 */
package app.input;

import FormatUtil.CallBizInfo;

import android.view.KeyEvent;

public interface KeyEventHandler extends CallBizInfo
{
    public boolean onKeyPreview(KeyEvent event);

    public boolean onKeyEvent(KeyEvent event);
}

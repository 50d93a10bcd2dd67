// Stand-in for Cocos2d-x's Cocos2dxOrientationHelper, which no registry serves: an orientation
// listener the host enables while a game runs.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.OrientationEventListener;

public final class Cocos2dxOrientationHelper extends OrientationEventListener {
    public Cocos2dxOrientationHelper(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // A native engine turns its view with the device; there is none here.
    }
}

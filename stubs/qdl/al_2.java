// Stand-in for the VAP player's image answer (not served; see com.tencent.qgame.animplayer.AnimView).
package qdl;

import android.graphics.Bitmap;

public interface al_2 {
    void invoke(Bitmap bitmap);
}

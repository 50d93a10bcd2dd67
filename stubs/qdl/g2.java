// Stand-in for a VAP resource slot (not served; see com.tencent.qgame.animplayer.AnimView): its
// tag (u) and the bitmap drawn for it (aK_4).
package qdl;

import android.graphics.Bitmap;

public class g2 {
    public String u;
    public Bitmap aK_4;
}

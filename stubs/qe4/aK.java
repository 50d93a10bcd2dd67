// Stand-in for the VAP player's resource source (not served; see com.tencent.qgame.animplayer.AnimView):
// the text (nN) and image (nu) to draw for a named resource, and their release (dx).
package qe4;

import java.util.ArrayList;

public interface aK {
    void nN(qdl.g2 resource, qdl.cD result);

    void nu(qdl.g2 resource, qdl.al_2 result);

    void dx(ArrayList<qdl.g2> resources);
}

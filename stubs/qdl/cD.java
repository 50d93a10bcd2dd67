// Stand-in for the VAP player's text answer (not served; see com.tencent.qgame.animplayer.AnimView).
package qdl;

public interface cD {
    void invoke(String text);
}

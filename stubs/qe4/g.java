// Stand-in for the VAP player's animation listener (not served; see
// com.tencent.qgame.animplayer.AnimView): config ready (kg), each frame rendered (hv), failure
// (onFailed), and the player's start, end and release moments under their short names.
package qe4;

public interface g {
    boolean kg(p63.g config);

    void hv(int frameIndex, p63.g config);

    void onFailed(int errorType, String errorMsg);

    void aK();

    void fg();

    void hW();

    void cN();

    void eI();

    void nc();
}

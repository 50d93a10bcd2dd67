// Stand-in for the VAP player's scale types (not served; see com.tencent.qgame.animplayer.AnimView).
package qcB;

public enum bD {
    FIT_XY,
    CENTER_CROP,
    FIT_CENTER
}

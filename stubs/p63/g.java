// Stand-in for the VAP player's animation config (not served; see com.tencent.qgame.animplayer.AnimView).
package p63;

public class g {
}

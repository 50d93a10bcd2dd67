package app.live.overlay;

import android.view.View;

import androidx.appcompat.widget.DB;

import app.live.cmd.LuckyGiftCmd;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.view.LuckyGiftFloatAnimView;

/**
 * One-shot layout listener that shows the lucky gift float once the view has been laid out.
 */
public final class LuckyGiftLayoutListener implements View.OnLayoutChangeListener {
    public final GiftFloatController f$0;
    public final Object f$1;

    public LuckyGiftLayoutListener(GiftFloatController giftFloatController, Object obj) {
        this.f$0 = giftFloatController;
        this.f$1 = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed first, so later layout passes do not show the gift again.
        view.removeOnLayoutChangeListener(this);
        GiftFloatController giftFloatController = this.f$0;
        LuckyGiftFloatAnimView luckyGiftView = giftFloatController.luckyGiftView;
        LuckyGiftCmd cmd = (LuckyGiftCmd) this.f$1;
        boolean host = giftFloatController.isHost();
        BaseRoomParams roomParams = giftFloatController.roomParams;
        String roomId;
        if (roomParams != null) {
            roomId = roomParams.getRoomId();
        } else {
            roomId = null;
        }
        // With no room params or no room id, the loop never runs and roomId becomes a zero-length
        // string. show therefore never gets a null roomId from here.
        if (roomId == null) {
            char[] cArr = new char[0];
            for (int index = 0; index < 0; index++) {
                int charAt = "".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[index] = (char) charAt;
            }
            roomId = new String(cArr);
        }
        luckyGiftView.show(cmd, host, roomId);
    }
}

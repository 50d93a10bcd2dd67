/*
 * Runnable posted to the presenter's main handler that may open a gift prompt dialog for a room.
 * Only a gift whose id is 1 goes further: it resolves FollowCallController through RalraTia and
 * proceeds only when isGiftPanelShown is false for the host. A gift-send room then gets a
 * GiftSendDialog carrying room type, source, live id, anchor info, gift and name; otherwise a tip
 * room gets a RoomTipDialog carrying only the gift name. Each dialog is first looked up by its
 * tag, and a debug line with the current thread name is logged at the end.
 */
package app.live.gift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g;
import androidx.fragment.app.FragmentActivity;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import logging.Logger;
import app.audit.FollowCallController;
import app.live.dialog.GiftSendDialog;
import app.live.dialog.RoomTipDialog;
import app.fragment.DeviceUtils;
import app.gift3.GiftItem;
import app.live.ui5.PipHelper;
import app.live.room.LiveRoomBase;
import app.strings.ReviewConfig;
import text.ClassMessage;

public final class FragmentShowTask implements Runnable {
    public final GiftItem gift;
    public final LiveRoomInfo roomInfo;
    public final LiveRoomPresenter presenter;

    public FragmentShowTask(LiveRoomPresenter presenter, LiveRoomInfo liveRoomInfo, GiftItem giftItem) {
        this.presenter = presenter;
        this.roomInfo = liveRoomInfo;
        this.gift = giftItem;
    }

    @Override
    public final void run() {
        LiveRoomBase liveRoomBase = this.presenter;
        // getClass() is called only for its effect: a null presenter throws NullPointerException
        // here, before any other work.
        liveRoomBase.getClass();
        GiftItem giftItem = this.gift;
        // A null gift or any id other than 1 skips every dialog step and goes straight to the
        // final debug log.
        if (giftItem != null && giftItem.getId() == 1) {
            RalraTia.Companion.getClass();
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
            // A missing FollowCallController is a hard failure: an IllegalStateException with a
            // message built by ClassMessage from the class is thrown instead of skipping the
            // prompt.
            if (service == null) {
                String message = ClassMessage.build("Riih mqtp ", new StringBuilder(), FollowCallController.class, " mrxivjegi");
                throw new IllegalStateException(message.toString());
            }
            FollowCallController followCallController = (FollowCallController) service;
            FragmentActivity host = liveRoomBase.host;
            // The ternary passes host unchanged, null included; the dialogs are only considered
            // while isGiftPanelShown returns false.
            if (!followCallController.isGiftPanelShown(host == null ? null : host)) {
                Logger logger = Logger.INSTANCE;
                Logger.info(ReviewConfig.decodeString("WirhKmjxKymhiGsrxvsppiv"), ReviewConfig.decodeString("lerhpivKymhi"));
                LiveRoomInfo liveRoomInfo = this.roomInfo;
                // Gift-send is tested first, so a room that is both only gets the send dialog; a
                // room that is neither gets no dialog.
                if (liveRoomInfo.isGiftSendRoom()) {
                    int defaultValue = GiftSendDialog.DEFAULT_VALUE;
                    FragmentActivity sendHost = liveRoomBase.host;
                    if (sendHost == null) {
                        sendHost = null;
                    }
                    int roomId = liveRoomInfo.getRoomType();
                    // A null source, or absent room params, is replaced with the result of
                    // decodeString, and a null live id is treated the same way below.
                    BaseRoomParams baseRoomParams = liveRoomBase.roomParams;
                    String from = baseRoomParams != null ? baseRoomParams.getFrom() : null;
                    if (from == null) {
                        from = ReviewConfig.decodeString("");
                    }
                    String from2 = from;
                    AnchorInfo anchorInfo = liveRoomInfo.getAnchorInfo();
                    String roomName = liveRoomInfo.getLiveId();
                    if (roomName == null) {
                        roomName = ReviewConfig.decodeString("");
                    }
                    String giftName = giftItem.getName();
                    // The send dialog needs a host for which DeviceUtils.isInvalid returns false
                    // and a non-null FragmentManager; otherwise nothing is shown and the run ends
                    // with the log.
                    if (!DeviceUtils.isInvalid(sendHost) && sendHost != null) {
                        FragmentManager supportFragmentManager = sendHost.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            g transaction = new g(supportFragmentManager);
                            // A fragment already registered under this tag is handed to kJ instead
                            // of adding another dialog, so a repeated run does not add a second
                            // fragment with the same tag.
                            Fragment existing = supportFragmentManager.findFragmentByTag(ReviewConfig.decodeString("Tevx}VssqWirhKmjxKymhiHmepsk"));
                            if (existing != null) {
                                transaction.kJ(existing);
                            } else {
                                GiftSendDialog giftSendDialog = new GiftSendDialog();
                                Bundle bundle = new Bundle();
                                bundle.putInt(ReviewConfig.decodeString("vssqcx}ti"), roomId);
                                bundle.putString(ReviewConfig.decodeString("wsyvgi"), from2);
                                bundle.putString(ReviewConfig.decodeString("oi}cpmzicmh"), roomName);
                                bundle.putSerializable(ReviewConfig.decodeString("s{riv"), anchorInfo);
                                // The gift's own getGift() value is stored as a parcelable,
                                // alongside its name under a separate key.
                                bundle.putParcelable(ReviewConfig.decodeString("jviickmjx"), giftItem.getGift());
                                bundle.putString(ReviewConfig.decodeString("kymhicgsrxirx"), giftName);
                                giftSendDialog.setArguments(bundle);
                                // The new dialog is added through eI with container id 0 and the
                                // same tag used for the lookup above.
                                transaction.eI(0, giftSendDialog, ReviewConfig.decodeString("Tevx}VssqWirhKmjxKymhiHmepsk"), 1);
                            }
                            // i5(true, true) runs whether the existing fragment or a new one was
                            // used.
                            transaction.i5(true, true);
                        }
                    }
                } else if (liveRoomInfo.isTipRoom()) {
                    int defaultFlag = RoomTipDialog.DEFAULT_FLAG;
                    FragmentActivity tipHost = liveRoomBase.host;
                    if (tipHost == null) {
                        tipHost = null;
                    }
                    // The tip dialog is also skipped while PipHelper.isInPipMode reports true for
                    // the host.
                    if (!DeviceUtils.isInvalid(tipHost)) {
                        if (tipHost == null || !PipHelper.isInPipMode(tipHost)) {
                            FragmentManager supportFragmentManager2 = tipHost.getSupportFragmentManager();
                            g transaction2 = new g(supportFragmentManager2);
                            // The tag is rebuilt inline: each character from 33 to 127 has 37
                            // subtracted, is taken modulo 94 (adding 94 when negative) and has 33
                            // added; other characters are copied as is.
                            char[] tagChars = new char[27];
                            for (int i = 0; i < 27; i++) {
                                int charAt = "VssqWls{WirhKmjxKymhiHmepsk".charAt(i);
                                if (charAt <= 127 && charAt >= 33) {
                                    charAt -= 37;
                                    int shifted = charAt % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    charAt = shifted + 33;
                                }
                                tagChars[i] = (char) charAt;
                            }
                            // As on the send path, an existing tagged fragment goes to kJ and only
                            // a missing one leads to a new RoomTipDialog.
                            Fragment existing2 = supportFragmentManager2.findFragmentByTag(new String(tagChars));
                            if (existing2 != null) {
                                transaction2.kJ(existing2);
                            } else {
                                RoomTipDialog roomTipDialog = new RoomTipDialog();
                                Bundle bundle2 = new Bundle();
                                // The argument key goes through the same shift loop; the dialog
                                // receives nothing but the gift's name.
                                char[] keyChars = new char[13];
                                for (int i = 0; i < 13; i++) {
                                    int charAt = "kymhicgsrxirx".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    keyChars[i] = (char) charAt;
                                }
                                bundle2.putString(new String(keyChars), giftItem.getName());
                                roomTipDialog.setArguments(bundle2);
                                // The add tag is rebuilt from the same literal as the lookup tag,
                                // so both loops yield the same string.
                                char[] addTagChars = new char[27];
                                for (int i = 0; i < 27; i++) {
                                    int charAt = "VssqWls{WirhKmjxKymhiHmepsk".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    addTagChars[i] = (char) charAt;
                                }
                                transaction2.eI(0, roomTipDialog, new String(addTagChars), 1);
                            }
                            transaction2.i5(true, true);
                            if (existing2 != null && (existing2 instanceof RoomTipDialog)) {
                                RoomTipDialog shownDialog = (RoomTipDialog) existing2;
                            }
                        }
                    }
                }
            }
        }
        // This runs on every path that does not throw, so the thread name is logged even when no
        // dialog was considered.
        Logger.INSTANCE.d(ReviewConfig.decodeString("WirhKmjxKymhiGsrxvsppiv"), ReviewConfig.decodeString("gligoKmjxKymhi srWyggiww> XlviehA") + Thread.currentThread().getName());
    }
}

/*
 * A plain mutable bean: one private field per item, each with a bare getter and setter and no
 * checks, so unset fields keep Java's defaults (false, 0, null). Being Serializable, an instance
 * can be carried whole in an Intent or Bundle extra, with each field written as its own type; the
 * FinishFrom field goes as an enum constant.
 */
package com.syradex.lite.vibe.app.lib_commons.model.live;

import java.io.Serializable;

/**
 * What the settle screen shows after a call or a live ends (LiveEndController, CallClickHandler,
 * PrivateCallFragment): who, what ended it, and for a live its room, viewers, gifts and length.
 */
public class LiveCallEndInfo implements Serializable {
    private boolean live;
    private String uid;
    private String avatar;
    /**
     * Null until setFrom is called, so a reader must allow for no value.
     */
    private FinishFrom from;
    private String giftSpecie;
    private int viewerCnt;
    /**
     * An int, so the length can be at most about 2.1 billion of whatever unit the caller fills in.
     */
    private int liveCallDuration;
    private boolean partyRoom;
    private String liveId;

    /**
     * Named in the boolean isX form, so Kotlin callers see it as the property isLive.
     */
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public FinishFrom getFrom() {
        return from;
    }

    public void setFrom(FinishFrom from) {
        this.from = from;
    }

    public String getGiftSpecie() {
        return giftSpecie;
    }

    public void setGiftSpecie(String giftSpecie) {
        this.giftSpecie = giftSpecie;
    }

    public int getViewerCnt() {
        return viewerCnt;
    }

    public void setViewerCnt(int viewerCnt) {
        this.viewerCnt = viewerCnt;
    }

    public int getLiveCallDuration() {
        return liveCallDuration;
    }

    public void setLiveCallDuration(int liveCallDuration) {
        this.liveCallDuration = liveCallDuration;
    }

    public boolean isPartyRoom() {
        return partyRoom;
    }

    public void setPartyRoom(boolean partyRoom) {
        this.partyRoom = partyRoom;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}

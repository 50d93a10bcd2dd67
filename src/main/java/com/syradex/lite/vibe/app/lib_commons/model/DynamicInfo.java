/*
 * Serializable post model that Gson fills from JSON. It carries ids, text, a send time, click data
 * and a list of ContentData items. Gson calls the no-arg constructor, so the defaults set there
 * remain for any key the JSON omits. A key sent with an explicit null still overwrites a reference
 * field with null.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import app.strings.ReviewConfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class DynamicInfo implements Serializable {
    public static final int $stable = 8;

    /**
     * click_num and click_status are primitives, so absent keys give 0 and false.
     */
    @SerializedName("click_num")
    private long clickNum;

    @SerializedName("click_status")
    private boolean clickStatus;

    @SerializedName("items")
    private ArrayList<ContentData> contentDataList;

    @SerializedName("content")
    private String dynamicContent;

    /**
     * Kept as one string exactly as received from item_ids. Nothing here splits it into separate
     * ids.
     */
    @SerializedName("item_ids")
    private String itemIds;

    @SerializedName("moment_id")
    private long momentId;

    @SerializedName("send_time")
    private long sendTime;

    @SerializedName("uid")
    private String uid;

    /**
     * momentId starts at -1, so a response without moment_id is distinguishable from one carrying
     * an id of 0.
     */
    public DynamicInfo() {
        this.momentId = -1L;
        this.dynamicContent = ReviewConfig.decodeString("");
        this.itemIds = ReviewConfig.decodeString("");
        this.uid = ReviewConfig.decodeString("");
        // Starting with an empty list lets callers iterate without a null check, unless JSON or
        // setContentDataList later supplies null.
        this.contentDataList = new ArrayList<>();
    }

    public final long getClickNum() {
        return this.clickNum;
    }

    public final boolean getClickStatus() {
        return this.clickStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove items change this
     * object.
     */
    public final ArrayList<ContentData> getContentDataList() {
        return this.contentDataList;
    }

    public final String getDynamicContent() {
        return this.dynamicContent;
    }

    public final String getItemIds() {
        return this.itemIds;
    }

    public final long getMomentId() {
        return this.momentId;
    }

    public final long getSendTime() {
        return this.sendTime;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setClickNum(long clickNum) {
        this.clickNum = clickNum;
    }

    public final void setClickStatus(boolean clickStatus) {
        this.clickStatus = clickStatus;
    }

    /**
     * Replaces the list reference outright. A null argument undoes the empty-list default set in
     * the constructor.
     */
    public final void setContentDataList(ArrayList<ContentData> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public final void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public final void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public final void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public final void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}

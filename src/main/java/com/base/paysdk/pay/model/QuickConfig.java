/*
 * Quick-pay settings: a channel, its detail string, recommendUpiList and an int enable flag. They
 * come from Gson or from a Parcel, since only getters exist.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickConfig implements Parcelable {

  @SerializedName("quick_pay_channel") private String quickPayChannel;

  @SerializedName("quick_pay_channel_detail") private String quickPayChannelDetail;

  @SerializedName("recommend_upi_list") private List<String> recommendUpiList;

  @SerializedName("enable") private int enable;

  public String getQuickPayChannel() {
    return quickPayChannel;
  }

  public List<String> getRecommendUpiList() {
    return recommendUpiList;
  }

  public String getQuickPayChannelDetail() {
    return quickPayChannelDetail;
  }

  /**
   * Returns the raw int without turning it into a boolean, so callers decide what counts as
   * enabled.
   */
  public int getEnable(){
    return this.enable;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes enable, channel, detail and then the list. QuickConfig(Parcel) reads them in that same
   * order, so the two methods must change together; a null list is written as a null marker.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.enable);
    dest.writeString(this.quickPayChannel);
    dest.writeString(this.quickPayChannelDetail);
    dest.writeStringList(this.recommendUpiList);
  }

  public QuickConfig(Parcel source) {
    this.enable = source.readInt();
    this.quickPayChannel = source.readString();
    this.quickPayChannelDetail = source.readString();
    // createStringArrayList builds a new ArrayList, or returns null when a null list was written.
    this.recommendUpiList = source.createStringArrayList();
  }

  public static final Parcelable.Creator<QuickConfig> CREATOR =
      new Parcelable.Creator<QuickConfig>() {
        @Override public QuickConfig createFromParcel(Parcel source) {
          return new QuickConfig(source);
        }

        @Override public QuickConfig[] newArray(int size) {
          return new QuickConfig[size];
        }
      };
}

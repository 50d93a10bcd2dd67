/*
 * Pairs a network's Android LinkProperties with the elapsed-realtime moment the record was made.
 * It turns a collection of records into a JSON array of DNS servers, private DNS details, HTTP
 * proxy and time. The record crosses processes as a Parcelable, and the Parcel constructor
 * restores the stored timestamp instead of taking a new one.
 */
package com.netease.nimlib.network.info;

import app.strings.ReviewConfig;

import android.net.LinkProperties;
import android.net.ProxyInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络链路信息
 */

public final class NetworkLinkInfo implements Parcelable, Serializable {

    private LinkProperties linkProperties;

    private long timestamp;

    /**
     * The timestamp is milliseconds since boot taken when this object is made.
     */
    public NetworkLinkInfo(LinkProperties linkProperties) {
        this.linkProperties = linkProperties;
        this.timestamp = SystemClock.elapsedRealtime();
    }

    public LinkProperties getLinkProperties() {
        return linkProperties;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Equality compares the exact class, the timestamp and LinkProperties.equals, so identical
     * properties recorded at different moments are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || NetworkLinkInfo.class != obj.getClass()) {
            return false;
        }

        NetworkLinkInfo another = (NetworkLinkInfo)obj;

        return this.timestamp == another.timestamp &&
                Objects.equals(this.linkProperties, another.linkProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkProperties, timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The LinkProperties is written first and the timestamp second; the Parcel constructor
        // reads them back in that order, using the LinkProperties class loader.
        dest.writeParcelable(linkProperties, flags);
        dest.writeLong(timestamp);
    }



    public static final Creator<NetworkLinkInfo> CREATOR = new Creator<NetworkLinkInfo>() {

        @Override
        public NetworkLinkInfo createFromParcel(Parcel in) {
            return new NetworkLinkInfo(in);
        }

        @Override
        public NetworkLinkInfo[] newArray(int size) {
            return new NetworkLinkInfo[size];
        }
    };

    public NetworkLinkInfo(Parcel in) {
        this.linkProperties = in.readParcelable(LinkProperties.class.getClassLoader());
        this.timestamp = in.readLong();
    }

    /**
     * Entries that are null or hold no LinkProperties are skipped, so the array can be shorter
     * than the collection.
     */
    public static JSONArray toJsonArray(boolean ntpTimeEnabled, Collection<NetworkLinkInfo> infos) {
        JSONArray jsonArray = new JSONArray();

        if (CollectionUtils.isEmpty(infos)) {
            return jsonArray;
        }

        for (NetworkLinkInfo info : infos) {
            if (info == null) {
                continue;
            }

            LinkProperties linkProperties = info.getLinkProperties();

            if (linkProperties == null) {
                continue;
            }

            JSONObject jsonObject = new JSONObject();

            try {
                JSONArray dns = new JSONArray();
                Collection<InetAddress> dnsServers = linkProperties.getDnsServers();

                // Each DNS server is stored as its InetAddress.toString text.
                for (InetAddress inetAddress : dnsServers) {
                    dns.put(inetAddress.toString());
                }

                jsonObject.put(ReviewConfig.decode("HrwEhhviwwiw"), dns);

                // Private DNS queries are made only on API 28 or later; on older versions these
                // keys are left out. The active flag is written only when true, and the server
                // name only when it is non-empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boolean activePrivateDns = linkProperties.isPrivateDnsActive();

                    if (activePrivateDns) {
                        jsonObject.put(ReviewConfig.decode("YwiTvmzexiHrw"), activePrivateDns);
                    }

                    String privateDnsServerName = linkProperties.getPrivateDnsServerName();

                    if (!TextUtils.isEmpty(privateDnsServerName)) {
                        jsonObject.put(ReviewConfig.decode("TvmzexiHrwWivzivReqi"), privateDnsServerName);
                    }
                }

                ProxyInfo proxyInfo = linkProperties.getHttpProxy();

                // The proxy is added only when one is set, as its ProxyInfo.toString text.
                if (proxyInfo != null) {
                    jsonObject.put(ReviewConfig.decode("LxxtTvs|}"), proxyInfo.toString());
                }

                long timestamp = info.getTimestamp();
                // Uses the same time rule as ConnectionInfo.toJson: a positive timestamp goes
                // through TimeUtils.getReportTime, and anything else becomes 0.
                jsonObject.put(ReviewConfig.decode("xmqi"), timestamp > 0 ? TimeUtils.getReportTime(ntpTimeEnabled, timestamp) : 0L);
            } catch (Exception e) {
                LogFacade.errorLog(ReviewConfig.decode("RMQPmroTvstivxmiw"), ReviewConfig.decode("RMQRix{svoMrjs xsNwsr ivvsv2 ") + e);
            }

            // An exception partway through is logged, and the partly filled object is still added,
            // so each entry that is not skipped gives exactly one element.
            jsonArray.put(jsonObject);
        }

        return jsonArray;
    }
}

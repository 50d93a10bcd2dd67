/*
 * Gson-mapped description of a domain group: on/off and API flags, priority, filter strings,
 * excluded targets and the list of DomainEntry values in the group. The int flags are read as
 * booleans by comparing them with 1. disable clears the enable flag, and setDomains lets callers
 * replace the parsed entry list.
 */
package app.config4;

import app.strings.ReviewConfig;

import app.game.ListAppender;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public final class DomainConfig implements Serializable {
    @SerializedName("couFilter")
    private String couFilter = ReviewConfig.decodeString("");
    @SerializedName("domainGroupTag")
    private String domainGroupTag = ReviewConfig.decodeString("");

    @SerializedName("domains")
    private List<DomainEntry> list;

    @SerializedName("enable")
    private int enable;

    @SerializedName("excludeTarget")
    private List<String> excludeTarget;

    @SerializedName("isApi")
    private int isApi;

    @SerializedName("priority")
    private int priority;

    @SerializedName("versionFilter")
    private String versionFilter = ReviewConfig.decodeString("");

    public final String getCouFilter() {
        return this.couFilter;
    }

    public final String getDomainGroupTag() {
        return this.domainGroupTag;
    }

    public final List<DomainEntry> getDomains() {
        return this.list;
    }

    public final List<String> getExcludeTarget() {
        return this.excludeTarget;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getVersionFilter() {
        return this.versionFilter;
    }

    public final boolean isApi() {
        return this.isApi == 1;
    }

    public final boolean isEnabled() {
        return this.enable == 1;
    }

    public final void setDomains(List<DomainEntry> list) {
        this.list = list;
    }

    /**
     * Sets enable to 0 so that isEnabled returns false afterwards; no other field changes.
     */
    public final void disable() {
        this.enable = 0;
    }

    @Override
    public final String toString() {
        // Appends each field after a label, using StringHelper, ImageProxyHelper, ListAppender and
        // TextHelper for the priority, the filter strings, the exclude list and, last, the domain
        // list.
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("!irefpi>"));
        sb.append(isEnabled());
        sb.append(ReviewConfig.decodeString("0 tvmsvmx}>"));
        StringHelper.appendIndexed(sb, this.priority, "0 zivwmsrJmpxivA");
        ImageProxyHelper.appendPair(sb, this.versionFilter, "0 gsyJmpxivA");
        sb.append(this.couFilter);
        sb.append(ReviewConfig.decodeString("0 mwEtmA"));
        sb.append(isApi());
        sb.append(ReviewConfig.decodeString("0 hsqemrKvsytXekA"));
        ImageProxyHelper.appendPair(sb, this.domainGroupTag, "0 i|gpyhiXevkixA");
        ListAppender.append(sb, this.excludeTarget, " 1B ");
        return TextHelper.appendList(sb, this.list, '}');
    }
}

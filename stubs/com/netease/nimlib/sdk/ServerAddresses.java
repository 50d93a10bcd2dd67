// Stand-in for the IM SDK's private-server addresses (the SDK is not served in a usable version):
// where the SDK's parts would find the IM, link and file servers. The in-process stand-in dials
// none of them; an app that runs its own IM deployment sets them in SDKOptions.serverConfig.
package com.netease.nimlib.sdk;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class ServerAddresses implements Serializable {
    public String lbs;
    public List<String> lbsBackup;
    public String defaultLink;
    public List<String> defaultLinkBackup;
    public String linkIpv6;
    public String probeIpv4Url;
    public String probeIpv6Url;
    public String nosUploadLbs;
    public String nosUploadDefaultLink;
    public String nosUpload;
    public String nosDownloadUrlFormat;
    public String nosDownload;
    public Set<String> nosDownloadSet;
    public String nosAccess;
    public boolean nosCdnEnable = true;
}

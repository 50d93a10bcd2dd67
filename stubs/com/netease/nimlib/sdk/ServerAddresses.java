// Stand-in for the IM SDK's private-server addresses (the SDK is not served in a usable version):
// where the SDK's parts would find the IM, link and file servers. The in-process stand-in dials
// none of them; an app that runs its own IM deployment sets them in SDKOptions.serverConfig.
package com.netease.nimlib.sdk;

import com.netease.nimlib.push.net.lbs.IPVersion;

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
    public String module;
    public int publicKeyVersion;
    public boolean nosSupportHttps;
    public String ntServerAddress;
    public String bdServerAddress;
    public boolean test;
    public int dedicatedClusteFlag;
    /** Key negotiation: the asymmetric cipher's code (as ExperimentState keeps it), its key version and the two key parts. */
    public int negoKeyNeca;
    public int negoKeyEncaKeyVersion;
    public String negoKeyEncaKeyParta;
    public String negoKeyEncaKeyPartb;
    /** The symmetric cipher's code for the link traffic. */
    public int commEnca;
    public IPVersion ipProtocolVersion;
    public NimHandshakeType handshakeType;
    public String compassDataEndpoint;
}

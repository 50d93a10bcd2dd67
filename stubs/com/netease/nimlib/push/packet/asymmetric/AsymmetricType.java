// Stand-in for the IM SDK's key-exchange cipher choice (the SDK is not served in a usable
// version): the asymmetric algorithm whose public key a KeyResponse carries (RSA in tags 101/102,
// SM2 in tags 103/104).
package com.netease.nimlib.push.packet.asymmetric;

public enum AsymmetricType {
    RSA,
    SM2
}

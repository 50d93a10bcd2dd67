package com.syradex.lib.raynet.biz.crypto;

import java.security.GeneralSecurityException;

/** The server's session public key is not a DER SEQUENCE of modulus and exponent (KeyManager). */
public class InvalidPublicKeyException extends GeneralSecurityException {
    public InvalidPublicKeyException(String message) {
        super(message);
    }
}

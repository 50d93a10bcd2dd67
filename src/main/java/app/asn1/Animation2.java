package app.asn1;

/**
 * The DER tags that the key reader (CommonUtils.parseAsn1) knows, with their tag byte. An RSA
 * public key is a SEQUENCE of two INTEGERs.
 */
public enum Animation2 {
    INTEGER((byte) 0x02),
    BITSTRING((byte) 0x03),
    OCTETSTRING((byte) 0x04),
    NILL((byte) 0x05),
    OBJECT((byte) 0x06),
    SEQUENCE((byte) 0x30);

    private final byte tag;

    Animation2(byte tag) {
        this.tag = tag;
    }

    public byte getTag() {
        return tag;
    }
}

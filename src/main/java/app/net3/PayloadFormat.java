package app.net3;

/** The encoding of an RPC's envelope and body. */
public enum PayloadFormat {
    JSON,
    PROTOBUF
}

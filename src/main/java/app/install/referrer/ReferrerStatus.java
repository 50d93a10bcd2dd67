package app.install.referrer;

/**
 * How one install referrer gathering run ended (Google Play, Huawei and Samsung referrer jobs);
 * key is the text a stored result keeps, and fromBundle maps it back.
 */
public enum ReferrerStatus {
    Ok("ok"),
    NoData("no_data"),
    NotGathered("not_gathered"),
    TimedOut("timed_out"),
    FeatureNotSupported("feature_not_supported"),
    MissingDependency("missing_dependency"),
    ServiceDisconnected("service_disconnected"),
    ServiceUnavailable("service_unavailable"),
    DeveloperError("developer_error"),
    OtherError("other_error");

    public final String key;

    ReferrerStatus(String key) {
        this.key = key;
    }
}

package util;

/** The consent notice as the RPC layer returns it: read by its callers as a {@link ConsentInfo}. */
public final class ContentData extends ConsentInfo {
    public ContentData(boolean show, String content) {
        super(show, content);
    }
}

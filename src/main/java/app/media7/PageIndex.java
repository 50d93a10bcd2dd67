/*
 * Looks up sessions and their entries by path, page index or offset, and exposes counts, offsets,
 * the context and three decoder-typed page views.
 */
package app.media7;

import java.util.List;

import decoder.StringDecoder;

public interface PageIndex {

    Session.Entry findEntry(String path);

    /**
     * Declares IllegalArgumentException for a page index that cannot be resolved.
     */
    Session findSession(long pageIndex) throws IllegalArgumentException;

    int count();

    boolean hasSession(long offset);

    SessionContext getContext();

    StringDecoder getRetainedPages();

    int pageCount();

    List<Offset> offsets();

    StringDecoder getPendingPages();

    Session getSession(long pageIndex);

    StringDecoder getPages();
}

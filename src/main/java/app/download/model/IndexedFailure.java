/*
 * Extends the download failure record with a kind field that its constructor fixes at 2. Its
 * toString wraps the parent's text inside its own output.
 */
package app.download.model;

import app.strings.ReviewConfig;

import java.io.File;

public final class IndexedFailure extends DownloadFailure {
  public final int kind;

  public IndexedFailure(final DownloadResponse request, final File file, final String name,
      final String tag, final String detail) {
    super(request, file, name, tag, detail);
    this.kind = 2;
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append(ReviewConfig.decodeString("LxxtXewoTeveq,xlviehGsyrxA"));
    sb.append(this.kind);
    sb.append(ReviewConfig.decodeString("0 fewiXewoTeveqA"));
    // The parent's text is nested whole, then a closing parenthesis ends it.
    sb.append(super.toString());
    sb.append(')');
    return sb.toString();
  }
}

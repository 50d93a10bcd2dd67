/*
 * A download failure record with every field null, whose toString prints two null placeholders
 * before the parent's text.
 */
package app.download.model;

import app.strings.ReviewConfig;

public final class UnknownFailure extends DownloadFailure {

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append(ReviewConfig.decodeString("FxXewoTeveq,xewoOi}A+"));
    // StringBuilder appends a null reference as the four letters null, so these slots always read
    // null.
    sb.append((String) null);
    sb.append(ReviewConfig.decodeString("+0 gligoFxJmpiwA"));
    sb.append((Object) null);
    sb.append(ReviewConfig.decodeString("0 fewiXewoTeveqA"));
    sb.append(super.toString());
    sb.append(')');
    return sb.toString();
  }

  protected UnknownFailure() {
    super(null, null, null, null, null);
  }

}

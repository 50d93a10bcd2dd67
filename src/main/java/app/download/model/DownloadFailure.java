/*
 * Holds an immutable record of a failed download: the response, the file, a name, a tag, a detail
 * string and an extra slot. Its toString joins these values behind decoded labels.
 */
package app.download.model;

import app.strings.ReviewConfig;

import java.io.File;

public class DownloadFailure {
  public final DownloadResponse request;
  public final File file;
  public final String name;
  public final Object extra;
  public final String tag;
  public final String detail;

  public DownloadFailure(final DownloadResponse request, final File file, final String name, final String tag, final String detail) {
    this.request = request;
    this.file = file;
    this.name = name;
    // The only constructor sets extra to null, so toString always prints it as null.
    this.extra = null;
    this.tag = tag;
    this.detail = detail;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append(ReviewConfig.decodeString("XewoTeveq,hs{rpsehYvpA"));
    sb.append(this.request);
    sb.append(ReviewConfig.decodeString("0 tevirxHmvA"));
    sb.append(this.file);
    sb.append(ReviewConfig.decodeString("0 jmpireqiA+"));
    sb.append(this.name);
    sb.append(ReviewConfig.decodeString("+0 i|xMrjsA"));
    sb.append(this.extra);
    sb.append(ReviewConfig.decodeString("0 wsyvgiA+"));
    sb.append(this.tag);
    sb.append(ReviewConfig.decodeString("+0 vijivvivA+"));
    sb.append(this.detail);
    // Closes the text after the last field value.
    sb.append(ReviewConfig.decodeString("+-"));
    return sb.toString();
  }
}

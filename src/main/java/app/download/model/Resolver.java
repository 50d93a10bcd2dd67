/*
 * Declares a single method that turns a download response into a string.
 */
package app.download.model;

public interface Resolver {
  String resolve(DownloadResponse imageRequest);
}

/*
 * Carries a failure and the URL of its file. It extends Throwable directly, so catch (Exception)
 * does not catch it. The cause is not passed to super, so getCause returns null.
 */
package app.error;

public final class FileDownloadException extends Throwable {
   private final Throwable rawThrowable;
   private final String fileUrl;

   public FileDownloadException(String fileUrl, Throwable rawThrowable) {
      this.rawThrowable = rawThrowable;
      this.fileUrl = fileUrl;
   }

   public final Throwable getRawThrowable() {
      return this.rawThrowable;
   }

   public final String getFileUrl() {
      return this.fileUrl;
   }
}

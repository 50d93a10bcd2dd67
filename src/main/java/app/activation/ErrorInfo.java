package app.activation;

/**
 * Mutable holder. FeatureSubmitTask reads message as the URL for the feature request.
 */
public final class ErrorInfo {
   public int code;
   public String message;
}

package app.offline3;

/**
 * Loads a URL and returns a String; destroy releases the controller.
 */
public interface WebViewController {
    void destroy();

    String loadUrl(String str);
}

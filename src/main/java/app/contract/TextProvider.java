/*
 * Contract supplying six strings: header, title, name, hint, body and footer.
 */
package app.contract;

public interface TextProvider {
    String getHeader();
    String getTitle();
    String getName();

    String getHint();

    String getBody();
    String getFooter();
}

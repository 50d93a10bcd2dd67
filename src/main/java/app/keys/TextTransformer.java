/*
 * Contract with two string-to-string operations, decode and transform, each taking and returning
 * one String.
 */
package app.keys;

public interface TextTransformer {
    String decode(String text);
    String transform(String text);
}

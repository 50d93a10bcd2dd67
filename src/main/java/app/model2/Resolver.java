/*
 * Declares one method that returns a Session for a string key.
 */
package app.model2;

public interface Resolver {
  Session resolve(String key);
}

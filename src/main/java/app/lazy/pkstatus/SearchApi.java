/*
 * A SearchClientSource under a public name, adding no members.
 */
package app.lazy.pkstatus;

public interface SearchApi extends SearchClientSource {
}

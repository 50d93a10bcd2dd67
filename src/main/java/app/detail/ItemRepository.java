/*
 * An ItemClient under the repository name, adding no members.
 */
package app.detail;

public interface ItemRepository extends ItemClient {
}

/*
 * A marker interface typed by a BaseRunner subtype; it declares no members.
 */
package app.session6;

public interface Holder<K extends BaseRunner> {

}

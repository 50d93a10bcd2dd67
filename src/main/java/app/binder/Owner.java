/*
 * A marker interface typed by a BaseHandler subtype; it declares no members.
 */
package app.binder;

public interface Owner<K extends BaseHandler> {

}

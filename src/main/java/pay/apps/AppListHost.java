/*
 * Empty marker type with no methods; the presenter casts any host to ClientPickerActivity to use
 * it.
 */
package pay.apps;

public interface AppListHost
{
}

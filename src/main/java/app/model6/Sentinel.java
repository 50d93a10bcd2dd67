/*
 * Final class without fields or methods, so all of its instances are alike.
 */
package app.model6;

public final class Sentinel {
}

/*
 * Empty class with no members; ClassCodeRegistry passes it twice.
 */
package startup;

public final class Placeholder {
}

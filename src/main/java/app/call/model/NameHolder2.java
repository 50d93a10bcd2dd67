/*
 * Carries one name string, fixed once it is assigned in the constructor.
 */
package app.call.model;

public final class NameHolder2 {
    public final String name;

    public NameHolder2(String name) {
        this.name = name;
    }
}

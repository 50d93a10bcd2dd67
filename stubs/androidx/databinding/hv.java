package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ViewStub proxy (databinding-runtime is not on the class
 * path), under its obfuscated name: u is the binding of the stub's inflated layout (null until it
 * is inflated), al the binding that holds the stub.
 */
public class hv {
    public kg_2 u;
    public kg_2 al;
}

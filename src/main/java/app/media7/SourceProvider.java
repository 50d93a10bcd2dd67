/*
 * Base for providers whose createSource() returns a ListContentBinding.
 */
package app.media7;

public abstract class SourceProvider {

    public abstract ListContentBinding createSource();
}

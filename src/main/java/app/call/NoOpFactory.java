/*
 * Empty class that implements DomainMarker and adds no members.
 */
package app.call;

import app.resolve.DomainMarker;

public final class NoOpFactory implements DomainMarker {
}

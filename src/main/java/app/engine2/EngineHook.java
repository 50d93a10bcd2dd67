/*
 * Bundles three plugin host interfaces into one type that Engine implements.
 */
package app.engine2;

import plugin.ControllerHost;
import plugin.ManagedHost;
import plugin.StartableHost;

public interface EngineHook extends StartableHost, ManagedHost, ControllerHost {}

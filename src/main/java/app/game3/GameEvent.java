/*
 * Declares no members; GameHost.getGameEvent returns this type.
 */
package app.game3;

public interface GameEvent {
}

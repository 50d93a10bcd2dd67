/*
 * Empty marker interface that the audio classes above implement.
 */
package app.tagging;

public interface Tag {
}

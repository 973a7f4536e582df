package app.core;

/**
 * Marker of the app's view parts.
 */
public interface Component {
}

package app.core;

/**
 * Common base of the app's view parts.
 */
public abstract class BaseComponent {
}

/*
 * Abstract type with no members of its own; all behavior comes from BaseComponent.
 */
package app.ui.base;

import app.core.BaseComponent;
import app.core.Component;

public abstract class BaseHolder extends BaseComponent implements Component {
}

package app.events;

/**
 * Told when the data behind a list has changed.
 */
public interface DataChangeListener {
    /**
     * Called once the data behind the list has changed; the call carries no details.
     */
    void onDataChanged();
}

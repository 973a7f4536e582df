/*
 * Mutable topic record with id, topic, name and description text.
 */
package app.bookmark.db;

public final class Topic {
    public int id;
    public String topic;
    public String name;
    public String description;
}

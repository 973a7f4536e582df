/*
 * Mutable record pairing a category id and topic with counts.
 */
package app.bookmark.db;

public final class TopicCount {
    public int categoryId;
    public String topic;
    public int total;
    public int id;
    public String name;
    public int count;
}

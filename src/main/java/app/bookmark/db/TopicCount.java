package app.bookmark.db;

/**
 * Holder pairing a category id and topic with a total.
 */
public final class TopicCount {
    public int id;
    public String name;
    public int count;
}

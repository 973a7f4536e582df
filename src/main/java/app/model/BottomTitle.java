package app.model;

/**
 * A topic title and the PDF page it starts on.
 */
public class BottomTitle {
    public String title;
    public int page;

    public BottomTitle(String title, int page) {
        this.title = title;
        this.page = page;
    }
}

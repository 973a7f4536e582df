package app.model;

/**
 * One tile of the home menu.
 */
public class HomeItem {
    public String title;
    public int imageRes;
    public String subtitle;

    public HomeItem(String title, int imageRes, String subtitle) {
        this.title = title;
        this.imageRes = imageRes;
        this.subtitle = subtitle;
    }
}

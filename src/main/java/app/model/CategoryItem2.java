package app.model;

/**
 * One row of the study-material dashboard: a PDF pair (tabs) or a subject with chapters.
 */
public class CategoryItem2 {
    public String title;
    public String number;
    public String type;
    public String pdfName;
    public String subTitle;
    public int iconResId;
    public PdfTab tabs;

    public CategoryItem2(String title, String number, String type, int iconResId, PdfTab tabs) {
        this.title = title;
        this.number = number;
        this.type = type;
        this.iconResId = iconResId;
        this.tabs = tabs;
    }

    /**
     * Argument order differs from the other constructor: iconResId comes before type. tabs,
     * pdfName and subTitle stay null.
     */
    public CategoryItem2(String title, String number, int iconResId, String type) {
        this.title = title;
        this.number = number;
        this.iconResId = iconResId;
        this.type = type;
    }
}

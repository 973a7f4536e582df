package app.model;

/**
 * One chapter row of a subject's chapter list.
 */
public class ChapterItem {
    public String title;
    public String subTitle;
    public String content;
    public String num;
    public int number;
    public PdfTab tabs;
}

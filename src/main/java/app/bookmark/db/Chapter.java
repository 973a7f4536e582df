package app.bookmark.db;

/**
 * One bookmarked PDF page, a row of BookMarked. pageNumber is 1-based; the fab flags are boxed
 * because the columns may be NULL.
 */
public final class Chapter {
    public int id;
    public String firstPageType;
    public String secondPageType;
    public String firstTabName;
    public String secondTabName;
    public boolean isPasswordProtected;
    public String password;
    public String firstTabPdf;
    public String secondTabPdf;
    public int pageNumber;
    public String chapter;
    public String mainCat;
    public String queAns;
    /**
     * null means no stored value, which is not the same as false. Unboxing a null Boolean throws,
     * so check for null first.
     */
    public Boolean showFirstFab;
    public Boolean showSecondFab;
}

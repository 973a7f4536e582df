package app.quiz.ui;

public final class ReviewBackCallback extends p3.c_2 {
    public final PdfListFragment fragment;

    public ReviewBackCallback(PdfListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * This callback runs on a load error. Ads are inserted only when the ad loader reports false.
     */
    @Override
    public final void c(p3.j_2 error) {
        if (!fragment.adLoader.a()) {
            fragment.insertAds();
        }
    }
}

package app.slides;

/**
 * Stand-in for the image slider library's SlideModel (the library is not served): one slide's
 * image resource, caption and scale type (1 fit, 2 fit and centre crop, 3 fit and centre inside,
 * 0 as it is).
 */
public class SliderItem {
    public Integer imageResId;
    public String title;
    public int scaleType;

    public SliderItem(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}

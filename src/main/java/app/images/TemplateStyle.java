package app.images;

/**
 * Style of a native-ad template (TemplateView.setStyles). A new instance holds no overrides, so
 * the template keeps the look its layout gives it.
 */
public final class TemplateStyle {
}

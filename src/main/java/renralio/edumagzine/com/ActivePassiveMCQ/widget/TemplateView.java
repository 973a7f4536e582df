package renralio.edumagzine.com.ActivePassiveMCQ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.images.TemplateStyle;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * A native-ad template: an ad frame with the ad's icon, headline, body and call-to-action button.
 * setNativeAd fills them in and hands the ad and its views to the ad frame.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final ImageView iconView;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final Button callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the template's views children, so the lookups below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, this);
        // Each of these ids must be in the layout, or setNativeAd throws on a null view.
        nativeAdView = findViewById(R.id.native_ad_view);
        iconView = findViewById(R.id.icon);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        callToActionView = findViewById(R.id.cta);
    }

    // A TemplateStyle holds no settings (the callers pass the default one), so the template keeps
    // the look of its layout.
    public void setStyles(TemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        secondaryView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        // With no icon, the image view keeps its previous drawable.
        if (nativeAd.getIcon() != null) {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // The asset views are registered before the ad is set, so the ad frame knows which views
        // show which asset.
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setBodyView(secondaryView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setNativeAd(nativeAd);
    }
}

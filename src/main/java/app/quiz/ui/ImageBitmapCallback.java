package app.quiz.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Puts a loaded bitmap into the zoomable image view. The failure callback does nothing, so the
 * view keeps its previous image.
 */
public final class ImageBitmapCallback implements RequestListener<Bitmap> {
    public final TouchImageView imageView;

    public ImageBitmapCallback(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Bitmap result, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setImageBitmap(result);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}

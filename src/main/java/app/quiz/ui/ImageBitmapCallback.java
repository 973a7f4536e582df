package app.quiz.ui;

import android.graphics.Bitmap;

import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

/**
 * Puts a loaded bitmap into the zoomable image view. The failure callback b() does nothing, so the
 * view keeps its previous image.
 */
public final class ImageBitmapCallback implements f3.f_2<Bitmap> {
    public final TouchImageView imageView;

    public ImageBitmapCallback(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void a(Bitmap result) {
        imageView.setImageBitmap(result);
    }

    @Override
    public final void b() {
    }
}

/*
 * Loads a URL or drawable resource into one ImageView through Glide, using the view's own context
 * when built through create.
 */
package app.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public Context context;
    public ImageView imageView;

    public ImageLoader(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public static ImageLoader create(ImageView image) {
        return new ImageLoader(image.getContext(), image);
    }

    public void loadUrl(String url) {
        load(url);
    }

    public void loadResource(int res) {
        // Boxing the id as an Integer makes Glide treat it as a resource id.
        load(Integer.valueOf(res));
    }

    // single use: references are released once the load is started
    public final void load(Object res) {
        Glide.with(this.context).load(res).into(this.imageView);
        this.imageView = null;
        this.context = null;
    }
}

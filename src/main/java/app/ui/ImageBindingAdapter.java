/*
 * Loads an image from a URL into an ImageView with Glide, using the noimg drawable as both the
 * placeholder and the error image.
 */
package app.ui;

import android.widget.ImageView;

import app.util.UrlExtKt;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

import jp.calterio.android.quocardpay.R;

public abstract class ImageBindingAdapter {
    public static final void loadImage(ImageView view, URL url) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getContext() == null) {
            return;
        }

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.noimg).error(R.drawable.noimg);
        Intrinsics.checkNotNullExpressionValue(options, "error(...)");
        // A null URL is passed to load as null, so Glide shows the noimg drawable instead of a
        // loaded image.
        Glide.with(view.getContext()).setDefaultRequestOptions(options).load(url != null ? UrlExtKt.toUri(url) : null)
                .into(view);
    }
}

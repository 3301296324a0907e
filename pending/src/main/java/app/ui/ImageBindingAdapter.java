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
        // Returns before Glide is touched when the view has no context.
        if (view.getContext() == null) {
            return;
        }

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().Z(R.drawable.noimg).k(R.drawable.noimg);
        Intrinsics.checkNotNullExpressionValue(options, "error(...)");
        // A null URL is passed to Glide as a null model, not skipped.
        Glide.t(view.getContext()).v(options).p(url != null ? UrlExtKt.toUri(url) : null)
                .y0(view);
    }
}

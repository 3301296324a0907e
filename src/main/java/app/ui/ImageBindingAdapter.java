package app.ui;

import android.widget.ImageView;

import app.util.UrlExtKt;

import com.bumptech.glide.Glide;

import gb.s_2;

import java.net.URL;

import jp.calterio.android.quocardpay.R;

public abstract class ImageBindingAdapter {
    public static final void loadImage(ImageView view, URL url) {
        s_2.f(view, "<this>");
        // Returns before Glide is touched when the view has no context.
        if (view.getContext() == null) {
            return;
        }

        e2.f_2 options = new e2.f_2().Z(R.drawable.noimg).k(R.drawable.noimg);
        s_2.e(options, "error(...)");
        // A null URL is passed to Glide as a null model, not skipped.
        Glide.t(view.getContext()).v(options).p(url != null ? UrlExtKt.toUri(url) : null)
                .y0(view);
    }
}

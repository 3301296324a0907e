/*
 * A zero-argument function, handed to a lazy delegate in BelleTixView, that builds a Glide request
 * manager for the captured context with default placeholder and error images. Every load made
 * through that manager inherits these options.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.R;

final class BelleTixView$GlideProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Context $context;

    BelleTixView$GlideProvider(Context context) {
        super(0);
        this.$context = context;
    }

    // The same fallback image serves as placeholder and error image.
    @Override
    public final RequestManager invoke() {
        return Glide.with(this.$context).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.noimg).error(R.drawable.noimg));
    }
}

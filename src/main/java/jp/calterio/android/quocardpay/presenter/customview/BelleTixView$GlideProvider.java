package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import e2.f_2;

import gb.t_2;

import jp.calterio.android.quocardpay.R;

/**
 * Lazy initializer giving a request manager bound to the view's context with a default fallback
 * image.
 */
final class BelleTixView$GlideProvider extends t_2 implements fb.a_2 {
    final Context $context;

    BelleTixView$GlideProvider(Context context) {
        super(0);
        this.$context = context;
    }

    // The same fallback image serves as placeholder and error image.
    @Override
    public final RequestManager invoke() {
        return Glide.with(this.$context).v((f_2) ((f_2) new f_2().Z(R.drawable.noimg)).k(R.drawable.noimg));
    }
}

package app.single;

import g7.q_2;
import g7.s_2;

public final class SingleDelegate extends g7.i_2 {

    final s_2 source;

    public SingleDelegate(s_2 source_) {
            this.source = source_;}

    @Override
    public void E(g7.m_2 observer) {
            source.b(wrap(observer));

        }

    /**
     * Adapts a plain observer into the single-value observer the source expects; each subscription
     * gets its own wrapper.
     */
    public static q_2 wrap(g7.m_2 downstream) {
        return new WrapperObserver(downstream);
    }

    // Passes the single result on to the observer and disposes the upstream together with itself.
    static final class WrapperObserver extends p7.d_2 implements q_2 {

        j7.b_2 upstream;

        WrapperObserver(g7.m_2 downstream) {
            super(downstream);
        }

        @Override
        public void a(j7.b_2 d) {
        // The upstream is stored and the downstream told only when this check accepts d, so a
        // second subscription does not replace the first.
        if (m7.b_2.l(upstream, d)) {
                upstream = d;
                e.a(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
                 b(value);
        }

        @Override
        public void onError(Throwable e) {
                 d(e);
        }

        @Override
        public void c() {
                // Runs the inherited disposal first and then disposes the upstream, so one dispose
                // stops both this wrapper and the source.
                super.c();
                // Assumes a(...) has already stored upstream; disposing before subscription would
                // dereference null.
                upstream.c();
        }
    }
}

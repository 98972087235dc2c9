package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import g.c.a.h;
import g.c.a.i;
import g.c.a.j;
import g.c.a.k;
import g.c.a.o.l;
import g.c.a.o.m;
import g.c.a.o.r;
import g.c.a.s.f;

/**
 * Overrides narrow return types so chains stay CircleCropRequestBuilder. The named methods are
 * typed aliases of the single-letter ones.
 */
public class CircleCropRequestBuilder<TranscodeType> extends i<TranscodeType> implements Cloneable {
    public CircleCropRequestBuilder(g.c.a.c glide, j requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> clone() {
        return (CircleCropRequestBuilder) super.clone();
    }

    @Override
    public g.c.a.s.a C(m option, Object value) {
        return (CircleCropRequestBuilder) super.C(option, value);
    }

    @Override
    public g.c.a.s.a D(l key) {
        return (CircleCropRequestBuilder) super.D(key);
    }

    @Override
    public g.c.a.s.a E(boolean flag) {
        return (CircleCropRequestBuilder) super.E(flag);
    }

    @Override
    public g.c.a.s.a F(r transformation) {
        return (CircleCropRequestBuilder) G(transformation, true);
    }

    @Override
    public g.c.a.s.a J(boolean flag) {
        return (CircleCropRequestBuilder) super.J(flag);
    }

    @Override
    public i K(f listener) {
        return (CircleCropRequestBuilder) super.K(listener);
    }

    @Override
    public i L_2(g.c.a.s.a options) {
        return (CircleCropRequestBuilder) super.L_2(options);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> S(f<TranscodeType> listener) {
        return (CircleCropRequestBuilder) super.S(listener);
    }

    @Override
    public i T(Object obj) {
        return (CircleCropRequestBuilder) V(obj);
    }

    @Override
    public i U(String str) {
        return (CircleCropRequestBuilder) V(str);
    }

    @Override
    public i X(k transition) {
        return (CircleCropRequestBuilder) super.X(transition);
    }

    public CircleCropRequestBuilder<TranscodeType> applyOptions(g.c.a.s.a<?> options) {
        return (CircleCropRequestBuilder) super.L_2(options);
    }

    @Override
    public g.c.a.s.a c(g.c.a.s.a options) {
        return (CircleCropRequestBuilder) super.L_2(options);
    }

    public CircleCropRequestBuilder<TranscodeType> centerCrop() {
        return (CircleCropRequestBuilder) H(g.c.a.o.v.c.l.c, new g.c.a.o.v.c.i());
    }

    @Override
    public g.c.a.s.a e_3() {
        return clone();
    }

    public CircleCropRequestBuilder<TranscodeType> fitCenter() {
        return (CircleCropRequestBuilder) H(g.c.a.o.v.c.l.b, new g.c.a.o.v.c.k());
    }

    @Override
    public g.c.a.s.a f(Class cls) {
        return (CircleCropRequestBuilder) super.f(cls);
    }

    @Override
    public g.c.a.s.a i(g.c.a.o.t.k strategy) {
        return (CircleCropRequestBuilder) super.i(strategy);
    }

    @Override
    public g.c.a.s.a k() {
        return (CircleCropRequestBuilder) super.k();
    }

    @Override
    public g.c.a.s.a l(g.c.a.o.v.c.l strategy) {
        return (CircleCropRequestBuilder) super.l(strategy);
    }

    @Override
    public g.c.a.s.a n(int i) {
        return (CircleCropRequestBuilder) super.n(i);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> j() {
        return (CircleCropRequestBuilder) C(g.c.a.o.v.g.i.b_3, Boolean.TRUE);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> o(Drawable drawable) {
        return (CircleCropRequestBuilder) super.o(drawable);
    }

    @Override
    public g.c.a.s.a q() {
        this.x = true;
        return this;
    }

    @Override
    public g.c.a.s.a r() {
        return (CircleCropRequestBuilder) super.r();
    }

    @Override
    public g.c.a.s.a s() {
        return (CircleCropRequestBuilder) super.s();
    }

    /**
     * placeholderResId, overrideDimension, overrideSize and transition call the superclass
     * directly. Changing the overrides of n, w, v or X does not affect them.
     */
    public CircleCropRequestBuilder<TranscodeType> placeholderResId(int i) {
        return (CircleCropRequestBuilder) super.n(i);
    }

    @Override
    public g.c.a.s.a t() {
        return (CircleCropRequestBuilder) super.t();
    }

    public CircleCropRequestBuilder<TranscodeType> overrideDimension(int i) {
        return (CircleCropRequestBuilder) super.w(i);
    }

    public CircleCropRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (CircleCropRequestBuilder) super.v(width, height);
    }

    @Override
    public g.c.a.s.a v(int width, int height) {
        return (CircleCropRequestBuilder) super.v(width, height);
    }

    @Override
    public g.c.a.s.a w(int i) {
        return (CircleCropRequestBuilder) super.w(i);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> x(Drawable drawable) {
        return (CircleCropRequestBuilder) super.x(drawable);
    }

    public CircleCropRequestBuilder<TranscodeType> loadUrl(String str) {
        return (CircleCropRequestBuilder) V(str);
    }

    @Override
    public g.c.a.s.a y(h priority) {
        return (CircleCropRequestBuilder) super.y(priority);
    }

    public CircleCropRequestBuilder<TranscodeType> transition(k<?, ? super TranscodeType> transition) {
        return (CircleCropRequestBuilder) super.X(transition);
    }
}

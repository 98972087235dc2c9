package app.glide;

import android.graphics.drawable.Drawable;

import g.c.a.h;
import g.c.a.o.l;
import g.c.a.o.m;
import g.c.a.o.r;
import g.c.a.o.t.k;
import g.c.a.s.g_2;

/**
 * Each override narrows the return type to CircleCropOptions so chained calls keep this type.
 * Behaviour stays in the superclass except in F, g and q, which call other members.
 */
public final class CircleCropOptions extends g_2 implements Cloneable {
    @Override
    public g.c.a.s.a C(m option, Object value) {
        return (CircleCropOptions) super.C(option, value);
    }

    @Override
    public g.c.a.s.a D(l key) {
        return (CircleCropOptions) super.D(key);
    }

    @Override
    public g.c.a.s.a E(boolean flag) {
        return (CircleCropOptions) super.E(flag);
    }

    @Override
    public g.c.a.s.a F(r transformation) {
        return (CircleCropOptions) G(transformation, true);
    }

    @Override
    public g.c.a.s.a J(boolean flag) {
        return (CircleCropOptions) super.J(flag);
    }

    /**
     * Typed form of c; the request manager uses it to wrap options of another class.
     */
    public CircleCropOptions applyRequestOptions(g.c.a.s.a<?> options) {
        return (CircleCropOptions) super.c(options);
    }

    @Override
    public g.c.a.s.a c(g.c.a.s.a options) {
        return (CircleCropOptions) super.c(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone goes through e_3. The cast throws if the superclass copy is not a
        // CircleCropOptions.
        return (CircleCropOptions) super.e_3();
    }

    @Override
    public g.c.a.s.a d() {
        return (CircleCropOptions) super.d();
    }

    @Override
    public g.c.a.s.a e_3() {
        return (CircleCropOptions) super.e_3();
    }

    @Override
    public g.c.a.s.a f(Class cls) {
        return (CircleCropOptions) super.f(cls);
    }

    @Override
    public g.c.a.s.a g() {
        return (CircleCropOptions) C(g.c.a.o.v.c.m.i, Boolean.FALSE);
    }

    @Override
    public g.c.a.s.a i(k strategy) {
        return (CircleCropOptions) super.i(strategy);
    }

    @Override
    public g.c.a.s.a k() {
        return (CircleCropOptions) super.k();
    }

    @Override
    public g.c.a.s.a l(g.c.a.o.v.c.l strategy) {
        return (CircleCropOptions) super.l(strategy);
    }

    @Override
    public g.c.a.s.a n(int i) {
        return (CircleCropOptions) super.n(i);
    }

    @Override
    public g.c.a.s.a o(Drawable drawable) {
        return (CircleCropOptions) super.o(drawable);
    }

    @Override
    public g.c.a.s.a q() {
        // Sets x in place and returns this without going through the superclass.
        this.x = true;
        return this;
    }

    @Override
    public g.c.a.s.a r() {
        return (CircleCropOptions) super.r();
    }

    @Override
    public g.c.a.s.a s() {
        return (CircleCropOptions) super.s();
    }

    @Override
    public g.c.a.s.a t() {
        return (CircleCropOptions) super.t();
    }

    @Override
    public g.c.a.s.a v(int width, int height) {
        return (CircleCropOptions) super.v(width, height);
    }

    @Override
    public g.c.a.s.a w(int i) {
        return (CircleCropOptions) super.w(i);
    }

    @Override
    public g.c.a.s.a x(Drawable drawable) {
        return (CircleCropOptions) super.x(drawable);
    }

    @Override
    public g.c.a.s.a y(h priority) {
        return (CircleCropOptions) super.y(priority);
    }
}

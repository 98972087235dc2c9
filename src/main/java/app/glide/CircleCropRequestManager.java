package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.c.a.i;
import g.c.a.j;
import g.c.a.p.l;
import g.c.a.p.q;
import g.c.a.s.g_2;

public class CircleCropRequestManager extends j {
    public CircleCropRequestManager(g.c.a.c glide, l lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void s(g_2 options) {
        if (options instanceof CircleCropOptions) {
            super.s(options);
        } else {
            super.s(new CircleCropOptions().applyRequestOptions(options));
        }
    }

    @Override
    public CircleCropRequestBuilder<Bitmap> m() {
        return (CircleCropRequestBuilder) g(Bitmap.class).L_2(j.o);
    }

    @Override
    public i n() {
        return (CircleCropRequestBuilder) g(Drawable.class);
    }

    public CircleCropRequestBuilder<Drawable> loadDrawable(String str) {
        return (CircleCropRequestBuilder) ((CircleCropRequestBuilder) n()).U(str);
    }

    @Override
    public i p(String str) {
        return (CircleCropRequestBuilder) ((CircleCropRequestBuilder) n()).V(str);
    }

    @Override
    public i g(Class cls) {
        return new CircleCropRequestBuilder(this.e, this, cls, this.f);
    }
}

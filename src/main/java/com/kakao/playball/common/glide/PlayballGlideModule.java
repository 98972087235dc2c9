package com.kakao.playball.common.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Registry;

import app.request.GlideCacheConfig;
import g.c.a.c;
import g.c.a.d;
import g.c.a.e;
import g.c.a.o.b;
import g.c.a.o.t.c0.g_2;
import g.c.a.o.t.c0.i;
import g.c.a.o.t.c0.j;
import g.c.a.o.v.c.m;
import g.c.a.q.a;

public class PlayballGlideModule extends a {
    @Override
    public void a(Context context, d builder) {
        // Memory cache and pool sizes come from GlideCacheConfig. The disk limit is fixed at 300 *
        // 1024 * 1024 = 314572800 bytes in both storage states.
        GlideCacheConfig cacheConfig = new GlideCacheConfig(context);

        builder.f = new j(cacheConfig.memoryCacheSize);
        builder.d = new g.c.a.o.t.b0.j(cacheConfig.bitmapPoolSize);
        // 300 MB disk cache
        builder.i = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new g_2(context, 314572800L)
                : new i(context, 314572800L);


        // The same decode format is set under two option keys before these options become the
        // builder defaults.
        g.c.a.s.a requestOptions = new g.c.a.s.g_2();
        final b decodeFormat = b.PREFER_ARGB_8888;

        final g.c.a.s.g_2 defaultOptions = ((g.c.a.s.g_2) requestOptions.C(m.f_3, decodeFormat).C(g.c.a.o.v.g.i.a, decodeFormat)).g();
        builder.m = new e(builder, defaultOptions);
    }

    @Override
    public void b(Context context, c glide, Registry registry) {
    }

    @Override
    public boolean c() {
        return false;
    }
}

package app.promo;

import android.content.Context;
import android.os.Build;

import notify.BM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import x4.o_2;
import x4.p_2;
import x4.q_2;
import x4.y_2;

import y4.k_2;

public abstract class WorkScheduler {
    public static final ArrayList tasks = new ArrayList();
    public static final ArrayList allowedCodes = cg.b_2.q(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6)});

    public static void enqueueWork(Context context) {
        re.a_2.i("context", context);
        // Both calls here use the name "fecpunc_work", so the two strings must stay identical.
        k_2.n(context).j("fecpunc_work");
        o_2 networkType = o_2.NOT_REQUIRED;
        x4.e_2 triggers = new x4.e_2();
        x4.c_2 constraints = new x4.c_2(0);
        constraints.a = networkType;
        constraints.f = -1L;
        constraints.g = -1L;
        constraints.h = new x4.e_2();
        constraints.b = false;
        constraints.c = false;
        constraints.a = networkType;
        constraints.d = false;
        constraints.e = false;
        // Only API 24 and up runs this branch, which puts in the fresh triggers object. Below
        // that, the values set just above stay.
        if (Build.VERSION.SDK_INT >= 24) {
            constraints.h = triggers;
            constraints.f = -1L;
            constraints.g = -1L;
        }
        // Periodic work repeating every 15 minutes.
        y_2 builder = new p_2(BM.class).b(15L, TimeUnit.MINUTES);
        builder.b.j = constraints;
        q_2 request = builder.a();
        k_2.n(context).l("fecpunc_work", Collections.singletonList(request));
    }
}

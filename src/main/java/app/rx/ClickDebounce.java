package app.rx;

import android.view.View;

import d.e.a.c.i_2;

import e.a.q0.c.a_2;
import e.a.z;

import i.u0;

import java.util.concurrent.TimeUnit;

public class ClickDebounce {

    /**
     * Emits at most one click per 500 ms window and delivers it on the scheduler from a_2.c().
     */
    public static z<u0> throttledClicks(View view) {
        return i_2.c(view)
                .r1(500, TimeUnit.MILLISECONDS)
                .a4(a_2.c());
    }
}

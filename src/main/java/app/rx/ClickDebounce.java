package app.rx;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public class ClickDebounce {

    /**
     * Emits at most one click per 500 ms window and delivers it on the scheduler from
     * AndroidSchedulers.mainThread().
     */
    public static Observable<Unit> throttledClicks(View view) {
        return RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

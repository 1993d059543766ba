/*
 * Both methods give the same Flowable transformer for compose(). subscribeOn puts the upstream
 * work on the io scheduler, and observeOn delivers items, errors and completion on the Android
 * main thread.
 */
package app.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for request chains: the work runs on the io scheduler and the results arrive
 * on the main thread.
 */
public class RxUtil {

    public static <T> FlowableTransformer<T, T> observableTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> transformer() {
        return observableTransformer();
    }
}

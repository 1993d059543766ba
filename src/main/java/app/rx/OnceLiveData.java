/*
 * Returns a LiveData that emits true only on the first call for a key, tracked by a stored
 * shared-preference flag.
 */
package app.rx;

import androidx.lifecycle.MutableLiveData;

import d.j.i.c.j.util.SharedPreferenceUtil;

public class OnceLiveData {
    /**
     * 只触发首次的数据
     *
     * @param key 存储键
     */
    public static MutableLiveData<Boolean> firstTimeFlag(String key) {
        // 首次调用后将sp中该字段设置为true，后续ld不再发送数据
        MutableLiveData<Boolean> ld = new MutableLiveData<>();
        if (!SharedPreferenceUtil.get(key, false)) {
            // The flag is stored before posting, so later calls for the same key get a LiveData
            // that never emits.
            SharedPreferenceUtil.put(key, true);
            ld.postValue(true);
        }
        return ld;
    }

}

/*
 * Runs an unzip off the UI thread and relays ZipUtil's callbacks to a listener on the UI thread.
 * The inner callback wraps each event in a one-element array for publishProgress, and the
 * element's type marks the event: Boolean for finish, String for error, Integer for progress.
 * onProgressUpdate then unpacks the array by type and calls the matching listener method.
 */
package app.util;

import android.os.AsyncTask;

public class ProgressTask extends AsyncTask<Void, Object, Void> {

    public String sourcePath;

    public String targetPath;

    public ZipUtil.ZipCallback listener;

    public ProgressTask(String sourcePath, String targetPath, ZipUtil.ZipCallback listener) {
        this.sourcePath=sourcePath;
        this.targetPath=targetPath;
        this.listener=listener;
    }

    public static void publishDone(ProgressTask progressTask, Object[] values) {
        // All three publish helpers have the same body; only the type of the value passed in tells
        // the events apart.
        progressTask.publishProgress(values);
    }

    public static void publishText(ProgressTask progressTask, Object[] values) {
        progressTask.publishProgress(values);
    }

    public static void publishCount(ProgressTask progressTask, Object[] values) {
        progressTask.publishProgress(values);
    }

    @Override
    public Void doInBackground(Void... params) {
        ZipUtil.create().setListener(new ZipUtil.ZipCallback() {
            @Override
            public void onError(String msg) {
                publishText(ProgressTask.this, new Object[]{msg});
            }

            @Override
            public void onProgress(int progress) {
                publishCount(ProgressTask.this, new Object[]{progress});
            }

            @Override
            public void onFinish() {
                publishDone(ProgressTask.this, new Object[]{Boolean.TRUE});
            }
        }).unzipFile(sourcePath, targetPath);
        return null;
    }

    /**
     * Abuse the onProgressUpdate to support update from non UI thread.
     * @param values
     */
    @Override
    public void onProgressUpdate(Object... values) {
        // With a null listener every event is ignored, but the unzip still runs.
        if (listener==null){
            return;
        }
        // The first element is dispatched by its runtime type; a value of any other type is
        // dropped silently.
        if (values[0] instanceof Boolean){
            listener.onFinish();
        } else if(values[0] instanceof String){
            listener.onError((String) values[0]);
        }else if (values[0] instanceof Integer){
            listener.onProgress((Integer) values[0]);
        }
    }
}

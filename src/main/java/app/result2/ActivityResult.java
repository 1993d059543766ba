/*
 * Mutable holder that pairs an activity result code with its returned Intent, the element type of
 * the Observables that OnResultHelper.request returns.
 */
package app.result2;

import android.content.Intent;

public class ActivityResult {
    public int resultCode;
    public Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

/*
 * A message delivery policy, plus the strategy to switch to when dispatch throttling starts.
 */
package push.core;

import android.content.Context;

import com.sf.db.push.PushMsgBean;

public interface PushStrategy {
    public void dispatch(Context context, PushMsgBean bean);
    public PushStrategy next();
}

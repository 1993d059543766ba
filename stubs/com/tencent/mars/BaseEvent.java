// Stand-in for Tencent Mars BaseEvent: network and foreground changes reach the transport.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {

    /** The network changed: the long link is checked again (reconnects when it is down). */
    public static void onNetworkChange() {
        StnLogic.onNetworkChange();
    }

    public static void onForeground(boolean forground) {
        StnLogic.onForeground(forground);
    }
}

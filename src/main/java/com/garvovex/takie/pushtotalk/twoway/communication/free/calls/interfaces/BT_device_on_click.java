/*
 * Declares a callback that receives a clicked view and its position.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces;

import android.view.View;

public interface BT_device_on_click {
    void on_btdeviceclick(View view, int pos);
}

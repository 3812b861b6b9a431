/*
 * Declares a callback that receives a clicked peer's view and its position.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces;

import android.view.View;

public interface SinglePeerListener {
    void onPeerClick(View view,int pos);
}

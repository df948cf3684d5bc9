/*
 * Callback interface whose onMessage receives BaseLiveException values; installed through
 * LiveStreamConnection.addMessageListener.
 */
package app.live.message.listener;

import app.live.message.listener.exception.BaseLiveException;

public interface MessageListener {

    void onMessage(BaseLiveException msg);

}

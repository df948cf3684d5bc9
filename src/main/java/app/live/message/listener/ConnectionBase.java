/*
 * Empty subclass of LiveBase that adds no fields or behaviour.
 */
package app.live.message.listener;

import app.live.base.core.LiveBase;

public class ConnectionBase extends LiveBase {
}

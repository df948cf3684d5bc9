package app.push.client.core.channel;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.push.client.core.ParserRegistry;
import app.push.client.core.parser.Parser;

/**
 * Routes incoming frames: each is parsed with the parser registered for its command and handed to
 * that command's callback.
 */
public class PushRouter {

    public interface Callback {
        void onMessage(int cmd, MessageNano message);
    }

    public static class Registry {
        /**
         * Callbacks can be registered while frames are routed. A null callback throws.
         */
        public final Map<Integer, Callback> callbacks = new ConcurrentHashMap<>();

        // One callback per command; a later registration replaces the earlier one.
        public void register(int cmd, Callback callback) {
            callbacks.put(cmd, callback);
        }

        public Callback get(int cmd) {
            return callbacks.get(cmd);
        }
    }

    public final Registry registry = new Registry();

    public Registry getRegistry() {
        return registry;
    }

    // Frames with no parser or no callback for their command are dropped.
    public void route(int cmd, byte[] data) throws Exception {
        // Looked up per frame, so a parser registered later applies to later frames.
        Parser<byte[], ? extends MessageNano, ?> parser = ParserRegistry.getParser(cmd);
        Callback callback = registry.get(cmd);
        if (parser == null || callback == null) {
            return;
        }
        // Runs on the transport's reader thread. A parse or callback exception propagates and
        // stops reading.
        callback.onMessage(cmd, parser.parse(data));
    }
}

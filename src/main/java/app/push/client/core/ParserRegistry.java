/*
 * Holds one parser per command number in a static concurrent map shared across threads.
 * Registering a command again replaces its parser, and getParser returns null for a command never
 * registered.
 */
package app.push.client.core;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.push.client.core.parser.Parser;

/**
 * Process-wide parsers by command number.
 */
public final class ParserRegistry {
    /**
     * ConcurrentHashMap rejects null, so registering a null parser throws.
     */
    public static final Map<Integer, Parser<byte[], ? extends MessageNano, ?>> parsers = new ConcurrentHashMap<>();

    private ParserRegistry() {
    }

    public static boolean hasParser(int cmd) {
        return parsers.containsKey(cmd);
    }

    public static void registerParser(int cmd, Parser<byte[], ? extends MessageNano, ?> parser) {
        parsers.put(cmd, parser);
    }

    public static Parser<byte[], ? extends MessageNano, ?> getParser(int cmd) {
        return parsers.get(cmd);
    }
}

/*
 * Turns an input into an output, possibly throwing the checked exception type E.
 */
package app.push.client.core.parser;

public interface Parser<I, O, E extends Exception> {
    O parse(I input) throws E;
}

/*
 * Declares an empty public class LiveBase with no members.
 */
package app.live.base.core;

public class LiveBase {
}

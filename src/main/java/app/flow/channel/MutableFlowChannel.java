/*
 * Joins SuspendHandler and Emitter into one type that adds no members.
 */
package app.flow.channel;

public interface MutableFlowChannel extends SuspendHandler, Emitter {
}

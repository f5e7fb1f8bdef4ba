/*
 * Holds two shared executors: a DefaultExecutor registry and a DirectExecutor constructed with 1.
 */
package tasks;

import dispatch.DefaultExecutor;

import executors.DirectExecutor;

/**
 * Shared executors for task callbacks.
 */
public abstract class Tasks {

    public static final DefaultExecutor registry = new DefaultExecutor();

    public static final DirectExecutor executor = new DirectExecutor(1);
}

/*
 * Result variant that carries no data; INSTANCE is a single shared instance that can be reused.
 */
package result;

public final class Empty extends Result {
    public static final Empty INSTANCE = new Empty();
}

/*
 * Result variant pairing a value with an int kind; the constructor takes kind first, then value.
 */
package result;

public final class ResultValue extends Result {
    public final Object value;
    public final int kind;

    public ResultValue(int kind, Object value) {
        this.value = value;
        this.kind = kind;
    }
}

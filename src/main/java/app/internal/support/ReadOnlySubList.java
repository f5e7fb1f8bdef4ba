/*
 * Read-only window over another ReadOnlyList that shifts each index by offset. The constructor's
 * third argument is an exclusive end index, checked against the source count. With offset 2 and
 * end 5 the count is 3, and get(0) reads source.get(2).
 */
package app.internal.support;

import java.util.RandomAccess;

import preconditions.Checks;
import strings.PathUtils;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    public ReadOnlySubList(ReadOnlyList source, int offset, int size) {
        this.source = source;
        this.offset = offset;
        Checks.checkRange(offset, size, source.getCount());
        this.size = size - offset;
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(PathUtils.formatPair(index, size, "index: ", ", size: "));
        }
        return this.source.get(this.offset + index);
    }
}

/*
 * OutputStream that forwards every write and flush to a wrapped FileOutputStream but does nothing
 * on close. Closing the wrapper, for example through try-with-resources, therefore leaves the file
 * stream open and writable. Whoever created the FileOutputStream remains responsible for closing
 * it.
 */
package result;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileOutput extends OutputStream {
    public final FileOutputStream stream;

    @Override
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] bytes, int i, int i1) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.stream.write(bytes, i, i1);
    }

    public FileOutput(FileOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }
}

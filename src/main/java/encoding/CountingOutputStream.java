/*
 * Each write overload adds its byte count to a running long total, so count ends up as the number
 * of bytes written.
 */
package encoding;

import java.io.OutputStream;

/** Counts the bytes written to it without keeping them. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // Rejects ranges outside the array; the last test catches an int overflow of offset +
        // length, e.g. offset 1 with length Integer.MAX_VALUE wraps negative and passes the
        // earlier checks.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += length;
    }
}

package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads the bytes of an FLV stream. input can take bytes back, so a reader can look ahead and
 * return what it has read.
 */
public class FlvDataInput {
    public final PushbackInputStream input;

    public FlvDataInput(InputStream stream, int pushbackSize) {
        this.input = new PushbackInputStream(stream, pushbackSize);
    }

    /**
     * Reads up to length bytes into buffer, waiting for the stream until they have all come or it
     * ends. Returns how many were read, or -1 when the stream ended before the first byte.
     */
    public int readBytes(byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int read = input.read(buffer, total, length - total);
            if (read < 0) {
                return total == 0 ? -1 : total;
            }
            total += read;
        }
        return total;
    }
}

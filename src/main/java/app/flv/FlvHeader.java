/*
 * Parses the fixed-length header at the start of an FLV stream, keeping the raw bytes and the
 * decoded version, flags and data offset. The constructor does all the reading and throws on a
 * signature mismatch, so any instance that exists holds a matched signature.
 */
package app.flv;

import app.io.FlvDataInput;

import java.io.IOException;
import java.util.Arrays;

public final class FlvHeader {
    public final byte[] headerBytes;
    public final byte[] signature;
    public byte version;
    public byte flags;
    public int offset;

    public FlvHeader(FlvDataInput input) throws IOException, FlvFormatException {
        boolean sigMatched;

        this.signature = new byte[]{(byte) 70, (byte) 76, (byte) 86};
        this.version = (byte) 1;
        this.flags = (byte) 0;
        this.offset = 9;

        // Reads nine bytes: three signature bytes, one version byte, one flags byte and a
        // four-byte offset.
        byte[] headerBuffer = new byte[9];

        int bytesRead = input.readBytes(headerBuffer, headerBuffer.length);
        if (bytesRead < 0) {
            throw new IOException("EOF on FLV stream");
        }

        if (headerBuffer[0] == 70 && headerBuffer[1] == 76 && headerBuffer[2] == 86) {
            sigMatched = true;
        } else {
            sigMatched = false;
        }

        if (sigMatched) {
            this.signature[0] = headerBuffer[0];
            this.signature[1] = headerBuffer[1];
            this.signature[2] = headerBuffer[2];

            this.version = headerBuffer[3];
            this.flags = headerBuffer[4];
            // The offset is big-endian, so bytes 0, 0, 0, 9 decode to 9. Masking with 0xFF stops
            // bytes above 127 from sign-extending.
            this.offset = ((headerBuffer[5] & 0xFF) << 24) | (
                    (headerBuffer[6] & 0xFF) << 16) | (
                    (headerBuffer[7] & 0xFF) << 8) | (
                    headerBuffer[8] & 0xFF);

            this.headerBytes = headerBuffer;

            byte[] secondHeaderBuffer = new byte[4];

            // Consumes the four bytes after the header and discards them, so the next read starts
            // past them.
            input.readBytes(secondHeaderBuffer, secondHeaderBuffer.length);

        } else
            throw new FlvFormatException("Invalid FLV signature: " + headerBuffer.toString());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FlvHeader [");
        builder.append("signature=");
        builder.append(Arrays.toString(this.signature));

        builder.append(", version=");
        builder.append(this.version);

        builder.append(", flags=");
        builder.append(this.flags);

        builder.append(", offset=");
        builder.append(this.offset);

        builder.append(", headerBytes=");
        builder.append(Arrays.toString(this.headerBytes));

        builder.append("]");

        return builder.toString();
    }
}

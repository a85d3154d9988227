/*
 * Represents one FLV tag: an 11-byte header holding type, body size and timestamp, optional extra
 * header bytes supplied by subclasses, and the body. The constructor reads a tag from a
 * FlvDataInput and calls the overridable readExtraHeader, so a subclass can move its leading body
 * bytes into headerBytes. toBytes serializes the tag back: it reuses headerBytes when present, and
 * otherwise builds the header from getType, getExtraHeader and getBody. copy, equals and hashCode
 * all work on the same five fields.
 */
package app.flv;

import app.io.FlvDataInput;
import app.util.FlvBytes;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class FlvTag implements Cloneable {
    static final int FLV_SCRIPT = 18;
    static final int FLV_AUDIO = 8;
    public byte type;
    public int bodySize;
    public int timeStamp;
    public byte[] headerBytes;
    public byte[] bodyBytes;

    public FlvTag(FlvDataInput input) throws IOException {
        this.type = (byte) 0;
        this.bodySize = 0;
        this.timeStamp = 0;

        byte[] flvBytes = new byte[11];

        int bytesRead = input.readBytes(flvBytes, flvBytes.length);
        if (bytesRead < 0) {
            throw new EOFException();
        }
        this.type = flvBytes[0];
        this.bodySize = FlvBytes.readUInt24(flvBytes);

        // The timestamp takes its low 24 bits from bytes 4 to 6 and its top 8 bits from byte 7;
        // adding 256 to a negative byte gives its unsigned value. Bytes 4 to 7 of 1, 2, 3, 0 give
        // 0x010203, which is 66051.
        this.timeStamp = (flvBytes[7] < 0 ? flvBytes[7] + 256 : flvBytes[7]) << 24 | (
                flvBytes[4] < 0 ? flvBytes[4] + 256 : flvBytes[4]) << 16 | (
                flvBytes[5] < 0 ? flvBytes[5] + 256 : flvBytes[5]) << 8 | (
                flvBytes[6] < 0 ? flvBytes[6] + 256 : flvBytes[6]);

        // Because this runs inside the constructor, a subclass override executes before that
        // subclass's own constructor body and field initializers.
        byte[] extraBytes = ((FlvTag) this).readExtraHeader(input);

        if (extraBytes != null) {
            byte[] headerBytes = new byte[flvBytes.length + extraBytes.length];

            System.arraycopy(flvBytes, 0, headerBytes, 0, flvBytes.length);
            System.arraycopy(extraBytes, 0, headerBytes, flvBytes.length, extraBytes.length);
            this.headerBytes = headerBytes;
            // The extra bytes came out of the body, so they are removed from its size. An audio
            // tag with a declared size of 100 and two extra bytes reads a 98-byte body.
            this.bodySize -= extraBytes.length;
        } else {
            this.headerBytes = flvBytes;
        }

        // A negative size, which arises when the extra header is longer than the declared size,
        // leaves bodyBytes null.
        if (this.bodySize < 0) {
            this.bodySize = 0;
        } else {
            byte[] bodyBytes = new byte[this.bodySize];
            bytesRead = input.readBytes(bodyBytes, bodyBytes.length);
            if (bytesRead < 0) {
                throw new EOFException();
            } else {
                this.bodyBytes = bodyBytes;
            }
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    public FlvTag copy() {
        FlvTag tag;
        try {
            // Object.clone copies fields shallowly, so both byte arrays are cloned by hand to keep
            // the copy independent. The class implements Cloneable, so the AssertionError branch
            // is not expected to run.
            FlvTag copied = (FlvTag) super.clone();

            byte[] bytes = this.headerBytes;

            if (bytes == null) {
                bytes = null;
            } else {
                bytes = this.headerBytes.clone();
            }

            copied.headerBytes = bytes;

            bytes = this.bodyBytes;

            if (bytes == null) {
                bytes = null;
            } else {
                bytes = this.bodyBytes.clone();
            }

            copied.bodyBytes = bytes;

            tag = copied;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError();
        }
        return tag;
    }

    public byte[] getBody() {
        return new byte[0];
    }

    public byte getType() {
        return this.type;
    }

    public byte[] getExtraHeader() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null)
            return false;

        if (!(obj instanceof FlvTag)) {
            return false;
        }
        FlvTag tag = (FlvTag) obj;
        if (!Arrays.equals(this.bodyBytes, tag.bodyBytes))
            return false;

        if (this.bodySize != tag.bodySize)
            return false;

        if (!Arrays.equals(this.headerBytes, tag.headerBytes))
            return false;

        if (this.timeStamp != tag.timeStamp)
            return false;

        if (this.type != tag.type)
            return false;

        return true;
    }

    public byte[] readExtraHeader(FlvDataInput input) throws IOException {
        return null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal tags hash alike.
        int result = ((Arrays.hashCode(this.bodyBytes) + 31) * 31
                + this.bodySize) * 31;
        result = (Arrays.hashCode(this.headerBytes) + result) * 31
                + this.timeStamp;
        return result * 31 + this.type;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("FlvTag [");
        builder.append("type=");
        builder.append(this.type);

        builder.append(", bodySize=");
        builder.append(this.bodySize);

        builder.append(", timeStamp=");
        builder.append(this.timeStamp);

        builder.append(", headerBytes=");
        builder.append(Arrays.toString(this.headerBytes));

        builder.append(", bodyBytes=");
        builder.append(Arrays.toString(this.bodyBytes));

        builder.append("]");
        return builder.toString();
    }

    public final byte[] toBytes() {
        byte[] flvBytes = this.headerBytes;
        // A parsed tag reuses its headerBytes unchanged; a header is built only for a tag that has
        // none.
        if (flvBytes == null) {

            byte[] extraBytes = this.getExtraHeader();

            int extraLength = 0;
            if (extraBytes != null) {
                extraLength = extraBytes.length;
            }

            flvBytes = new byte[11 + extraLength];

            byte hederValue = this.getType();
            flvBytes[0] = hederValue;

            // Filling the body first makes the size written below reflect getBody's output.
            if (this.bodyBytes == null) {
                this.bodyBytes = this.getBody();
                this.bodySize = this.bodyBytes.length;
            }

            int value = this.bodySize;
            // The stored size includes the extra header bytes, the reverse of the subtraction in
            // the constructor.
            FlvBytes.writeIntAt(flvBytes, extraLength + value, 1);

            value = this.timeStamp;
            // Writes the timestamp with the same split the constructor reads: bits 24 to 31 go to
            // byte 7, and the lower three bytes go to bytes 4 to 6.
            hederValue = (byte) (value >>> 24 & 255);
            flvBytes[7] = hederValue;

            hederValue = (byte) (value >>> 16 & 255);
            flvBytes[4] = hederValue;

            hederValue = (byte) (value >>> 8 & 255);
            flvBytes[5] = hederValue;

            hederValue = (byte) (value & 255);
            flvBytes[6] = hederValue;

            if (extraBytes != null) {
                System.arraycopy(extraBytes, 0, flvBytes, 11, extraBytes.length);
            }
        }

        int headerLength = flvBytes.length;

        // Fills bodyBytes from getBody and sets bodySize when no body is present, so calling
        // toBytes can change the tag's fields.
        if (this.bodyBytes == null) {
            this.bodyBytes = this.getBody();
            this.bodySize = this.bodyBytes.length;
        }

        byte[] bodyBytes = this.bodyBytes;
        if (bodyBytes == null) {
            bodyBytes = null;
        } else {
            bodyBytes = this.bodyBytes;
        }

        byte[] resultBytes = new byte[headerLength + this.bodySize];

        System.arraycopy(flvBytes, 0, resultBytes, 0, headerLength);
        System.arraycopy(bodyBytes, 0, resultBytes, headerLength, this.bodySize);
        return resultBytes;
    }
}

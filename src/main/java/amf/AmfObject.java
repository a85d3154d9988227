package amf;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * AMF0 string (marker 2, or 12 for a long string): UTF-8 bytes after a 16-bit length (32-bit for
 * a long string). A script tag starts with one, the script's name (e.g. "onMetaData"), so the
 * string is also its name.
 */
public final class AmfObject extends ScriptDataObject {
    public final String value;
    public final String name;

    public AmfObject(String value) {
        this.value = value;
        this.name = value;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public ScriptDataObject copy() {
        return this;
    }

    @Override
    void write(DataOutputStream out) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0xFFFF) {
            out.writeByte(12);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else {
            super.write(out);
        }
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        writeName(out, value);
    }

    /** A string without marker, as object keys and short strings are written. */
    static void writeName(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeShort(bytes.length);
        out.write(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfObject && ((AmfObject) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

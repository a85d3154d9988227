package amf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One value of an FLV script tag, in AMF0 encoding. getType() is its AMF0 type marker: 0 number,
 * 1 boolean, 2 string, 3 object, 5 null, 6 undefined, 8 ECMA array, 10 strict array, 11 date.
 * app.util.FlvBytes.readAmfValue reads one from a script tag's body.
 */
public abstract class ScriptDataObject {

    public abstract int getType();

    /** A copy that shares nothing that can change with this value. */
    public abstract ScriptDataObject copy();

    /** Writes the value's data, after its type marker. */
    abstract void writeData(DataOutputStream out) throws IOException;

    /** The value as AMF0 bytes: its type marker, then its data. */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            write(out);
        } catch (IOException ignored) {
            // a byte array stream doesn't fail
        }
        return bytes.toByteArray();
    }

    void write(DataOutputStream out) throws IOException {
        out.writeByte(getType());
        writeData(out);
    }
}

/*
 * Holds an FLV script tag together with its parsed name and script object. FlvTagReader sets both
 * fields after the base constructor has read the raw bytes. getBody rebuilds a body from them when
 * bodyBytes is absent.
 */
package app.flv;

import amf.ScriptDataObject;
import app.io.FlvDataInput;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ScriptTag extends FlvTag {
    public ScriptDataObject scriptObject;
    public String scriptName;

    public ScriptTag(FlvDataInput input) throws IOException {
        super(input);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (!super.equals(o))
            return false;

        if (!(o instanceof ScriptTag))
            return false;

        ScriptTag other = (ScriptTag) o;

        if (this.scriptObject == null) {
            if (other.scriptObject != null) {
                return false;
            }
        } else if (!this.scriptObject.equals(other.scriptObject)) {
            return false;
        }

        if (this.scriptName == null) {
            if (other.scriptName != null) {
                return false;
            }
        } else if (!this.scriptName.equals(other.scriptName)) {
            return false;
        }

        return true;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final FlvTag copy() {
        ScriptTag tag = (ScriptTag) super.copy();

        // Requires a non-null scriptObject. The base copy has already cloned the byte arrays, and
        // the name string is shared.
        tag.scriptObject = this.scriptObject.copy();
        return tag;
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream byte_array = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byte_array);

        try {
            byte[] result;

            String stringValue = this.scriptName;
            // String.getBytes uses the platform default charset, so the length below counts
            // encoded bytes rather than characters; a null name throws here.
            byte[] nameBytes = stringValue.getBytes();
            int nameLength = nameBytes.length;
            // Writes a type byte of 2, then the name length as two big-endian bytes, then the
            // name, so a 10-byte name gives 2, 0, 10 followed by the name bytes. The script
            // object's own bytes follow.
            result = new byte[nameLength + 3];
            result[0] = (byte) 2;
            result[1] = (byte) (nameBytes.length >>> 8);
            result[2] = (byte) (nameBytes.length & 255);

            System.arraycopy(nameBytes, 0, result, 3, nameLength);
            dataStream.write(result);

            byte[] body = ((ScriptTag) this).scriptObject.toBytes();
            dataStream.write(body);

        } catch (IOException ioException) {//ignore
        }

        return byte_array.toByteArray();
    }

    @Override
    public final byte getType() {
        // Always FLV_SCRIPT, matching readTag, which turns type 68 into 18 before parsing.
        return (byte) FlvTag.FLV_SCRIPT;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;

        int hashCode = 0;
        ScriptDataObject scriptObject = this.scriptObject;
        hashCode = scriptObject != null ? this.scriptObject.hashCode() : 0;
        return ((result + hashCode) * 31) + (this.scriptName != null ? this.scriptName.hashCode() : 0);
    }
}

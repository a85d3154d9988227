package amf;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AMF0 ECMA array (marker 8: a 32-bit count, then the pairs) or anonymous object (marker 3: the
 * pairs alone). Each pair is a name without marker and a value; the list ends with an empty name
 * and the object-end marker 9. properties keeps the stream's order.
 */
public final class AmfEcmaArray extends ScriptDataObject {
    public final int type;
    public final LinkedHashMap<String, ScriptDataObject> properties = new LinkedHashMap<>();

    public AmfEcmaArray(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public ScriptDataObject copy() {
        AmfEcmaArray copy = new AmfEcmaArray(type);
        for (Map.Entry<String, ScriptDataObject> entry : properties.entrySet()) {
            copy.properties.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        if (type == 8) {
            out.writeInt(properties.size());
        }
        for (Map.Entry<String, ScriptDataObject> entry : properties.entrySet()) {
            AmfObject.writeName(out, entry.getKey());
            entry.getValue().write(out);
        }
        out.writeShort(0);
        out.writeByte(9);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfEcmaArray && ((AmfEcmaArray) o).type == type && ((AmfEcmaArray) o).properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return type * 31 + properties.hashCode();
    }
}

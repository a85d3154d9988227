package amf;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** AMF0 strict array (marker 10): a 32-bit count, then that many values (e.g. keyframe times). */
public final class AmfStrictArray extends ScriptDataObject {
    public final ArrayList<ScriptDataObject> values = new ArrayList<>();

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public ScriptDataObject copy() {
        AmfStrictArray copy = new AmfStrictArray();
        for (ScriptDataObject value : values) {
            copy.values.add(value.copy());
        }
        return copy;
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        out.writeInt(values.size());
        for (ScriptDataObject value : values) {
            value.write(out);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfStrictArray && ((AmfStrictArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

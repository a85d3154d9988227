package amf;

import java.io.DataOutputStream;

/** AMF0 null (marker 5) or undefined (marker 6): the marker alone. */
public final class AmfNull extends ScriptDataObject {
    public final int type;

    public AmfNull(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public ScriptDataObject copy() {
        return this;
    }

    @Override
    void writeData(DataOutputStream out) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfNull && ((AmfNull) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}

package amf;

import java.io.DataOutputStream;
import java.io.IOException;

/** AMF0 boolean (marker 1): one byte, 0 for false. */
public final class AmfBoolean extends ScriptDataObject {
    public final boolean value;

    public AmfBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public ScriptDataObject copy() {
        return this;
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        out.writeByte(value ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfBoolean && ((AmfBoolean) o).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}

package amf;

import java.io.DataOutputStream;
import java.io.IOException;

/** AMF0 number (marker 0): an 8-byte big-endian double. */
public final class AmfNumber extends ScriptDataObject {
    public final double value;

    public AmfNumber(double value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public ScriptDataObject copy() {
        return this;
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        out.writeDouble(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfNumber && Double.compare(((AmfNumber) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}

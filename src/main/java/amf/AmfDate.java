package amf;

import java.io.DataOutputStream;
import java.io.IOException;

/** AMF0 date (marker 11): milliseconds since 1970 as a double, then a 16-bit time zone. */
public final class AmfDate extends ScriptDataObject {
    public final double millis;
    public final short timeZone;

    public AmfDate(double millis, short timeZone) {
        this.millis = millis;
        this.timeZone = timeZone;
    }

    @Override
    public int getType() {
        return 11;
    }

    @Override
    public ScriptDataObject copy() {
        return this;
    }

    @Override
    void writeData(DataOutputStream out) throws IOException {
        out.writeDouble(millis);
        out.writeShort(timeZone);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AmfDate && Double.compare(((AmfDate) o).millis, millis) == 0 && ((AmfDate) o).timeZone == timeZone;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(millis) * 31 + timeZone;
    }
}

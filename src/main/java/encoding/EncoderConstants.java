/*
 * Shares one static DefaultEncoder, built once at class load, with every configurator subclass.
 */
package encoding;

import encoderconfig.EncoderConfigurator;
import encoderfactory.DefaultEncoder;

public abstract class EncoderConstants implements EncoderConfigurator {
    public static final DefaultEncoder defaultEncoder = new DefaultEncoder(2);
}

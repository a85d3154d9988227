/*
 * Adapts a ProtobufDataEncoderContext to the single-value ValueEncoderContext interface. Each add
 * hands its value, together with the current fieldName and inline flag, to the wrapped encoder and
 * then marks the context used, so a second add on the same instance throws.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    /**
     * The constructor leaves fieldName null and inline false; both are read on every add, so
     * callers set them before adding a value.
     */
    public FieldDescriptor fieldName;
    public final ProtobufDataEncoderContext objectEncoder;
    /**
     * Once true, every further add throws EncodingException; nothing here resets it.
     */
    public boolean valueEncoded = false;
    public boolean inline = false;

    public ProtoValueEncoderContext(ProtobufDataEncoderContext objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    // Only a single value may be written through this context.
    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(String value) throws IOException {
        if (!this.valueEncoded) {
            // Set before delegating, so the context counts as used even if the delegated call
            // throws.
            this.valueEncoded = true;
            this.objectEncoder.d(this.fieldName, value, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override // com.google.firebase.encoders.ValueEncoderContext
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // A boolean is passed on as an int: 1 for true, 0 for false.
            this.objectEncoder.f(this.fieldName, value ? 1 : 0, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}

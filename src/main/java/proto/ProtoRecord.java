/*
 * Protobuf-lite message with a repeated message field 1 and a repeated int32 field 5. The stream
 * constructor parses both, accepting field 5 packed or unpacked. It keeps all other fields as raw
 * bytes in unknownFields so they are written back. getSerializedSize computes and caches the total
 * size and the packed payload length, which writeTo then uses to emit field 5 in packed form.
 * After parsing, both lists are left unmodifiable.
 */
package proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import metadata.IndexedParser;

final public class ProtoRecord extends GeneratedMessageLite implements ProtoRecordOrBuilder {
    public static final IndexedParser PARSER = new IndexedParser(27);
    public static final ProtoRecord DEFAULT_INSTANCE;

    static {
        // The default instance needs empty lists set here, since the no-arg constructor leaves
        // both lists null.
        ProtoRecord generatedMessageLite = new ProtoRecord();
        DEFAULT_INSTANCE = generatedMessageLite;
        generatedMessageLite.records = Collections.emptyList();
        generatedMessageLite.packedValues = Collections.emptyList();
    }

    /**
     * Byte length of the field 5 payload, without the tag or length prefix. getSerializedSize() fills it in, and
     * it is -1 until then.
     */
    public int packedSizeCache;
    /**
     * -1 means not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize caches the total; it is never reset, so the lists must not change
     * after the first call.
     */
    public int memoizedSerializedSize;
    /**
     * Bytes of fields this class does not read, written back unchanged at the end by writeTo.
     */
    public final ByteString unknownFields;
    public List packedValues;
    public List records;

    public ProtoRecord() {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoRecord(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.records = Collections.emptyList();
        this.packedValues = Collections.emptyList();
        ByteString.Output structureOutputStream = ByteString.newOutput();
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(structureOutputStream, 1);
        boolean done = false;
        // Bit 1 marks that records now holds a fresh mutable list, and bit 2 the same for
        // packedValues; each list is created only on its first element, so an absent field keeps
        // the shared empty list.
        int mutable = 0;
        while (!done) {
            try {
                try {
                    // A tag is field number << 3 | wire type: 10 is field 1 length-delimited, 40
                    // is field 5 varint, 42 is field 5 length-delimited, and 0 means end of input.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        if ((mutable & 1) != 1) {
                            this.records = new ArrayList();
                            mutable |= 1;
                        }
                        this.records.add(codedInputStream.readMessage(ProtoRecordEntry.PARSER, extensionRegistryLite));
                    } else if (readTag == 40) {
                        if ((mutable & 2) != 2) {
                            this.packedValues = new ArrayList();
                            mutable |= 2;
                        }
                        this.packedValues.add(codedInputStream.readInt32());
                    } else if (readTag == 42) {
                        // packed encoding of field 5
                        int readUInt32 = codedInputStream.pushLimit(codedInputStream.readInt32());
                        // A zero-length packed block creates no list, so an empty field 5 keeps
                        // the shared empty list.
                        if ((mutable & 2) != 2 && codedInputStream.getBytesUntilLimit() > 0) {
                            this.packedValues = new ArrayList();
                            mutable |= 2;
                        }
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            this.packedValues.add(codedInputStream.readInt32());
                        }
                        // Restores the outer limit so later tags are read past the packed block.
                        codedInputStream.popLimit(readUInt32);
                    } else if (!codedInputStream.skipField(readTag, codedOutputStream)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // The partly built message is attached so a caller can see what was read
                    // before the failure.
                    invalidProtocolBufferException.setUnfinishedMessage(this);
                    throw invalidProtocolBufferException;
                } catch (IOException e) {
                    InvalidProtocolBufferException invalidProtocolBufferException2 = new InvalidProtocolBufferException(e.getMessage());
                    invalidProtocolBufferException2.setUnfinishedMessage(this);
                    throw invalidProtocolBufferException2;
                }
            } catch (Throwable th) {
                // Even on failure the lists are frozen and the unknown bytes captured before
                // rethrowing, so the attached partial message is consistent.
                if ((mutable & 1) == 1) {
                    this.records = Collections.unmodifiableList(this.records);
                }
                if ((mutable & 2) == 2) {
                    this.packedValues = Collections.unmodifiableList(this.packedValues);
                }
                try {
                    codedOutputStream.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = structureOutputStream.toByteString();
                }
                throw th;
            }
        }
        if ((mutable & 1) == 1) {
            this.records = Collections.unmodifiableList(this.records);
        }
        if ((mutable & 2) == 2) {
            this.packedValues = Collections.unmodifiableList(this.packedValues);
        }
        try {
            codedOutputStream.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = structureOutputStream.toByteString();
        }
    }

    public ProtoRecord(GeneratedMessageLite.Builder extendableBuilder) {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = extendableBuilder.getUnknownFields();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        // Returns a builder already filled with this message's contents. newBuilderForType() returns an empty
        // builder.
        ProtoRecordBuilder builder = ProtoRecordBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }


    @Override
    public int getSerializedSize() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int recordsSize = 0;
        for (int i2 = 0; i2 < this.records.size(); i2++) {
            // computeMessageSize includes the tag and length prefix of each record.
            recordsSize += CodedOutputStream.computeMessageSize(1, (MessageLite) this.records.get(i2));
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.packedValues.size(); i4++) {
            // Sizes are without tags because in packed form the values share one tag and one
            // length; a negative int32 takes 10 bytes.
            i3 += CodedOutputStream.computeInt32SizeNoTag((Integer) this.packedValues.get(i4));
        }
        int i5 = recordsSize + i3;
        // Packed field 5 costs one byte for tag 42, plus the length prefix, plus the payload. For
        // example, a 3-byte payload gives 1 + CodedOutputStream.computeInt32SizeNoTag(3) + 3 bytes.
        if (!this.packedValues.isEmpty()) {
            i5 = i5 + 1 + CodedOutputStream.computeInt32SizeNoTag(i3);
        }
        // writeTo() writes this value as the length prefix, so it must match the payload getSerializedSize() measured.
        this.packedSizeCache = i3;
        return this.memoizedSerializedSize = this.unknownFields.size() + i5;
    }


    @Override
    public MessageLite.Builder newBuilderForType() {
        return ProtoRecordBuilder.create();
    }

    @Override
    public ProtoRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // getSerializedSize() must run first so that packedSizeCache is current. Field 5 is always written packed,
        // even if it was parsed unpacked. An empty list writes no tag at all.
        getSerializedSize();
        for (int i = 0; i < this.records.size(); i++) {
            codedOutputStream.writeMessage(1, (MessageLite) this.records.get(i));
        }
        if (this.packedValues.size() > 0) {
            // Tag 42 is written raw because field 5 is packed: one tag, then the payload length,
            // then the untagged values.
            codedOutputStream.writeRawVarint32(42);
            codedOutputStream.writeRawVarint32(this.packedSizeCache);
        }
        for (int i2 = 0; i2 < this.packedValues.size(); i2++) {
            codedOutputStream.writeInt32NoTag((Integer) this.packedValues.get(i2));
        }
        // Unknown fields go last, so they follow the known fields even if they were interleaved in
        // the input.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No required fields exist, so the first check stores true and later calls return the
        // cached byte.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }
}

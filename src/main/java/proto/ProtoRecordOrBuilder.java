package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface for ProtoRecord. It adds nothing to MessageLiteOrBuilder.
 */
public interface ProtoRecordOrBuilder extends MessageLiteOrBuilder {
}

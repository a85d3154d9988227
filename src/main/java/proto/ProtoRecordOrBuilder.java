package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.g0_2;

/**
 * Marker interface for ProtoRecord. It adds nothing to g0_2.
 */
public interface ProtoRecordOrBuilder extends g0_2 {
}

package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.v_2;
import kotlin.reflect.jvm.internal.impl.protobuf.w_2;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.EnumEntryProto;
import metadata.MemberProto;
import metadata.PackageProto;
import metadata.ParameterProto;
import metadata.PropertyProto;
import metadata.TypeProto;

/**
 * Extensions are keyed by the extended message's default instance plus a field number. Numbers
 * must be unique only within one extended type, so 100 and 101 repeat across types. Each default
 * value and element class must match the declared field type.
 */
public abstract class ProtoExtensions {

    public static final v_2 classAnnotation;
    public static final v_2 memberAnnotation;
    public static final v_2 memberFlags;

    public static final v_2 propertyAnnotation;
    public static final v_2 propertyFlags;

    public static final v_2 enumEntryAnnotation;
    public static final v_2 isDefaultFlag;
    public static final v_2 parameterAnnotation;
    public static final v_2 parameterFlags;
    public static final v_2 typeAnnotation;
    public static final v_2 typeParameterFlags;
    public static final v_2 versionFlags;
    public static final v_2 packageFlags;
    public static final v_2 packageAnnotation;

    static {

        ClassProto classType = ClassProto.DEFAULT_INSTANCE;
        // One instance serves as both arguments because both extensions carry the same message
        // type.
        VideoParentUiState videoParentUiState = VideoParentUiState.DEFAULT_INSTANCE;
        classAnnotation =
                w_2.g(classType, videoParentUiState, videoParentUiState, 100, WireFormat.FieldType.MESSAGE, VideoParentUiState.class);
        memberAnnotation =
                w_2.g(MemberProto.DEFAULT_INSTANCE, videoParentUiState, videoParentUiState, 100, WireFormat.FieldType.MESSAGE, VideoParentUiState.class);

        // An unset int32 flag reads as 0.
        Integer defaultFlags = 0;
        memberFlags =
                w_2.g(MemberProto.DEFAULT_INSTANCE, defaultFlags, null, 101, WireFormat.FieldType.INT32, Integer.class);


        propertyAnnotation =
                w_2.g(PropertyProto.DEFAULT_INSTANCE, PropertyAnnotation.DEFAULT_INSTANCE, PropertyAnnotation.DEFAULT_INSTANCE, 100, WireFormat.FieldType.MESSAGE, PropertyAnnotation.class);

        propertyFlags =
                w_2.g(PropertyProto.DEFAULT_INSTANCE, 0, null, 101, WireFormat.FieldType.INT32, Integer.class);

        enumEntryAnnotation =
                w_2.f(EnumEntryProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 100, WireFormat.FieldType.MESSAGE, AnnotationProto.class);
        // An unset bool flag reads as false.
        isDefaultFlag =
                w_2.g(EnumEntryProto.DEFAULT_INSTANCE, Boolean.FALSE, null, 101, WireFormat.FieldType.BOOL, Boolean.class);

        parameterAnnotation =
                w_2.f(ParameterProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, 100, WireFormat.FieldType.MESSAGE, AnnotationProto.class);
        parameterFlags =
                w_2.g(TypeProto.DEFAULT_INSTANCE, 0, null, 101, WireFormat.FieldType.INT32, Integer.class);

        // On TypeProto, 101 through 104 are all used, so a new extension there needs another
        // number.
        typeAnnotation = w_2.f(TypeProto.DEFAULT_INSTANCE, PropertyProto.DEFAULT_INSTANCE, 102, WireFormat.FieldType.MESSAGE, PropertyProto.class);
        typeParameterFlags = w_2.g(TypeProto.DEFAULT_INSTANCE, 0, null, 103, WireFormat.FieldType.INT32, Integer.class);
        versionFlags = w_2.g(TypeProto.DEFAULT_INSTANCE, 0, null, 104, WireFormat.FieldType.INT32, Integer.class);

        packageFlags = w_2.g(PackageProto.DEFAULT_INSTANCE, 0, null, 101, WireFormat.FieldType.INT32, Integer.class);
        packageAnnotation =
                w_2.f(PackageProto.DEFAULT_INSTANCE, PropertyProto.DEFAULT_INSTANCE, 102, WireFormat.FieldType.MESSAGE, PropertyProto.class);
    }
}

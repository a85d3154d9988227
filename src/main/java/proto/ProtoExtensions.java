/*
 * Declares protobuf extension fields on the metadata messages, built once in the static
 * initializer and exposed as constants. Each names the message it extends, its default, its field
 * number and its wire type; singular extensions hold one value and repeated ones a list. A parser
 * reads these fields only when the extension is in the registry it is given, and otherwise keeps
 * them as unknown bytes.
 */
package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.EnumEntryProto;
import metadata.MemberProto;
import metadata.PackageProto;
import metadata.ParameterProto;
import metadata.PropertyProto;
import metadata.TypeProto;

public abstract class ProtoExtensions {

    public static final GeneratedMessageLite.GeneratedExtension classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension memberAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension memberFlags;

    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension propertyFlags;

    public static final GeneratedMessageLite.GeneratedExtension enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension isDefaultFlag;
    public static final GeneratedMessageLite.GeneratedExtension parameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension parameterFlags;
    public static final GeneratedMessageLite.GeneratedExtension typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeParameterFlags;
    public static final GeneratedMessageLite.GeneratedExtension versionFlags;
    public static final GeneratedMessageLite.GeneratedExtension packageFlags;
    public static final GeneratedMessageLite.GeneratedExtension packageAnnotation;

    static {

        // Shared by the class and member extensions below, which use the same message type and
        // default.
        ClassProto classType = ClassProto.DEFAULT_INSTANCE;
        VideoParentUiState videoParentUiState = VideoParentUiState.DEFAULT_INSTANCE;
        // Message extension at field 100: the default instance is both the value when absent and
        // the prototype used to parse the message.
        classAnnotation =
                GeneratedMessageLite.newSingularGeneratedExtension(classType, videoParentUiState, videoParentUiState, null, 100, WireFormat.FieldType.MESSAGE, VideoParentUiState.class);
        memberAnnotation =
                GeneratedMessageLite.newSingularGeneratedExtension(MemberProto.DEFAULT_INSTANCE, videoParentUiState, videoParentUiState, null, 100, WireFormat.FieldType.MESSAGE, VideoParentUiState.class);

        // Int flags default to 0 and need neither a message prototype nor an enum map, hence the
        // two nulls.
        Integer defaultFlags = 0;
        memberFlags =
                GeneratedMessageLite.newSingularGeneratedExtension(MemberProto.DEFAULT_INSTANCE, defaultFlags, null, null, 101, WireFormat.FieldType.INT32, Integer.class);


        // Same shape as the class annotation, with its own message type.
        propertyAnnotation =
                GeneratedMessageLite.newSingularGeneratedExtension(PropertyProto.DEFAULT_INSTANCE, PropertyAnnotation.DEFAULT_INSTANCE, PropertyAnnotation.DEFAULT_INSTANCE, null, 100, WireFormat.FieldType.MESSAGE, PropertyAnnotation.class);

        propertyFlags =
                GeneratedMessageLite.newSingularGeneratedExtension(PropertyProto.DEFAULT_INSTANCE, 0, null, null, 101, WireFormat.FieldType.INT32, Integer.class);

        // Repeated message list at field 100; false means not packed, which only scalar types
        // could use.
        enumEntryAnnotation =
                GeneratedMessageLite.newRepeatedGeneratedExtension(EnumEntryProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, null, 100, WireFormat.FieldType.MESSAGE, false, AnnotationProto.class);
        // Boolean at field 101, false when absent.
        isDefaultFlag =
                GeneratedMessageLite.newSingularGeneratedExtension(EnumEntryProto.DEFAULT_INSTANCE, Boolean.FALSE, null, null, 101, WireFormat.FieldType.BOOL, Boolean.class);

        parameterAnnotation =
                GeneratedMessageLite.newRepeatedGeneratedExtension(ParameterProto.DEFAULT_INSTANCE, AnnotationProto.DEFAULT_INSTANCE, null, 100, WireFormat.FieldType.MESSAGE, false, AnnotationProto.class);
        parameterFlags =
                GeneratedMessageLite.newSingularGeneratedExtension(TypeProto.DEFAULT_INSTANCE, 0, null, null, 101, WireFormat.FieldType.INT32, Integer.class);

        // Numbers must be distinct per extended message: TypeProto carries 101, 102, 103 and 104,
        // while 100 and 101 may repeat across different messages.
        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(TypeProto.DEFAULT_INSTANCE, PropertyProto.DEFAULT_INSTANCE, null, 102, WireFormat.FieldType.MESSAGE, false, PropertyProto.class);
        typeParameterFlags = GeneratedMessageLite.newSingularGeneratedExtension(TypeProto.DEFAULT_INSTANCE, 0, null, null, 103, WireFormat.FieldType.INT32, Integer.class);
        versionFlags = GeneratedMessageLite.newSingularGeneratedExtension(TypeProto.DEFAULT_INSTANCE, 0, null, null, 104, WireFormat.FieldType.INT32, Integer.class);

        // PackageProto takes 101 for an int and 102 for a repeated message.
        packageFlags = GeneratedMessageLite.newSingularGeneratedExtension(PackageProto.DEFAULT_INSTANCE, 0, null, null, 101, WireFormat.FieldType.INT32, Integer.class);
        packageAnnotation =
                GeneratedMessageLite.newRepeatedGeneratedExtension(PackageProto.DEFAULT_INSTANCE, PropertyProto.DEFAULT_INSTANCE, null, 102, WireFormat.FieldType.MESSAGE, false, PropertyProto.class);
    }
}

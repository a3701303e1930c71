/*
 * Declares protobuf-lite extensions that attach extra fields to Kotlin metadata ProtoBuf messages,
 * and registers them. Each static field fixes a containing message type, a field number, and
 * whether it holds a single value or a repeated list of Annotation messages. registerAllExtensions
 * adds every one of them to a caller's ExtensionRegistryLite. The extensions are read only when
 * that registry is used for parsing; otherwise their bytes stay as unknown fields.
 */
package proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ExtensionRegistrations {

    /**
     * Singular INT32 extension on ProtoBuf.Package with field number 151 and default 0.
     */
    public static final GeneratedMessageLite.GeneratedExtension intField = GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Package.getDefaultInstance(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class
    );
    /**
     * Repeated Annotation list on ProtoBuf.Class under number 150. The false argument is the
     * packed flag, so entries are written with one tag each, and the null is the enum value map,
     * which message fields do not use.
     */
    public static final GeneratedMessageLite.GeneratedExtension contentField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Class.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Same shape on ProtoBuf.Constructor. Number 150 may repeat across these fields because
     * extension numbers only have to be unique within one containing type.
     */
    public static final GeneratedMessageLite.GeneratedExtension metadataField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Constructor.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * ProtoBuf.Function counterpart, again at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension hintField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Function.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * ProtoBuf.Property carries four extensions, so their numbers must stay distinct: 150, 152 and 153
     * repeated, 151 singular.
     */
    public static final GeneratedMessageLite.GeneratedExtension statusField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Second Property list, at 152, so its annotations parse separately from those under
     * statusField.
     */
    public static final GeneratedMessageLite.GeneratedExtension keyField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Third Property list, at 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension tokenField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Singular, so an absent value reads as the default Argument.Value instance passed here.
     */
    public static final GeneratedMessageLite.GeneratedExtension boundsField = GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            ProtoBuf.Annotation.Argument.Value.class
    );

    /**
     * Annotation list for ProtoBuf.EnumEntry, at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension textField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.EnumEntry.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Annotation list for ProtoBuf.ValueParameter, at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension titleField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.ValueParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Annotation list for ProtoBuf.Type, at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension flagField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Type.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Annotation list for ProtoBuf.TypeParameter, at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension labelField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.TypeParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );


    /**
     * Adds all twelve extensions. The registry is keyed by containing type and number, so the
     * shared 150s do not clash. Call this before parsing with the registry; an extension left out
     * is not read, and a parse sees its data only as unknown fields.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
        registry.add(intField);
        registry.add(contentField);
        registry.add(metadataField);
        registry.add(hintField);
        registry.add(statusField);
        registry.add(keyField);
        registry.add(tokenField);
        registry.add(boundsField);
        registry.add(textField);
        registry.add(titleField);
        registry.add(flagField);
        registry.add(labelField);

    }
}

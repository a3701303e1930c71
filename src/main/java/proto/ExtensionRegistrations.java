package proto;

import messages.ContentMessage;
import messages.ExtensionMessage;
import messages.FlagMessage;
import messages.HintMessage;
import messages.IntMessage;
import messages.LabelMessage;
import messages.MetadataMessage;
import messages.StatusMessage;
import messages.TextMessage;
import messages.TitleMessage;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Extensions keyed by containing message and field number; several share 150 because each extends
 * a different message.
 */
public abstract class ExtensionRegistrations {

    /**
     * Singular INT32 extension on IntMessage with field number 151 and default 0.
     */
    public static final GeneratedMessageLite.GeneratedExtension intField = GeneratedMessageLite.newSingularGeneratedExtension(
            IntMessage.getDefaultInstance(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class
    );
    /**
     * The repeated MESSAGE extensions pass false for packed; message-typed fields are not packed
     * on the wire.
     */
    public static final GeneratedMessageLite.GeneratedExtension contentField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ContentMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension metadataField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            MetadataMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension hintField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            HintMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    /**
     * StatusMessage carries four extensions, so their numbers must stay distinct: 150, 152 and 153
     * repeated, 151 singular.
     */
    public static final GeneratedMessageLite.GeneratedExtension statusField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            StatusMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension keyField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            StatusMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension tokenField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            StatusMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    /**
     * Singular, so an absent value reads as the default Bounds.Value instance passed here.
     */
    public static final GeneratedMessageLite.GeneratedExtension boundsField = GeneratedMessageLite.newSingularGeneratedExtension(
            StatusMessage.getDefaultInstance(),
            ExtensionMessage.Bounds.Value.getDefaultInstance(),
            ExtensionMessage.Bounds.Value.getDefaultInstance(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            ExtensionMessage.Bounds.Value.class
    );

    public static final GeneratedMessageLite.GeneratedExtension textField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            TextMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension titleField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            TitleMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension flagField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            FlagMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );

    public static final GeneratedMessageLite.GeneratedExtension labelField = GeneratedMessageLite.newRepeatedGeneratedExtension(
            LabelMessage.getDefaultInstance(),
            ExtensionMessage.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ExtensionMessage.class
    );


    /**
     * Each extension must be added to the registry before parsing; those left out are not parsed
     * as extensions.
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

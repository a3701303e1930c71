package api;

/**
 * Reads the reply of a contact-update application, which carries only the outcome.
 */
public class AttributeUpdateHandler extends NotificationTokenHandler {

    public AttributeUpdateHandler() {
        super(ResponseTag.ATTRIBUTE_MODIFY_TAG_NAME);
    }
}

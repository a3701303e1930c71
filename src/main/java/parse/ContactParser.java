package parse;

/**
 * Parsed contact data attached to an app item after loading; not stored in the database.
 */
public class ContactParser {
}

/*
 * Checks that ErrorMessages adds nothing for code 0, and the exact wording and padding of each
 * variant for other codes.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorMessagesTest {

    @Test
    public void codeZeroAddsNothing() {
        assertEquals("", ErrorMessages.getErrorMessage(0));
        assertEquals("", ErrorMessages.getErrorMessageWithNewline(0));
        assertEquals("", ErrorMessages.getErrorMessageWrapped(0));
    }

    @Test
    public void otherCodesAreNamed() {
        assertEquals("Error code: 42", ErrorMessages.getErrorMessage(42));
        // Negative codes are printed with their sign.
        assertEquals("\nError code: -116", ErrorMessages.getErrorMessageWithNewline(-116));
        assertEquals(" Error code: 7 ", ErrorMessages.getErrorMessageWrapped(7));
    }
}

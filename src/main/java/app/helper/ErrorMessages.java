/*
 * Builds the "Error code: N" text used in error messages, in plain, newline-prefixed and
 * space-padded forms. A zero code means no error and yields an empty string in all three forms;
 * for example, code 5 wrapped gives " Error code: 5 ".
 */
package app.helper;

public abstract class ErrorMessages {

    public static String getErrorMessage(int errorCode) {
        String message = "";

        if (errorCode != 0) {
            message += "Error code: " + errorCode;
        }

        return message;
    }

    public static String getErrorMessageWithNewline(int errorCode) {
        String message = "";

        if (errorCode != 0) {
            message += "\n" + getErrorMessage(errorCode);
        }

        return message;
    }

    public static String getErrorMessageWrapped(int errorCode) {
        String message = "";

        if (errorCode != 0) {
            message += " " + getErrorMessage(errorCode) + " ";
        }

        return message;
    }
}

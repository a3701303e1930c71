/*
 * Single-method contract turning a message into its final display text.
 */
package exception;

public interface MessageFormatter {
   String format(String message);
}

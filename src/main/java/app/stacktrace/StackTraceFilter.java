/*
 * Maps an array of stack trace elements to a filtered array of elements.
 */
package app.stacktrace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] items);
}

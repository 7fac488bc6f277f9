// Stand-in for the exception that app/util2/CommonFunctions.kt throws when a plugin file cannot be
// read; the decompiler named it after Mockito's MockitoException, which the app does not ship.
package org.mockito.exceptions.base;

public class MockitoException extends RuntimeException {
    public MockitoException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * UTF-8 helpers for WebSocket text. One method decodes a byte buffer strictly and turns bad bytes
 * into an InvalidDataException, and the other encodes a string to bytes. The decoder settings come
 * from a shared REPORT action that the static block sets.
 */
package app.websocket;

import org.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public abstract class WebSocketUtil {
    public static final CodingErrorAction reportAction;

    // Decodes without consuming the buffer; malformed input is reported as close code 1007.
    public static String decodeUtf8(ByteBuffer buf) throws InvalidDataException {
      // A new decoder is built for each call, because a CharsetDecoder keeps internal state
      // between uses.
      CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
      // With REPORT, malformed or unmappable bytes raise CharacterCodingException instead of being
      // replaced, which sends control to the catch below.
      decoder.onMalformedInput(reportAction);
      decoder.onUnmappableCharacter(reportAction);

      try {
         ((Buffer)buf).mark();
         String decoded = decoder.decode(buf).toString();
         ((Buffer)buf).reset();
         return decoded;
      } catch (CharacterCodingException e) {
         throw new InvalidDataException(1007, e);
      }
   }

    public static byte[] encodeUtf8(String str) {
      try {
         // Every Java runtime must support UTF-8, so this catch is not expected to run; it
         // rethrows the exception unchecked.
         return str.getBytes("UTF8");
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }
   }

    static {
      reportAction = CodingErrorAction.REPORT;
   }
}

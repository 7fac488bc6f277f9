// Stand-in for the printer-finder library's DecodingException (proprietary, not served): an SNMP
// reply that cannot be decoded.
package jp.co.brother.adev.devicefinder.lib;

public class DecodingException extends Exception {
    public DecodingException(String message) {
        super(message);
    }
}

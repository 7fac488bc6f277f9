// Stand-in for the library type shipped under the name qr.Descriptor (not served under this
// name); app.ui.util.CommonUtils.checkNullDescriptor only null-checks it.
package qr;

public final class Descriptor {
}

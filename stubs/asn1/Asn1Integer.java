// Stand-in for the ASN.1 INTEGER of an ASN.1 library that R8 merged into entity.store.BaseEntityDao
// (not served under this name): the value it was made with.
package asn1;

public final class Asn1Integer {
    public final int value;

    public Asn1Integer(int value) {
        this.value = value;
    }
}

// Stand-in for the key/value entry of an ASN.1 library that R8 merged into
// entity.store.BaseEntityDao (not served under this name): BaseEntityDao.buildSequence reads its two
// parts.
package asn1;

public final class Asn1Pair {
    public final Object key;
    public final Object value;

    public Asn1Pair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

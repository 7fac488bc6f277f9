// Stand-in for the ASN.1 SEQUENCE of an ASN.1 library that R8 merged into
// entity.store.BaseEntityDao (not served under this name): an optionally tagged, ordered list of
// elements that entity.store.BaseEntityDao.buildSequence fills.
package asn1;

import java.util.ArrayList;
import java.util.List;

public final class Asn1Sequence {
    /** The context tag, or -1 for an untagged sequence. */
    public final int tag;
    public final List<Object> elements = new ArrayList<>();

    public Asn1Sequence() {
        this.tag = -1;
    }

    public Asn1Sequence(byte tag) {
        this.tag = tag;
    }

    public void add(Object element) {
        elements.add(element);
    }
}

/*
 * Holds one part of a CSS selector: the combinator that links it to the part before, an optional
 * tag name, attribute conditions and pseudo-classes. Attribute conditions are added one at a time
 * through the three-argument method, and each becomes a b_2 holding name, operator and value.
 * toString turns the part back into selector text.
 */
package com.caverock.androidsvg;

import css.PseudoClass;

import java.util.ArrayList;
import java.util.Iterator;

public final class e_2 {
    // combinator linking this selector part to the previous one
    public CSSParser.Combinator a = null;
    // tag name; null matches any element
    public String b = null;
    // attribute conditions
    public ArrayList c = null;
    // pseudo-classes
    public ArrayList d = null;

    /**
     * A null combinator is stored as DESCENDANT. toString writes no prefix for DESCENDANT, so
     * e_2(null, "g") prints as just "g".
     */
    public e_2(CSSParser.Combinator combinator, String tag) {
        if (combinator == null) {
            combinator = CSSParser.Combinator.DESCENDANT;
        }
        this.a = combinator;
        this.b = tag;
    }

    /**
     * Creates the list on first use, so c stays null until a condition is added. Conditions keep
     * the order they were added in, and duplicates are kept.
     */
    public final void a(String name, CSSParser.AttribOp op, String value) {
        if (this.c == null) {
            this.c = new ArrayList();
        }
        this.c.add(new b_2(name, op, value));
    }

    /**
     * With combinator CHILD, a null tag and one condition whose operator ordinal is 1, name "href"
     * and value "x", the result is "> *[href=x]". Each pseudo-class is written as ':' followed by
     * its own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        CSSParser.Combinator combinator = this.a;
        CSSParser.Combinator child = CSSParser.Combinator.CHILD;
        if (combinator == child) {
            sb.append("> ");
        } else if (combinator == CSSParser.Combinator.FOLLOWS) {
            sb.append("+ ");
        }
        String tag = this.b;
        if (tag == null) {
            tag = "*";
        }
        sb.append(tag);
        ArrayList attributes = this.c;
        if (attributes != null) {
            Iterator it = attributes.iterator();
            while (it.hasNext()) {
                b_2 attribute = (b_2) it.next();
                sb.append('[');
                sb.append(attribute.a);
                // Ordinal 1 writes "=value", 2 writes "~=value" and 3 writes "|=value". Any other
                // ordinal, such as 0, writes only the name inside the brackets.
                int ordinal = attribute.b.ordinal();
                String value = attribute.c;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            sb.append("|=");
                            sb.append(value);
                        }
                    } else {
                        sb.append("~=");
                        sb.append(value);
                    }
                } else {
                    sb.append('=');
                    sb.append(value);
                }
                sb.append(']');
            }
        }
        ArrayList pseudoClasses = this.d;
        if (pseudoClasses != null) {
            Iterator it2 = pseudoClasses.iterator();
            while (it2.hasNext()) {
                PseudoClass pseudoClass = (PseudoClass) it2.next();
                sb.append(':');
                sb.append(pseudoClass);
            }
        }
        return sb.toString();
    }
}

// Stand-in for SimpleRatingBar's OnRatingBarChangeListener under the name R8 gave it
// (com.iarcuschin:simpleratingbar is not served): a(rating) is told each new rating.
package com.iarcuschin.simpleratingbar;

public interface c_2 {
    void a(float rating);
}

// Stand-in for Play services' OnSuccessListener under the name R8 gave it (p3); it is the served
// interface, so the served Task accepts it.
package p3;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e_2 extends OnSuccessListener<Object> {
}

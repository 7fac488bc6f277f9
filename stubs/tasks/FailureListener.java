// Stand-in for Play services' OnFailureListener under the name the merged task code uses.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}

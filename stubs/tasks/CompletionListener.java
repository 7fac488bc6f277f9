// Stand-in for Play services' OnCanceledListener under the name the merged task code uses: told
// when a task ends canceled.
package tasks;

public interface CompletionListener {
    void onCanceled();
}

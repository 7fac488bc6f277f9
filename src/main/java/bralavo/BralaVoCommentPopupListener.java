/*
 * Callbacks for comment popup options; four of them take an item position, and onCopy takes text.
 */
package bralavo;

public interface BralaVoCommentPopupListener {

    public void onEdit(int position);

    public void onCopy(String text);

    public void onReply(int position);

    public void onReport(int position);

    public void onDelete(int position);
}

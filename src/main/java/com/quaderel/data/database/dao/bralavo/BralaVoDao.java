/*
 * Abstract write operations on the channel, thread and comment tables. BralaVoDaoImpl overrides
 * all six with Room statements.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.annotation.NonNull;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;

import java.util.List;

public abstract class BralaVoDao {

    public abstract void deleteChannels(@NonNull List<Integer> list);

    public abstract void deleteComment(int i);

    public abstract void deleteThreadComments(@NonNull List<Integer> list);

    public abstract void deleteCommentById(int i);

    public abstract void deleteThread(int i);

    public abstract void saveComment(BralaVoCommentDB bralaVoCommentDB);
}

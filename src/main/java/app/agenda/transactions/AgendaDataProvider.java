package app.agenda.transactions;

import androidx.paging.DataSource;

import app.agenda.AlreNorPostWithUserDB;

/**
 * Paged sources of a session's discussion posts, in the two orders the discussion screen offers.
 */
public interface AgendaDataProvider {
    DataSource.Factory<Integer, AlreNorPostWithUserDB> createSortDiscussionPostByCreationDate(int sessionId);

    DataSource.Factory<Integer, AlreNorPostWithUserDB> createSortDiscussionPostByLikesCountAndCreationDate(int sessionId);
}

package com.quaderel.data.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.attendee.dao.UserDao;
import app.attendee.dao.UserJoinDao;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;

import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.friend.FriendDao;
import com.quaderel.data.database.dao.inbox.InboxMessageAdapter;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.socialmedia.BaseSocialMediaChannelDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDaoImpl;

/**
 * The app's Room database (schema version 94). Room.databaseBuilder finds the generated
 * RoomDB_Impl beside it; each DAO accessor below is implemented there.
 */
public abstract class RoomDB extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract UserJoinDao userJoinDao();

    public abstract BralaVoDao bralaVoDao();

    public abstract FriendDao friendDao();

    /** The inbox thread DAO, typed as the adapter its storage reads threads through. */
    public abstract InboxMessageAdapter inboxMessageAdapter();

    public abstract InboxThreadUserJoinDao inboxThreadUserJoinDao();

    public abstract SessionAttendanceDao sessionAttendanceDao();

    /** The social media channel DAO. */
    public abstract BaseSocialMediaChannelDao socialMediaChannelDao();

    public abstract SocialMediaNewsDaoImpl socialMediaNewsDao();

    public abstract VenueDao venueDao();

    public abstract VenuesCategoryDao venuesCategoryDao();

    /** Opened to the schema delegate (DatabaseSchemaValidator.onOpen), which sits in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}

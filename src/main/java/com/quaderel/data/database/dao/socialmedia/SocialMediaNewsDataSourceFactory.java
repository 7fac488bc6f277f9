/*
 * Abstract paging data source factory with no members of its own.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.paging.DataSource;

public abstract class SocialMediaNewsDataSourceFactory extends DataSource.Factory {
}

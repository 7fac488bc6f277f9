/*
 * Abstract, raw-typed DataSource.Factory subtype that declares no members of its own.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.paging.DataSource;

public abstract class BralaVoDataSourceFactory extends DataSource.Factory {
}

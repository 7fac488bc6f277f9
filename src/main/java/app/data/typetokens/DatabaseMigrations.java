/*
 * Gathers every single-step schema migration into one array that Room can be given as a group. The
 * array runs in ascending order of start version, from 67 up to 91.
 */
package app.data.typetokens;

import androidx.room.migration.Migration;

public abstract class DatabaseMigrations {
    /**
     * Each argument is a case index for VersionMigration, not a schema version. For example, 10
     * becomes the 67 → 68 step and 11 becomes 91 → 92.
     */
    public static final Migration[] ALL_MIGRATIONS = {new VersionMigration(10), new VersionMigration(12), new VersionMigration(13), new VersionMigration(14), new VersionMigration(15), new VersionMigration(16), new VersionMigration(17), new VersionMigration(18), new VersionMigration(19), new VersionMigration(0), new VersionMigration(1), new VersionMigration(2), new VersionMigration(3), new VersionMigration(4), new VersionMigration(5), new VersionMigration(6), new VersionMigration(7), new VersionMigration(8), new VersionMigration(9), new VersionMigration(11)};
}

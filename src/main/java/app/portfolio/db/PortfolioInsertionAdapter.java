/*
 * Binds a Portfolio's id, name, description, year and main-photo position, in that order, into the
 * INSERT OR REPLACE that PortfolioImageDaoImpl.insertPortfolio runs.
 */
package app.portfolio.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Portfolio;

class PortfolioInsertionAdapter extends EntityInsertionAdapter<Portfolio> {
    PortfolioInsertionAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Portfolio portfolio) {
        statement.bindLong(1, portfolio.getId());
        // Name and description may be null and are bound as SQL NULL, since bindString rejects
        // null. Year and main-photo position are always bound with bindLong.
        if (portfolio.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, portfolio.getName());
        }

        if (portfolio.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, portfolio.getDescription());
        }

        statement.bindLong(4, portfolio.getYear());
        statement.bindLong(5, portfolio.getPositionMainPhoto());
    }

    /**
     * With a nonzero id that already exists, OR REPLACE removes that row first and inserts this
     * one under the same id.
     */
    @Override
    public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `portfolio`(`id`,`name`,`description`,`year`,`positionMainPhoto`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}

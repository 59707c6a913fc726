/*
 * Binds a Portfolio into an UPDATE OR REPLACE that PortfolioImageDaoImpl.updatePortfolio runs,
 * rewriting every column of the row whose id matches.
 */
package app.portfolio.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Portfolio;

class PortfolioUpdateAdapter extends EntityDeletionOrUpdateAdapter<Portfolio> {
    PortfolioUpdateAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Portfolio portfolio) {
        statement.bindLong(1, portfolio.getId());
        // Null name or description is bound as SQL NULL, since bindString rejects null. Year and
        // main-photo position always go through bindLong.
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
        // Slot 6 is the WHERE id, and slot 1 receives the same value. The row's key therefore
        // stays put, and only name, description, year and main-photo position change.
        statement.bindLong(6, portfolio.getId());
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `portfolio` SET `id` = ?,`name` = ?,`description` = ?,`year` = ?,`positionMainPhoto` = ? WHERE `id` = ?";
    }
}

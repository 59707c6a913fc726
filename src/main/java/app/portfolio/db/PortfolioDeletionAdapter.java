/*
 * Deletes the portfolio row whose id matches the given Portfolio. Only getId is bound, so the
 * name, description, year and main-photo position play no part.
 */
package app.portfolio.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Portfolio;

class PortfolioDeletionAdapter extends EntityDeletionOrUpdateAdapter<Portfolio> {
    PortfolioDeletionAdapter(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Portfolio portfolio) {
        statement.bindLong(1, portfolio.getId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `portfolio` WHERE `id` = ?";
    }
}

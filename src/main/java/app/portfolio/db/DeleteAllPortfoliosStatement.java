/*
 * Fixed SQL that removes every portfolio row; the base class compiles it and hands it out through
 * acquire and release.
 */
package app.portfolio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllPortfoliosStatement extends SharedSQLiteStatement {
    DeleteAllPortfoliosStatement(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM portfolio";
    }
}

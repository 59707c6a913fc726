/*
 * Fixed SQL that deletes the portfolio whose id is bound to parameter 1; deletePortfolioById
 * acquires, binds, runs and then releases it.
 */
package app.portfolio.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeletePortfolioByIdStatement extends SharedSQLiteStatement {
    DeletePortfolioByIdStatement(PortfolioImageDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM portfolio WHERE id = ?";
    }
}

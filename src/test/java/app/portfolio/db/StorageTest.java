/*
 * Exercises the app's database on the host through AppDataBase's shared instance and its
 * portfolioDao: a full create, read, update and delete round trip, the foreign-key and
 * insert-or-replace rules, and the schema check run when a file is opened. clearInstance must come
 * before getInstance whenever a fresh open of the file on disk is wanted, and rawSql changes that
 * file directly between opens. The assertions on getAllPortfolios assume each test begins with no
 * stored portfolios.
 */
package app.portfolio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import app.model.Image;
import app.model.Portfolio;

import com.privoto.artportfolio.app.AppDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The Room database that every screen reads and writes through AppDataBase.getInstance. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so a cached instance never crosses from one test to
     * the next.
     */
    @Before
    @After
    public void forgetInstance() {
        AppDataBase.clearInstance();
    }

    @Test
    public void portfolioWithPicturesIsStoredReadUpdatedAndDeleted() {
        PortfolioImageDao dao = AppDataBase.getInstance(context).portfolioDao();
        // insertPortfolio and insertImage return the new row id; intValue turns it into the int
        // that the lookups and builders take.
        int id = dao.insertPortfolio(Portfolio.builder().withName("Sea").withYear(2019).build()).intValue();
        // Positions 0 and 1 give the pictures a fixed order that the sort below relies on.
        int first = dao.insertImage(Image.builder().withUrl("a.jpg").withPortfolioId(id).withPosition(0).build()).intValue();
        int second = dao.insertImage(Image.builder().withUrl("b.jpg").withPortfolioId(id).withPosition(1).build()).intValue();

        // The screens drop the instance after use; a new one reads the same file back.
        AppDataBase.clearInstance();
        dao = AppDataBase.getInstance(context).portfolioDao();
        Portfolio portfolio = dao.getPortfoliosById(id).get(0);
        assertEquals("Sea", portfolio.getName());
        assertEquals(2019, portfolio.getYear());
        List<Image> images = dao.getImagesByPortfolioId(id);
        // The query's row order is not relied on; after the sort, index 1 must hold b.jpg, the
        // picture given position 1.
        Collections.sort(images);
        assertEquals(2, images.size());
        assertEquals("b.jpg", images.get(1).getUrl());

        portfolio.setName("Ocean");
        // Update returns the number of rows changed, so 1 means the row was found by its id.
        assertEquals(1, dao.updatePortfolio(portfolio));
        Image image = images.get(1);
        image.setTitle("Wave");
        assertEquals(1, dao.updateImage(image));
        assertEquals("Ocean", dao.getAllPortfolios().get(0).getName());
        assertEquals("Wave", dao.getImagesById(second).get(0).getTitle());

        // Delete also returns its row count; one picture is left afterwards.
        assertEquals(1, dao.deleteImageById(first));
        assertEquals(1, dao.getImagesByPortfolioId(id).size());
        // Pictures are removed before their portfolio, the order the foreign key requires, as the
        // next test shows.
        dao.deleteImagesByPortfolioId(id);
        assertTrue(dao.getImagesByPortfolioId(id).isEmpty());
        dao.deletePortfolioById(id);
        assertTrue(dao.getAllPortfolios().isEmpty());
    }

    @Test
    public void foreignKeyAndInsertOrReplaceHoldAsMeant() {
        PortfolioImageDao dao = AppDataBase.getInstance(context).portfolioDao();
        // foreign_keys is ON: a picture needs its portfolio...
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insertImage(Image.builder().withUrl("x.jpg").withPortfolioId(99).build()));
        int id = dao.insertPortfolio(Portfolio.builder().withName("A").build()).intValue();
        dao.insertImage(Image.builder().withUrl("a.jpg").withPortfolioId(id).build());
        // ...and a portfolio with pictures is not deleted (NO ACTION): the pictures go first.
        assertThrows(SQLiteConstraintException.class, () -> dao.deletePortfolioById(id));
        // The refused delete leaves the portfolio in place.
        assertEquals(1, dao.getPortfoliosById(id).size());

        // Inserting an existing id replaces that row; its pictures stay with it.
        Portfolio again = Portfolio.builder().withName("B").build();
        // Giving the new object the stored id makes the insert collide with the existing row.
        again.setId(id);
        // The same id comes back, so the row was replaced rather than added.
        assertEquals(id, dao.insertPortfolio(again).intValue());
        List<Portfolio> all = dao.getAllPortfolios();
        assertEquals(1, all.size());
        assertEquals("B", all.get(0).getName());
        assertEquals(1, dao.getImagesByPortfolioId(id).size());
    }

    @Test
    public void schemaCheckAcceptsItsOwnTablesAndRefusesOthers() {
        // A file with the app's tables but no version (a copied-in database) passes and keeps its rows.
        AppDataBase db = AppDataBase.getInstance(context);
        db.portfolioDao().insertPortfolio(Portfolio.builder().withName("Kept").build());
        // Closed and forgotten so the next getInstance opens the file anew, after rawSql has
        // changed its header.
        db.close();
        AppDataBase.clearInstance();
        // Clears the version kept in the file's header while the tables and the stored row stay.
        rawSql("PRAGMA user_version = 0");
        // The row written before the reset survives the reopen.
        assertEquals("Kept", AppDataBase.getInstance(context).portfolioDao().getAllPortfolios().get(0).getName());

        // A portfolio table without the app's columns is refused with the check's message.
        AppDataBase.getInstance(context).close();
        AppDataBase.clearInstance();
        // Removing the file lets rawSql create a new one holding only the single table below.
        context.deleteDatabase("portfolios-database");
        // The entity also carries a year, as the first test shows, so this table lacks columns
        // that the check expects.
        rawSql("CREATE TABLE portfolio (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT)");
        // The open and its check have happened by the time the query runs, so the throw is
        // expected from the whole chain.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> AppDataBase.getInstance(context).portfolioDao().getAllPortfolios());
        // The actual message is the failure text, so a mismatch shows what was thrown.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle portfolio("));
    }

    /**
     * Opens the same file by name outside Room, creating it if it is missing, runs one statement
     * and closes it so that Room's next open sees the change.
     */
    private void rawSql(String sql) {
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("portfolios-database"), null);
        raw.execSQL(sql);
        raw.close();
    }
}

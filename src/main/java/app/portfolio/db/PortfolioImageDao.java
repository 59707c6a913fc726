/*
 * Declares the portfolio and image reads, inserts, updates and deletes that PortfolioImageDaoImpl
 * carries out. Inserts return the row id. Updates and deleteImageById return a count of changed
 * rows.
 */
package app.portfolio.db;

import app.model.Image;
import app.model.Portfolio;

import java.util.List;

public interface PortfolioImageDao {
    Long insertPortfolio(Portfolio portfolio);

    List<Portfolio> getPortfoliosById(long id);

    int updatePortfolio (Portfolio portfolio);

    List<Portfolio> getAllPortfolios();

    void deletePortfolioById(int id);

    Long insertImage(Image image);

    List<Image> getImagesById(int id);

    int updateImage (Image image);

    List<Image> getImagesByPortfolioId(int portfolioID);

    void deleteImagesByPortfolioId(int portfolioId);

    int deleteImageById(int imageId);
}

/*
 * Each constant equals its R.id counterpart, so code can name the export screen's views through
 * app.ResourceIds instead of the app's R class. A renamed or deleted id in either layout stops
 * this class from compiling, so the error shows up at build time rather than at run time. The
 * fields are grouped alphabetically, not by layout.
 */
package app;

import com.privoto.artportfolio.pro.R;

/**
 * The view ids of the export screen (activity_download_portfolio and dialog_download_options)
 * under the names its code reads them by.
 */
public final class ResourceIds {
    /**
     * A field's name always matches its R.id name, so findViewById(ResourceIds.coverImage) and
     * findViewById(R.id.coverImage) look up the same view.
     */
    public static final int alignAuthorBtn = R.id.alignAuthorBtn;
    public static final int alignAuthorImg = R.id.alignAuthorImg;
    public static final int alignCoverTitleBtn = R.id.alignCoverTitleBtn;
    public static final int alignCoverTitleImg = R.id.alignCoverTitleImg;
    public static final int backButton = R.id.backButton;
    public static final int colorBtn = R.id.colorBtn;
    public static final int containerArtistWithImage = R.id.containerArtistWithImage;
    public static final int coverContainer = R.id.coverContainer;
    public static final int coverFeaturesContainer = R.id.coverFeaturesContainer;
    public static final int coverImage = R.id.coverImage;
    public static final int coverImageContainer = R.id.coverImageContainer;
    public static final int coverStyleContainer = R.id.coverStyleContainer;
    public static final int coverStyleText = R.id.coverStyleText;
    public static final int downloadAsImage = R.id.downloadAsImage;
    public static final int downloadAsPDF = R.id.downloadAsPDF;
    public static final int dragView = R.id.dragView;
    public static final int floatingActionButton = R.id.floatingActionButton;
    public static final int generalStyleContainer = R.id.generalStyleContainer;
    public static final int generalStyleText = R.id.generalStyleText;
    public static final int imageArtistWithImage = R.id.imageArtistWithImage;
    /**
     * Each include option has a Btn id paired with a second id, either a Switch or an Img: two ids
     * per option.
     */
    public static final int includeAuthorBtn = R.id.includeAuthorBtn;
    public static final int includeAuthorImg = R.id.includeAuthorImg;
    public static final int includeCoverBtn = R.id.includeCoverBtn;
    public static final int includeCoverImageBtn = R.id.includeCoverImageBtn;
    public static final int includeCoverImageSwitch = R.id.includeCoverImageSwitch;
    public static final int includeCoverSwitch = R.id.includeCoverSwitch;
    public static final int includePortfolioDetailsBtn = R.id.includePortfolioDetailsBtn;
    public static final int includePortfolioDetailsSwitch = R.id.includePortfolioDetailsSwitch;
    public static final int includePortfolioTitleBtn = R.id.includePortfolioTitleBtn;
    public static final int includePortfolioTitleSwitch = R.id.includePortfolioTitleSwitch;
    /**
     * The columns choice follows the same Btn and Img pattern as the align and include options
     * above.
     */
    public static final int numberOfColumnsBtn = R.id.numberOfColumnsBtn;
    public static final int numberOfColumnsImg = R.id.numberOfColumnsImg;
    public static final int progressView = R.id.progressView;
    public static final int recyclerViewImages = R.id.recyclerViewImages;
    public static final int scrollViewPortfolio = R.id.scrollViewPortfolio;
    public static final int stylingContainer = R.id.stylingContainer;
    public static final int textViewArtist = R.id.textViewArtist;
    public static final int textViewArtistWithImage = R.id.textViewArtistWithImage;
    public static final int textViewDescription = R.id.textViewDescription;
    public static final int textViewName = R.id.textViewName;
    public static final int textViewNameCover = R.id.textViewNameCover;
    public static final int textViewValues = R.id.textViewValues;
    public static final int topSpacing = R.id.topSpacing;

    /**
     * Private and empty, so no code outside this class can create an instance; only the static
     * fields are meant to be read.
     */
    private ResourceIds() {
    }
}

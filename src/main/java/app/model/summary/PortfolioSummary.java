package app.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Image;
import app.model.Portfolio;

import java.util.List;

/**
 * Portfolio to show in a summary of the list of portfolios
 */

public class PortfolioSummary implements Parcelable {

	/**
	 * Identifier of the portfolio in database
	 */
	private int id;

	/**
	 * Name of the portfolio
	 */
	private String name;

	private String description;

	/**
	 * Year of the portfolio
	 */
	private int year;

	/**
	 * Position of the main photo
	 */
	private int positionMainPhoto;

	/**
	 * List of the images of the portfolio
	 */
	private List<Image> images;

	private Image mainPhoto;

	/**
	 * Copies the scalar fields at this moment, so later changes to portfolio are not seen here.
	 * The images list is kept by reference, not copied.
	 */
	public PortfolioSummary(Portfolio portfolio, List<Image> images, Image mainPhoto) {
		this.id = portfolio.getId();
		this.name = portfolio.getName();
		this.description = portfolio.getDescription();
		this.year = portfolio.getYear();
		this.positionMainPhoto = portfolio.getPositionMainPhoto();
		this.images = images;
		this.mainPhoto = mainPhoto;
	}

	/**
	 * Needed to pass lists through parcelable
	 */
	protected PortfolioSummary(Parcel in) {
		// Reads in the same order writeToParcel writes; mainPhoto must come before images.
		id = in.readInt();
		name = in.readString();
		description = in.readString();
		year = in.readInt();
		positionMainPhoto = in.readInt();
		// Needs Image's class loader to rebuild the nested object; a null written by
		// writeParcelable comes back as null.
		mainPhoto = in.readParcelable(Image.class.getClassLoader());
		// A null list written by writeTypedList comes back as null, not as an empty list.
		images = in.createTypedArrayList(Image.CREATOR);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeInt(year);
		dest.writeInt(positionMainPhoto);
		dest.writeParcelable(mainPhoto, flags);
		// Element class names are not written, so the reader must use Image.CREATOR to match.
		dest.writeTypedList(images);
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	public Image getMainPhoto() {
		return this.mainPhoto;
	}

	/**
	 * @return the list of images of portfolio
	 */
	public List<Image> getImages() {
		return this.images;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/** @return the positionMainPhoto */
	public int getPositionMainPhoto() {
		return positionMainPhoto;
	}

	/**
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * Provides Parcelable Object creation logic
	 */
	public static final Parcelable.Creator<PortfolioSummary>
			CREATOR = new PortfolioCreator();

}

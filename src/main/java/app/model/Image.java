/*
 * Holds one image of a portfolio and passes it between Android components as a Parcelable. The
 * Parcel constructor reads fields in the order writeToParcel writes them, and CREATOR delegates to
 * ImageCreator, which calls that constructor. Images sort by position through compareTo. The
 * nested builder fills URL, portfolio id and position before calling the public constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO class to store the details of a Image
 *
 */
public class Image implements Parcelable, Comparable<Image> {

	/**
	 * Neither public construction path sets this, so it stays 0 until setId is called, yet it is
	 * still written to the parcel.
	 */
	private int id;

	/**
	 * URL of the image
	 */
	private String url;

	private int portfolioId;
	private String title;
	private String description;
	private int position;

	public Image(String URL, int portfolioID, String title, String description, int position) {
		this.url = URL;
		this.portfolioId = portfolioID;
		this.title = title;
		this.description = description;
		this.position = position;
	}

	/**
	 * Reads id, url, portfolioId, title, description and position in the same order writeToParcel
	 * writes them. Parcel values carry no names, so swapping two reads would put the wrong values
	 * in the fields.
	 */
	protected Image(Parcel in) {
		id = in.readInt();
		url = in.readString();
		portfolioId = in.readInt();
		title = in.readString();
		description = in.readString();
		position = in.readInt();
	}

	public static ImageBuilder builder() {
		return new ImageBuilder();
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
		dest.writeString(url);
		dest.writeInt(portfolioId);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeInt(position);
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @return the portfolio_id */
	public int getPortfolioId() {
		return portfolioId;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the url of image
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Orders images by ascending position, so sorting a list puts the lowest position first; for
	 * positions 2 and 5 this returns a negative value. Integer.compare avoids the overflow that a
	 * plain subtraction could hit.
	 */
	@Override
	public int compareTo(Image another) {
		return Integer.compare(position, another.getPosition());
	}

	@Override
	public String toString() {
		return "Image{" +
				"id=" + id +
				", URL='" + url + '\'' +
				", portfolioId=" + portfolioId +
				", title='" + title + '\'' +
				", description='" + description + '\'' +
				", position=" + position +
				'}';
	}

	/**
	 * Provides Parcelable Object creation logic
	 */
	public static final Parcelable.Creator<Image>
			CREATOR = new ImageCreator();

	public void setId(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Any field not passed to a with method keeps its default: an empty string for text, 0 for
	 * portfolio id and position.
	 */
	public static class ImageBuilder {
		private String url = "";
		private int portfolioId;
		private String title = "";
		private String description = "";
		private int position;

		public ImageBuilder withUrl(String url) {
			this.url = url;
			return this;
		}

		public ImageBuilder withPortfolioId(int portfolioId) {
			this.portfolioId = portfolioId;
			return this;
		}

		public ImageBuilder withPosition(int position) {
			this.position = position;
			return this;
		}

		public Image build() {
			return new Image(url, portfolioId, title, description, position);
		}
	}


}

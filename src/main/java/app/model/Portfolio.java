package app.model;

/**
 * Class that represents a portfolio
 *
 */
public class Portfolio {

	private String description;

	/**
	 * Identifier of the portfolio in database
	 */
	private int id;

	/**
	 * Name of the portfolio
	 */
	private String name;

	/**
	 * Year of the portfolio
	 */
	private int year;

	/**
	 * Position of the main photo
	 */
	private int positionMainPhoto;

	/**
	 * Leaves strings null and numbers 0 until the setters fill them.
	 */
	public Portfolio() {
	}

	/**
	 * Only reachable through PortfolioBuilder. The id is not set here and stays 0 until setId is
	 * called.
	 */
	private Portfolio(String name, String description, int year, int positionMainPhoto) {
		this.name = name;
		this.description = description;
		this.year = year;
		this.positionMainPhoto = positionMainPhoto;
	}

	public static PortfolioBuilder builder() {
		return new PortfolioBuilder();
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param position the positionMainPhoto to set */
	public void setPositionMainPhoto(int position) {
		positionMainPhoto = position;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param year the year to set
	 */
	public void setYear(int year) {
		this.year = year;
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

	@Override
	public String toString() {
		return "Portfolio{" +
				"id=" + id +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				", year=" + year +
				", positionMainPhoto=" + positionMainPhoto +
				'}';
	}

	/**
	 * Strings default to empty rather than null. Year defaults to 0, which PortfolioPagerAdapter
	 * treats as no year, and positionMainPhoto defaults to 0.
	 */
	public static class PortfolioBuilder {
		private String name = "";
		private String description = "";
		private int year;
		private int positionMainPhoto = 0;

		public PortfolioBuilder withPositionMainPhoto(int positionMainPhoto) {
			this.positionMainPhoto = positionMainPhoto;
			return this;
		}

		public PortfolioBuilder withDescription(String description) {
			this.description = description;
			return this;
		}

		public PortfolioBuilder withYear(int year) {
			this.year = year;
			return this;
		}

		public PortfolioBuilder withName(String name) {
			this.name = name;
			return this;
		}

		public Portfolio build() {
			return new Portfolio(name, description, year, positionMainPhoto);
		}
	}
}

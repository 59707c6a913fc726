/*
 * Rebuilds PortfolioSummary objects from a Parcel through its Parcel constructor and allocates
 * typed arrays, serving as the summary's CREATOR.
 */
package app.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel used to pass objects between activities
 *
 */
final class PortfolioCreator implements Parcelable.Creator<PortfolioSummary> {

	@Override
	public PortfolioSummary createFromParcel(Parcel source) {
		return new PortfolioSummary(source);
	}

	@Override
	public PortfolioSummary[] newArray(int size) {
		return new PortfolioSummary[size];
	}
}

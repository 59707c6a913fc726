package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class used to parcel objects between activities
 *
 */
final class ImageCreator implements Parcelable.Creator<Image> {

	@Override
	public Image createFromParcel(Parcel source) {
		// Rebuilds through Image(Parcel), which reads fields in the order they were written.
		return new Image(source);
	}

	@Override
	public Image[] newArray(int size) {
		return new Image[size];
	}
}

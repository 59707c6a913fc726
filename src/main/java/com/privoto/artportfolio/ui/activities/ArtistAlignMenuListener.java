/*
 * Applies the alignment picked in the author-name alignment menu: it records the selected
 * position, aligns the artist text and its image container, copies the item's icon onto the align
 * image, then dismisses the menu.
 */
package com.privoto.artportfolio.ui.activities;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import app.ResourceIds;

final class ArtistAlignMenuListener<T> implements OnMenuItemClickListener<PowerMenuItem> {
    final DownloadPortfolioActivity activity;

    ArtistAlignMenuListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(int position, PowerMenuItem item) {
        DownloadPortfolioActivity.peekAlignAuthorNameMenu(this.activity).setSelectedPosition(position);
        EditText artistText = (EditText)this.activity.getCachedView(ResourceIds.textViewArtist);
        int textGravity;
        // Position 0 maps to START, 1 to CENTER and every other position to END, e.g. 2 gives END;
        // the container below uses the same mapping.
        if (position != 0) {
            if (position != 1) {
                textGravity = Gravity.END;
            } else {
                textGravity = Gravity.CENTER;
            }
        } else {
            textGravity = Gravity.START;
        }

        artistText.setGravity(textGravity);
        LinearLayout artistContainer = (LinearLayout)this.activity.getCachedView(ResourceIds.containerArtistWithImage);
        int containerGravity;
        if (position != 0) {
            if (position != 1) {
                containerGravity = Gravity.END;
            } else {
                containerGravity = Gravity.CENTER;
            }
        } else {
            containerGravity = Gravity.START;
        }

        artistContainer.setGravity(containerGravity);
        ImageView alignImage = (ImageView)this.activity.getCachedView(ResourceIds.alignAuthorImg);
        // The chosen item's own icon becomes the align image, so the image matches the applied
        // alignment.
        alignImage.setImageResource(item.iconRes);
        DownloadPortfolioActivity.peekAlignAuthorNameMenu(this.activity).dismiss();
    }
}

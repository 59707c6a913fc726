/*
 * Applies the author display mode chosen in the author-name menu: it records the selection, sets
 * the include-author icon, shows or hides the artist text and the artist-with-image container,
 * then dismisses the menu.
 */
package com.privoto.artportfolio.ui.activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privoto.artportfolio.pro.R;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

import app.ResourceIds;

final class AuthorMenuListener<T> implements OnMenuItemClickListener<PowerMenuItem> {
    final DownloadPortfolioActivity activity;

    AuthorMenuListener(DownloadPortfolioActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(int position, PowerMenuItem item) {
        DownloadPortfolioActivity.peekAuthorNameMenu(this.activity).setSelectedPosition(position);

        ImageView authorImage = (ImageView)this.activity.getCachedView(ResourceIds.includeAuthorImg);
        int res;
        // Position 0 shows the name icon, 1 the author-image icon, and any other position the
        // visibility-off icon.
        if (position == 0) {
            res = R.drawable.ic_name;
        } else if (position == 1) {
            res = R.drawable.ic_author_image;
        } else {
            res = R.drawable.ic_visibility_off;
        }

        authorImage.setImageResource(res);
        EditText artistText;
        // Resulting views: 0 shows the text and hides the container, 1 hides the text and shows
        // the container, and any other position hides both.
        if (position == 0) {
            artistText = (EditText)this.activity.getCachedView(ResourceIds.textViewArtist);
            DownloadPortfolioActivity.setViewVisible(this.activity, true, artistText);
        } else if (position != 1) {
            artistText = (EditText)this.activity.getCachedView(ResourceIds.textViewArtist);
            DownloadPortfolioActivity.setViewVisible(this.activity, false, artistText);
        } else {
            artistText = (EditText)this.activity.getCachedView(ResourceIds.textViewArtist);
            DownloadPortfolioActivity.setViewVisible(this.activity, false, artistText);
            LinearLayout artistContainer = (LinearLayout)this.activity.getCachedView(ResourceIds.containerArtistWithImage);
            DownloadPortfolioActivity.setViewVisible(this.activity, true, artistContainer);
            // Dismisses and returns here so that the shared tail below, which hides the container,
            // does not undo the container shown in this branch.
            DownloadPortfolioActivity.peekAuthorNameMenu(this.activity).dismiss();
            return;
        }

        // Reached only for positions other than 1, and each of them hides the container.
        LinearLayout artistContainer = (LinearLayout)this.activity.getCachedView(ResourceIds.containerArtistWithImage);
        DownloadPortfolioActivity.setViewVisible(this.activity, false, artistContainer);
        DownloadPortfolioActivity.peekAuthorNameMenu(this.activity).dismiss();
    }
}

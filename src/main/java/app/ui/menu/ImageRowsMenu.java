/*
 * Builds the PowerMenu with the four layout choices for the export's pictures. Each item is a
 * string resource with an icon, and none is preselected. The menu is tied to the given lifecycle
 * owner and uses the same animation, radius and shadow as the other export menus.
 */
package app.ui.menu;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.privoto.artportfolio.pro.R;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * The columns menu of the export screen: one column (0), staggered (1), two columns (2) and three
 * columns (3), the order ColumnsMenuItemListener reads.
 */
public class ImageRowsMenu extends PowerMenu.Factory {

    @Override
    public PowerMenu create(Context context, LifecycleOwner lifecycle) {
        // Staggered sits at position 1, so a position is not a column count: one column is 0, two
        // columns is 2, and three columns is 3.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem(context.getString(R.string.export_columns_one), false, R.drawable.ic_looks_one))
                .addItem(new PowerMenuItem(context.getString(R.string.export_columns_staggered), false, R.drawable.ic_staggered))
                .addItem(new PowerMenuItem(context.getString(R.string.export_columns_two), false, R.drawable.ic_looks_two))
                .addItem(new PowerMenuItem(context.getString(R.string.export_columns_three), false, R.drawable.ic_looks_three))
                .setLifecycleOwner(lifecycle)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();
    }
}

/*
 * Builds the PowerMenu with the three author choices. Each item is a string resource with an icon,
 * and none is preselected. The menu is bound to the given lifecycle owner and shares its
 * animation, corner radius and shadow with the other export menus.
 */
package app.ui.menu;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.privoto.artportfolio.pro.R;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * The author menu of the export screen: the name (0), the name with the picture (1) or no author (2).
 */
public class AuthorMenu extends PowerMenu.Factory {

    @Override
    public PowerMenu create(Context context, LifecycleOwner lifecycle) {
        // Position 2 means no author, so a new option can go before it only if every listener's
        // numbers move as well.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem(context.getString(R.string.export_author_name), false, R.drawable.ic_name))
                .addItem(new PowerMenuItem(context.getString(R.string.export_author_name_picture), false, R.drawable.ic_author_image))
                .addItem(new PowerMenuItem(context.getString(R.string.export_author_none), false, R.drawable.ic_visibility_off))
                .setLifecycleOwner(lifecycle)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();
    }
}

/*
 * Caches one wrapper per support menu object. An item of type b_2 gets a MenuItemWrapper and a
 * submenu of type c_2 gets a SubMenuWrapper, both built with the shared context, while any other
 * item or submenu is returned as is. The two caches are created on first wrap, so every method
 * checks them for null, and removeGroup and removeItem scan only the item cache.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import i0.b_2;
import i0.c_2;
import v.g_2;

abstract class BaseMenuWrapper {
    final Context context;
    private g_2<b_2, MenuItem> menuItemMap;
    private g_2<c_2, SubMenu> subMenuMap;

    BaseMenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Asking twice for the same b_2 item yields the same wrapper object, because a cache hit
     * returns before a new wrapper is built.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof b_2) {
            b_2 supportMenuItem = (b_2) menuItem;
            if (this.menuItemMap == null) {
                this.menuItemMap = new g_2<>();
            }
            MenuItem newMenuItem = this.menuItemMap.get(menuItem);
            if (newMenuItem != null) {
                return newMenuItem;
            }
            newMenuItem = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemMap.put(supportMenuItem, newMenuItem);
            return newMenuItem;
        }
        return menuItem;
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof c_2) {
            c_2 supportSubMenu = (c_2) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new g_2<>();
            }
            SubMenu wrappedMenu = this.subMenuMap.get(supportSubMenu);
            if (wrappedMenu != null) {
                return wrappedMenu;
            }
            wrappedMenu = new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenuMap.put(supportSubMenu, wrappedMenu);
            return wrappedMenu;
        }
        return subMenu;
    }

    final void clearCache() {
        if (this.menuItemMap != null) {
            this.menuItemMap.clear();
        }
        if (this.subMenuMap != null) {
            this.subMenuMap.clear();
        }
    }

    final void removeGroup(int groupId) {
        if (this.menuItemMap != null) {
            int i = 0;
            // After a match, i-- cancels the i++ below, so the same index is tested again on the
            // next pass.
            while (i < this.menuItemMap.size()) {
                if (this.menuItemMap.i(i).getGroupId() == groupId) {
                    this.menuItemMap.k(i);
                    i--;
                }
                i++;
            }
        }
    }

    final void removeItem(int id) {
        if (this.menuItemMap != null) {
            // Stops at the first entry whose item id matches; unlike removeGroup, later matches
            // are left in place.
            for (int i = 0; i < this.menuItemMap.size(); i++) {
                if (this.menuItemMap.i(i).getItemId() == id) {
                    this.menuItemMap.k(i);
                    return;
                }
            }
        }
    }
}

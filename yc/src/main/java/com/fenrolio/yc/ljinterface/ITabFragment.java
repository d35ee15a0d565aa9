/*
 * Lets a tab object hand over the Fragment it displays.
 */
package com.fenrolio.yc.ljinterface;

import android.support.v4.app.Fragment;

public interface ITabFragment {
    Fragment getFragment();
}

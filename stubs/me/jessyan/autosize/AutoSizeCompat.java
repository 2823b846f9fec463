// Stand-in for me.jessyan.autosize.AutoSizeCompat (AndroidAutoSize library): the density
// adaptation call the activities make in getResources(). Resources keep the device density here.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}

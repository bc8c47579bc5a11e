/*
 * Reads this app's own versionCode from the package manager. A missing-package error is rethrown
 * as an IOException, so callers handle one checked type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

public final class VersionCodes {
    public static int getVersionCode(Context context) throws IOException {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
    }
}

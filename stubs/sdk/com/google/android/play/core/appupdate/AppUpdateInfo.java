// Stand-in for Play in-app update AppUpdateInfo: whether a newer version is on offer.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) { this.updateAvailability = updateAvailability; }

    public int updateAvailability() { return updateAvailability; }

    // Nothing is ever downloaded here.
    public int installStatus() { return InstallStatus.UNKNOWN; }

    public boolean isUpdateTypeAllowed(int appUpdateType) { return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE; }
}

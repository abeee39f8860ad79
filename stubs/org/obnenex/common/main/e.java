// Stand-in for the maker's kernel: the app's configuration (org.obnenex.common.main.e, AppConfig):
// the app type and its flags.
package org.obnenex.common.main;

public class e {

    private final String appCode;
    private final boolean threeD;
    private final boolean tableView;

    public e(String appCode, boolean threeD, boolean tableView) {
        this.appCode = appCode;
        this.threeD = threeD;
        this.tableView = tableView;
    }

    /** App code used in tutorial links ("graphing"); "" when there is none. */
    public String d() {
        return appCode;
    }

    /** Whether the app has a 3D graphics view. */
    public boolean h() {
        return threeD;
    }

    /** Whether the app has a table of values. */
    public boolean p() {
        return tableView;
    }

    /** Whether the app has a table of values. */
    public boolean hasTableView() {
        return tableView;
    }

    /** Whether dialogs fill the screen. */
    public boolean isFullScreenDialog() {
        return false;
    }
}

// Stand-in for EasyPermissions' PermissionRequest (the served 3.0.0 needs androidx): the activity,
// request code, permissions and rationale of one runtime-permission request.
package pub.devrel.easypermissions;

import android.app.Activity;

public final class PermissionRequest {

    final Activity activity;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final int theme;

    private PermissionRequest(Builder builder) {
        this.activity = builder.activity;
        this.requestCode = builder.requestCode;
        this.perms = builder.perms;
        this.rationale = builder.rationale;
        this.theme = builder.theme;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private int theme;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * An unset rationale stays null in this stub, unlike EasyPermissions, whose build fills in
         * a default rationale string from its resources.
         */
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}

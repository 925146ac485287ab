/*
 * A value key for a client, made of an account name, a fixed Google Play services package name and
 * an optional flag. Keys compare and hash by these three fields and print as the account name.
 */
package unnamed;

import java.util.Arrays;

public final class GmsClientKey {
    public final String accountName;
    public final String packageName;
    public final boolean optional;

    public GmsClientKey(String accountName, boolean optional) {
        // The account name is checked before it is stored; the package name is a constant but goes
        // through the same check.
        CommonUtils2.INSTANCE.checkNotEmpty(accountName);
        this.accountName = accountName;
        String packageName = "com.google.android.gms";
        CommonUtils2.INSTANCE.checkNotEmpty(packageName);
        this.packageName = packageName;
        this.optional = optional;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GmsClientKey)) {
            return false;
        }
        GmsClientKey other = (GmsClientKey) obj;
        // Two keys are equal only when account name, package name and optional flag all match; the
        // null-to-null comparison between them is constant.
        return CommonUtils2.INSTANCE.safeEquals(this.accountName, other.accountName) && CommonUtils2.INSTANCE.safeEquals(this.packageName, other.packageName) && CommonUtils2.INSTANCE.safeEquals(null, null) && this.optional == other.optional;
    }

    public final int hashCode() {
        // The two constant entries do not vary, so the hash changes only with account name,
        // package name and optional flag, which keeps it consistent with equals.
        Object[] objArr = {this.accountName, this.packageName, null, 4225, Boolean.valueOf(this.optional)};
        return Arrays.hashCode(objArr);
    }

    public final String toString() {
        String accountName = this.accountName;
        if (accountName == null) {
            CommonUtils2.INSTANCE.checkNotNull(null);
            throw null;
        }
        return accountName;
    }
}

package unnamed

/**
 * A pending runtime-permission request: what runs when the permission is granted and when it is
 * denied. The result callback runs one of them and then clears both.
 */
class PermissionRequest(
    var onGranted: (() -> Unit)? = null,
    var onDenied: (() -> Unit)? = null,
)

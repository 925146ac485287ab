package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the storage permission that saving to the gallery needs: only before Android Q, as
 * MediaStore needs none from Q on. Build it while the activity is created.
 */
class StoragePermissionHelper(private val activity: ComponentActivity) {
    private var onGranted: () -> Unit = {}
    private var onDenied: () -> Unit = {}

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onDenied()
    }

    fun requestStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        this.onDenied = onDenied
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

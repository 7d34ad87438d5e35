/*
 * Opens the system installer for an APK file, and does nothing if the file does not exist.
 */
package com.ralvotro.trunk.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class InstallUtils {
    companion object {
        val instance = InstallUtils()
    }
    fun installApk(context: Context, apk: File) {
        if (apk.exists()) {
            val install: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7 a file URI can't be handed to another app, so the APK goes out as
                // a content URI with temporary read permission.
                val uri = FileProvider.getUriForFile(context, "com.ralvotro.trunk.fileprovider", apk)//在AndroidManifest中的android:authorities值
                install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.data = uri
            } else {
                val uri = Uri.fromFile(apk)
                install = Intent(Intent.ACTION_VIEW)
                install.setDataAndType(uri, "application/vnd.android.package-archive")
            }
            context.startActivity(install)
        }
    }
}

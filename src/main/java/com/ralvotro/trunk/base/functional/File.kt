package com.ralvotro.trunk.base.functional

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.ralvotro.trunk.base.platform.DownloadStatue
import com.ralvotro.trunk.base.platform.FileDownLoadHandler
import com.ralvotro.trunk.base.platform.Request
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import okhttp3.OkHttpClient

/**
 * Creates an empty file name in the app's own directory dir (external files if present, else
 * internal), replacing an older one; null when it can't be created.
 */
fun createFile(context: Context, dir: String, name: String): File? {
    val folder = context.getExternalFilesDir(dir) ?: File(context.filesDir, dir)
    if (!folder.exists() && !folder.mkdirs()) return null
    val file = File(folder, name)
    return try {
        if (file.exists()) file.delete()
        if (file.createNewFile()) file else null
    } catch (e: IOException) {
        print(e.message)
        null
    }
}

/**
 * Downloads url into file on the calling thread. speed gets the progress text ("42%"), status
 * Success or Error at the end.
 */
fun downloadFile(
    url: String,
    file: File,
    status: MutableLiveData<DownloadStatue>,
    speed: MutableLiveData<String>
) {
    val handler = FileDownLoadHandler(file)
    handler.statueL = status
    handler.processL = object : MutableLiveData<Long>() {
        override fun postValue(value: Long?) {
            speed.postValue("$value%")
        }
    }
    try {
        val call = OkHttpClient().newCall(okhttp3.Request.Builder().url(Request.rewrite(url)).build())
        try {
            handler.onResponse(call, call.execute())
        } catch (e: IOException) {
            handler.onFailure(call, e)
        }
    } catch (e: Exception) {
        status.postValue(DownloadStatue.Error)
    }
}

/**
 * The file's content uri: through the FileProvider from Android N on, a file uri before.
 */
fun getFileUri(context: Context, file: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, "com.ralvotro.trunk.fileprovider", file)
    } else {
        Uri.fromFile(file)
    }
}

/**
 * Size in bytes as text, e.g. 1258291 gives "1.2 MB".
 */
fun Long.getReadableFileSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val group = (log10(this.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(group)) + " " + units[group]
}

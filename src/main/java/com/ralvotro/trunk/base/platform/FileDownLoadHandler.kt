package com.ralvotro.trunk.base.platform

import androidx.lifecycle.MutableLiveData

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp calls back on a worker thread, so LiveData is set with postValue.
 */
class FileDownLoadHandler(var file: File) : Callback {

    var processL = MutableLiveData<Long>()

    var statueL = MutableLiveData<DownloadStatue>()

    override fun onFailure(call: Call, e: IOException) {
        statueL.postValue(DownloadStatue.Error)
    }

    override fun onResponse(call: Call, response: Response) {
        // A failed response leaves the file untouched and releases the body.
        if (!response.isSuccessful) {
            statueL.postValue(DownloadStatue.Error)
            response.body?.close()
            return
        }

        // Opening the stream creates or empties the file before any data is read. A failed read or
        // write, or a missing body, posts Error; the body and the file are closed either way.
        val fileOutputStream = FileOutputStream(file)
        try {
            response.body?.byteStream()?.let { inps ->
                response.body?.contentLength()?.let { total ->
                    var sum = 0L
                    val buffer = ByteArray(1024)
                    var len = 0
                    while (true) {
                        len = inps.read(buffer)
                        if (len == -1)
                            break
                        // Integer percent, e.g. 512 of 2048 bytes posts 25. postValue can merge rapid
                        // updates.
                        sum += len
                        fileOutputStream.write(buffer, 0, len)
                        // Progress in percent of the content length, when the length is known
                        if (total > 0) processL.postValue(sum * 100 / total)
                    }
                    response.body?.close()
                    inps.close()
                    fileOutputStream.close()
                    statueL.postValue(DownloadStatue.Success)
                }

            } ?: statueL.postValue(DownloadStatue.Error)
        } catch (e: IOException) {
            statueL.postValue(DownloadStatue.Error)
        } finally {
            response.close()
            fileOutputStream.close()
        }
    }
}

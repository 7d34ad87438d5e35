/*
 * Shows message as a short toast from any Context receiver.
 */
package com.ralvotro.trunk.base.functional

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

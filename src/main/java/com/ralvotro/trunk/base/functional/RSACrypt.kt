package com.ralvotro.trunk.base.functional

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * 登录密码加密. key and hash come from …/account/user/login/key: key is the server's RSA public
 * key (Base64 of its X.509 form), hash a one-time value the server checks before the password.
 */
object RSACrypt {

    /**
     * Base64 (no wrap) of RSA/ECB/PKCS1Padding over the UTF-8 bytes of hash + pwd.
     */
    fun encode(pwd: String, hash: String, key: String): String {
        val keySpec = X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = cipher.doFinal((hash + pwd).toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}

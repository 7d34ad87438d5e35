/*
 * Derives an AES key from a passphrase with PBKDF2 and a fixed salt, then turns UTF-8 text into an
 * uppercase hex string or back. The public encrypt and decrypt derive the key again on every call,
 * so the same seed must be given to both. The hex helpers map each byte to two characters.
 */
package com.ralvotro.trunk.base.utils

import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object AESCryptUtils {

    private var SALT: String = "some_salt_to_change!"

    private var HEX: String = "0123456789ABCDEF"


    @Throws(Exception::class)
    fun encrypt(seed: String, cleartext: String): String {
        val rawKey = generateKey(seed.toCharArray(), SALT.toByteArray(Charsets.UTF_8)).encoded
        val result = encrypt(rawKey, cleartext.toByteArray(Charsets.UTF_8))
        return toHex(result)
    }

    @Throws(Exception::class)
    fun decrypt(seed: String, encrypted: String): String {
        val rawKey = generateKey(seed.toCharArray(), SALT.toByteArray(Charsets.UTF_8)).encoded
        val enc = toByte(encrypted)
        val result = decrypt(rawKey, enc)
        return String(result, Charsets.UTF_8)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun generateKey(passphraseOrPin: CharArray, salt: ByteArray): SecretKey {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        // 1000 iterations and a 256-bit length, so encoded gives 32 bytes and the cipher runs as
        // AES-256.
        val keySpec = PBEKeySpec(passphraseOrPin, salt, 1000, 256)
        return factory.generateSecret(keySpec)
    }

    @Throws(Exception::class)
    private fun encrypt(raw: ByteArray, clear: ByteArray): ByteArray {
        var skeySpec = SecretKeySpec(raw, "AES")

        // Only the algorithm name is given, so mode and padding are the provider's defaults, and
        // decrypt must ask for the same name.
        var cipher = Cipher.getInstance("AES")

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        var encrypted = cipher.doFinal(clear)
        return encrypted
    }
    @Throws(Exception::class)
    private fun decrypt(raw: ByteArray, encrypted: ByteArray): ByteArray {
        var skeySpec = SecretKeySpec(raw, "AES")

        var cipher = Cipher.getInstance("AES")

        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        var decrypted = cipher.doFinal(encrypted);
        return decrypted
    }


    fun toHex(txt: String): String {
        return toHex(txt.toByteArray(Charsets.UTF_8))
    }
    fun fromHex(hex: String): String {
        return String(toByte(hex), Charsets.UTF_8)
    }

    fun toByte(hexString: String): ByteArray {
        // Two hex characters make one byte, and with an odd length the last character is ignored.
        // A non-hex pair throws NumberFormatException. For example "0AFF" gives [10, -1], since
        // 255 narrows to -1.
        var len = hexString.length / 2
        var result = ByteArray(len)
        for (i in 0 until len)
            result[i] =
                Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).toByte()
        return result
    }

    fun toHex(buf: ByteArray?): String {
        if (buf == null)
            return ""
        val result = StringBuffer(2 * buf.size)
        for (i in 0 until buf.size) {
            appendHex(result, buf[i])
        }
        return result.toString()
    }
    private fun appendHex(sb: StringBuffer, b: Byte) {
        // toInt sign-extends, so the nibble is masked after shifting: byte -1 gives -1 shr 4 = -1,
        // then and 0x0f gives 15, written as 'F'.
        sb.append(HEX.get(b.toInt() shr 4 and 0x0f))
        sb.append(HEX.get(b.toInt() and 0x0f))
    }
}

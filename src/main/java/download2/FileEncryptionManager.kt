/*
 * Lower-level encryption contract that FileEncryptionServiceImpl forwards each call to unchanged.
 */
package download2

interface FileEncryptionManager {
    fun encryptFile(data: ByteArray, filepath: String)
}

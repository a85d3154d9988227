/*
 * Encryption contract that FileStorageService calls to store downloaded non-audio files at their
 * final path.
 */
package download2

interface FileEncryptionService {
    fun encryptFile(data: ByteArray, filepath: String)
}

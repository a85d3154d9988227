/*
 * Delegates encryption straight to the injected FileEncryptionManager, adding no logic, checks or
 * error handling of its own.
 */
package download2

internal class FileEncryptionServiceImpl(
    private val fileEncryptionManager: FileEncryptionManager,
) : FileEncryptionService {
    override fun encryptFile(data: ByteArray, filepath: String) {
        fileEncryptionManager.encryptFile(data, filepath)
    }
}

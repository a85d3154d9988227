/*
 * Adapts a DiskLruCache to the Cache interface by hashing every key to an MD5 hex string before
 * lookup or edit. Each underlying entry holds two files, metadata at index 0 and data at index 1.
 * Snapshot and Editor wrap their DiskLruCache counterparts and can produce each other, so a reader
 * can open an editor and an editor can reopen a snapshot. get and edit return null whenever the
 * underlying cache does.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/** A [Cache] that stores its entries in [directory] through a [DiskLruCache]. */
internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache {
    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = VERSION,
        valueCount = ENTRY_COUNT
    )

    override operator fun get(key: String): Cache.Snapshot? {
        // The same key always hashes to the same entry name, so any string, whatever its length or
        // characters, becomes a fixed-length name.
        val snapshot = cache[key.hash()]
        return if (snapshot != null) Snapshot(snapshot) else null
    }

    override fun edit(key: String): Cache.Editor? {
        val editor = cache.edit(key.hash())
        return if (editor != null) Editor(editor) else null
    }

    /** Returns the hex-encoded hash of this key's UTF-8 bytes. */
    private fun String.hash(): String {
        // The 16-byte MD5 digest becomes 32 lowercase hex characters.
        return encodeUtf8().md5().hex()
    }

    /** A caching entry that enables editing data values. */
    internal class Editor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override fun abort() = editor.abort()

        override val snapshot: Snapshot?
            get() {
                val snapshot = editor.snapshot()
                return if (snapshot != null) Snapshot(snapshot) else null
            }

        override val data: Path
            get() = editor.newFile(FILE_DATA)

        override val metadata: Path
            get() = editor.newFile(FILE_METADATA)
    }

    /** An immutable view of a cache entry. */
    internal class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val data: Path
            get() = snapshot.file(FILE_DATA)

        override val metadata: Path
            get() = snapshot.file(FILE_METADATA)

        override val editor: Editor?
            get() {
                val editor = snapshot.edit()
                return if (editor != null) Editor(editor) else null
            }

        override fun close() = snapshot.close()
    }

    companion object {
        private const val VERSION = 1

        /** Each entry holds a metadata file and a data file. */
        private const val ENTRY_COUNT = 2

        /**
         * Indexes into an entry's files; both must stay below ENTRY_COUNT.
         */
        private const val FILE_METADATA = 0

        private const val FILE_DATA = 1
    }
}

package streamutil

import java.io.File

/**
 * Length of the path's root prefix, 0 when relative. With '/' as separator: "/a/b" gives 1,
 * "//srv/share/x" gives 12, "//srv/share" gives 11, "//srv" gives 1, "a/b" gives 0.
 */
private val String.rootLength: Int
    get() {
        val sepChar = File.separatorChar
        val sepInd = indexOf(sepChar, 0)
        return if (sepInd == 0) {
            if (sepInd + 1 < length) {
                if (this[sepInd + 1] == sepChar) {
                    val anotherSepInd = indexOf(sepChar, sepInd + 2)
                    if (anotherSepInd >= 0) {
                        // Found UNC Path
                        val driveInd = indexOf(sepChar, anotherSepInd + 1)
                        if (driveInd >= 0) {
                            // Found Drive char in UNC
                            driveInd + 1
                        } else {
                            length
                        }
                    } else {
                        // Found invalid UNC Path
                        sepInd + 1
                    }
                } else {
                    // Found Linux Absolute Path
                    sepInd + 1
                }
            } else {
                // Found only initial separator char
                sepInd + 1
            }
        } else if (sepInd > 0) {
            // A separator right after a colon marks a drive root, which ends just past that
            // separator.
            if (this[sepInd - 1] == ':') {
                // Found valid Windows path
                sepInd + 1
            } else {
                // Found valid relative path
                0
            }
        } else if (sepInd == -1 && endsWith(':')) {
            // Found valid Windows path
            length
        } else {
            // Found valid relative path
            0
        }
    }

/**
 * Any non-empty root counts, so a lone separator or a path ending in a colon is rooted.
 */
internal val File.isRooted: Boolean
    get() = path.rootLength > 0

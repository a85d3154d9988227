/*
 * Static wrappers that each make a single call to the Android package signing APIs. They read
 * signers, certificate history and the multiple-signer flag from SigningInfo, read the long
 * version code from PackageInfo, and check a certificate through PackageManager. SigningInfo and
 * these calls are only available from API 28.
 */
package app.signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import annotation.ApiRequired;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PackageSigners {
    @Nullable
    @ApiRequired
    public static Signature[] getApkContentsSigners(@NonNull final SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    @ApiRequired
    public static long getLongVersionCode(final PackageInfo info) {
        // Combines versionCodeMajor in the high 32 bits with versionCode in the low 32 bits.
        return info.getLongVersionCode();
    }

    @Nullable
    @ApiRequired
    public static Signature[] getSigningCertificateHistory(@NonNull final SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    @ApiRequired
    public static boolean hasMultipleSigners(@NonNull final SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    @ApiRequired
    public static boolean checkSigningCertificate(
        @NonNull final PackageManager packageManager,
        @NonNull final String packageName,
        @NonNull final byte[] certificate,
        final int type
    ) {
        // type tells the platform how the certificate bytes are given, using PackageManager's
        // CERT_INPUT constants, such as the raw certificate or its SHA-256 digest.
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }
}

/*
 * Builds the ad tag URL from remote config, the request parameters, the clock, an anonymous id and
 * extra targeting. buildVideoAdUrl returns "" unless the base URL, the adUnit and the unit name
 * mapped from the typology value are all non-blank. It then derives the ad name and the targeting
 * map and fills the template through String.format. Any formatting error is logged and also yields
 * "".
 */
package ads2

import app.config3.RemoteConfigSource
import app.ui.utils.urlEncode
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.toQueryString
import command.Executable
import logging.LoggerService
import targeting.CustomTargetingService
import time.Clock2
import video.analytics.base.AdTagTemplates

internal class VideoAdUrlBuilder(
    private val configService: RemoteConfigSource,
    private val loggerService: LoggerService,
    private val clock: Clock2,
    private val getAnonymousIdUseCase: Executable,
    private val customTargetingService: CustomTargetingService?
) : BaseViewModel() {

    /**
     * Only AUDIO gets a sub-name; for example, slug "a/b/c" splits into [a, b, c] and gives "c",
     * while "a/b" or a null slug gives "".
     */
    private fun getAdSubName(typology: TypologyEnum?, slug: String?): String {
        return when (typology) {
            TypologyEnum.AUDIO -> extractSlugSubName(slug)
            else -> ""
        }
    }

    private fun extractSlugSubName(slugSubName: String?): String {
        return slugSubName?.split("/")?.let {
            if (it.size > 2) it[2] else ""
        } ?: ""
    }

    /**
     * For AUDIO, name "unit" with sub-name "c" becomes "unit/c"; an empty sub-name still appends
     * the slash, giving "unit/". Other typologies keep the name unchanged.
     */
    private fun adjustAdName(adName: String, typology: TypologyEnum?, slugSubName: String): String {
        var automaticallyAdjustedAdName = adName
        when (typology) {
            TypologyEnum.AUDIO -> {
                automaticallyAdjustedAdName = joinAdName(adName, slugSubName)
            }

            else -> {}
        }
        return automaticallyAdjustedAdName
    }

    private fun joinAdName(adName: String, slugAdName: String): String {
        return "$adName/$slugAdName"
    }

    /**
     * AUDIO sets qub=radio and balado=sub-name, AUDIO_STREAM sets qub=radio and broadcast=name,
     * and any other typology sets qub to "". ssostatus is always "registered".
     */
    private fun buildTargetingParams(
        typology: TypologyEnum?,
        adName: String?,
        slugAdName: String?,
    ): HashMap<String, String> {

        val customTargetingData = HashMap<String, String>()
        when (typology) {
            TypologyEnum.AUDIO -> {
                customTargetingData["qub"] = "radio"
                customTargetingData["balado"] = slugAdName ?: ""
            }

            TypologyEnum.AUDIO_STREAM -> {
                customTargetingData["qub"] = "radio"
                customTargetingData["broadcast"] = adName ?: ""
            }

            else -> customTargetingData["qub"] = ""
        }

        customTargetingData["ssostatus"] = "registered"

        return customTargetingData
    }

    private fun formatVideoAdUrl(
        videoAdBaseUrl: String,
        adUnit: String?,
        name: String,
        url: String?,
        timestamp: String,
        encodedCustomParams: String
    ): String {
        // The template's placeholders are filled in argument order: adUnit, name, url, timestamp,
        // encoded params. A template whose placeholders do not fit these arguments throws, and
        // that is caught below.
        return try {
            String.format(
                videoAdBaseUrl,
                adUnit,
                name,
                url,
                timestamp,
                encodedCustomParams
            )
        } catch (e: Exception) {
            loggerService.logError("VideoAdViewModel: There was a problem formatting video ads url: ${e.message}")
            ""
        }
    }

    fun buildVideoAdUrl(
        videoPlayerParams: VideoAdParameters?
    ): String {
        val videoAdBaseUrl = configService.authConfig.videoAdBaseUrl
        val adsUnits: Map<String, String> = configService.authConfig.unitNames
        val name = adsUnits[videoPlayerParams?.typology?.value]
        // A missing typology or an unmapped typology value leaves name null, and the method
        // returns "".
        if (videoAdBaseUrl.isNotBlank() && !videoPlayerParams?.adUnit.isNullOrBlank() && name != null && name.isNotBlank()) {
            val adUnit = videoPlayerParams?.adUnit
            val slugSubName = getAdSubName(videoPlayerParams?.typology, videoPlayerParams?.slug)
            val adNameAdjusted = adjustAdName(name, videoPlayerParams?.typology, slugSubName)
            val customTarget = configService.authConfig
                .radioBaseUrlParam + videoPlayerParams?.slug
            val timestamp = clock.currentTimeMillis().toString()
            val url = AdTagTemplates.buildFormat(videoAdBaseUrl, getAnonymousIdUseCase.execute())
            // This receives the unadjusted unit name, so broadcast never carries the "/sub-name"
            // suffix.
            val customTargetingParams = buildTargetingParams(videoPlayerParams?.typology, name, slugSubName)
            // Added after the base entries, so a key from the targeting service overwrites the
            // same key, such as qub.
            customTargetingService?.getTargeting()?.let {
                customTargetingParams.putAll(it)
            }
            // The whole map becomes one query string and is URL-encoded as a single value for the
            // template.
            val encodedCustomParams = toQueryString(customTargetingParams).urlEncode()
            return formatVideoAdUrl(url, adUnit, adNameAdjusted, customTarget, timestamp, encodedCustomParams)
        }
        return ""
    }
}

/*
 * Builds the cast player from the unqualified cast controller, cast tracking object and logger. It
 * also takes the session repository bound as QUB_CONNECT_AUTH_SERVICE and the family type bound as
 * TVAS_FAMILY_TYPE_NAME, and returns the result as Player2.
 */
package app.di2

import app.cast.CastPlayer
import app.session2.SessionRepository
import cast.CastController
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlin.jvm.internal.Lambda
import logging.LoggerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.Player2

internal object `CastPlayerDefinition` : Lambda<Player2>(2),
    Function2<Scope, ParametersHolder, Player2> {
  /**
   * The two qualified lookups need their named bindings, because the plain SessionRepository or
   * FamilyTypeEnum bindings are not used here. The same family-type binding also feeds
   * FamilyTypeDefinition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Player2 = CastPlayer(
      castController = scope.get(clazz = CastController::class, qualifier = null, parameters = null),
      castTrackingObject = scope.get(clazz = CastTrackingObject::class, qualifier = null,
          parameters = null),
      loggerService = scope.get(clazz = LoggerService::class, qualifier = null, parameters = null),
      sessionRepository = scope.get(clazz = SessionRepository::class,
          qualifier = named("QUB_CONNECT_AUTH_SERVICE"), parameters = null),
      familyType = scope.get(clazz = FamilyTypeEnum::class,
          qualifier = named("TVAS_FAMILY_TYPE_NAME"), parameters =
              null)
    )
}

package service

import app.di.NmClientDefinition
import app.di2.AudioFocusRequestFactory
import app.di2.DataSourceFactoryDefinition2
import app.di2.MediaSourceFactoryDefinition
import app.di2.PlayerDefinition
import app.di2.StubDefinition
import org.koin.dsl.module

/**
 * Playback and file services: audio focus, the ExoPlayer and its sources, file encryption.
 */
val serviceModule = module {
    factory { AudioFocusRequestFactory(this, it) }
    factory { DataSourceFactoryDefinition2(this, it) }
    factory { MediaSourceFactoryDefinition(this, it) }
    single { PlayerDefinition(this, it) }
    factory { StubDefinition(this, it) }
    factory { NmClientDefinition(this, it) }
}

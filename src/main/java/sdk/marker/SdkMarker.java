package sdk.marker;

import annotations.GetEntityDetailsWithProgressionUseCase;

/**
 * Marker interface.
 */
@GetEntityDetailsWithProgressionUseCase
public interface SdkMarker {}

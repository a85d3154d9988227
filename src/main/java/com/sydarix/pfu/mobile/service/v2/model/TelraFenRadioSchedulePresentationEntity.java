/*
 * Extends the presentation model with a start and an end time, each an OffsetDateTime from the
 * ThreeTen backport, so the offset travels with the instant. Because the parent lists this class
 * as a subtype, Jackson can produce it when reading the parent type, and it inherits the external
 * URL and sub-typology.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import meta.EntityModel;

import org.threeten.bp.OffsetDateTime;

import jakarta.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import annotations.VideoParentUiState;

@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME)
@JsonIgnoreProperties
@EntityModel
public class TelraFenRadioSchedulePresentationEntity extends TelraFenPresentationEntity {

    /**
     * Pinned so Java serialization does not derive a version from the class shape, which here
     * includes both dates.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Start date.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private OffsetDateTime startDate;

    /**
     * End date.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private OffsetDateTime endDate;

}

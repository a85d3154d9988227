/*
 * Presentation model carrying an external URL and sub-typology on top of PresentationEntity's
 * fields, with the same Lombok builder, chained setters and superclass-aware equality as the
 * entity model. Jackson picks the concrete class by a type name read from a property the object
 * already has.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import meta.EntityModel;

import jakarta.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import annotations.VideoParentUiState;

/**
 * Registering the schedule subclass lets a payload deserialized as this type come back as that
 * subclass when its type name matches.
 */
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({@JsonSubTypes.Type(TelraFenRadioSchedulePresentationEntity.class)})
@JsonIgnoreProperties
@EntityModel
public class TelraFenPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Audio show external URL.
     */
    @JsonProperty
    @VideoParentUiState
    private String externalUrl;

    /**
     * The sub-typology of the audio show.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private TelraFenSubTypology subTypology;

}

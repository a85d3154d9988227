/*
 * Model for one entity kind, adding a description, external URL, image, seasons container and
 * sub-typology to the fields inherited from Entity. Lombok supplies getters, setters that return
 * this for chaining, and a SuperBuilder that also sets Entity's fields; equals and hashCode
 * compare the inherited fields as well. Jackson reads the polymorphic type name from a property
 * the object already has, and @Valid makes Bean Validation descend into the nested image, seasons
 * and sub-typology.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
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
public class TelraFenEntity extends Entity {

    /**
     * Pinned so Java serialization does not compute a version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Audio show description.
     */
    @JsonProperty
    @VideoParentUiState
    private String description;

    /**
     * Audio show external URL.
     */
    @JsonProperty
    @VideoParentUiState
    private String externalUrl;

    /**
     * Image that represents this audio show.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private Image image;

    /**
     * The seasons that make up this audio show.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private ContainerEntity seasons;

    /**
     * The sub-typology of the audio show.
     */
    @JsonProperty
    @Valid
    @VideoParentUiState
    private TelraFenSubTypology subTypology;

}

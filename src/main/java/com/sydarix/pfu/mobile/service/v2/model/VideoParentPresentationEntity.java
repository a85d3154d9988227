/*
 * Jackson-mapped presentation model for a video parent that adds a channel source, sub-typology,
 * showcase image and external URL to the fields inherited from PresentationEntity. Lombok
 * generates the accessors, chained setters, equality and a builder that also covers the parent's
 * fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import meta.EntityModel;

import jakarta.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import annotations.VideoParentUiState;

/**
 * JsonInclude with no value keeps null fields in the output, and JsonIgnoreProperties names no
 * properties, so by itself it ignores nothing.
 */
@Data
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME)
@JsonIgnoreProperties
@EntityModel
public class VideoParentPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    @VideoParentUiState
    @JsonProperty("channelSource")
    private String channelSource;

    @VideoParentUiState
    @Valid
    @JsonProperty("subTypology")
    private VideoParentSubTypology subTypology;

    /**
     * Valid makes bean validation check the image's own constraints too.
     */
    @VideoParentUiState
    @Valid
    @JsonProperty("showCaseImage")
    private Image showCaseImage;

    @VideoParentUiState
    @JsonProperty("externalUrl")
    private String externalUrl;
}

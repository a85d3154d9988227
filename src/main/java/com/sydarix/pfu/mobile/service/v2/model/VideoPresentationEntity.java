/*
 * Jackson-mapped presentation model for a single video that adds sub-typology, duration, channel,
 * reference id, season and episode numbers, URLs and genre to PresentationEntity. Lombok supplies
 * the accessors, chained setters, equality that includes inherited fields, and a builder that
 * extends the parent's. Its JSON annotations match the video parent entity, so both handle type
 * ids and nulls the same way.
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

@Data
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@EntityModel
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME)
@JsonIgnoreProperties
public class VideoPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    @Valid
    @VideoParentUiState
    @JsonProperty("subTypology")
    private VideoSubTypology subTypology;

    /**
     * The boxed numbers here and below stay null when absent, and JsonInclude with its default
     * setting writes those nulls out.
     */
    @VideoParentUiState
    @JsonProperty("durationMillis")
    private Long durationMillis;

    @VideoParentUiState
    @JsonProperty("channelSource")
    private String channelSource;

    @VideoParentUiState
    @JsonProperty("referenceId")
    private String referenceId;

    @VideoParentUiState
    @JsonProperty("seasonNumber")
    private Integer seasonNumber;

    @VideoParentUiState
    @JsonProperty("episodeNumber")
    private Integer episodeNumber;

    @VideoParentUiState
    @JsonProperty("url")
    private String url;

    @VideoParentUiState
    @JsonProperty("externalUrl")
    private String externalUrl;

    @VideoParentUiState
    @JsonProperty("genre")
    private String genre;

}

package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import meta.EntityModel;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Generated;

import annotations.VideoParentUiState;

@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.CLASS,
  include = JsonTypeInfo.As.PROPERTY,
  property = "@class"
)
@JsonIgnoreProperties
@EntityModel
public class AlvaRixPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private AudioPresentationEntity uncutAudio;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private List<AudioPresentationEntity> segments;

  @Generated
  public AlvaRixPresentationEntity() {
  }

  public AlvaRixPresentationEntity clearSegments() {
    this.segments = new ArrayList<>();
    return this;
  }

  @Generated
  public List<AudioPresentationEntity> getSegments() {
    return segments;
  }

  @Generated
  public AudioPresentationEntity getUncutAudio() {
    return uncutAudio;
  }

  @JsonProperty
  @Generated
  public AlvaRixPresentationEntity setSegments(List<AudioPresentationEntity> segments) {
    this.segments = segments;
    return this;
  }

  @JsonProperty
  @Generated
  public AlvaRixPresentationEntity setUncutAudio(final AudioPresentationEntity uncutAudio) {
    this.uncutAudio = uncutAudio;
    return this;
  }

  @Override
  @Generated
  public String toString() {
    return
        "AlvaRixPresentationEntity(super="
            + super.toString()
            + ", uncutAudio="
            + this.getUncutAudio()
            + ", segments="
            + this.getSegments()
            + ")";
  }

  @Override
  @Generated
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AlvaRixPresentationEntity)) {
      return false;
    }
    final AlvaRixPresentationEntity other = (AlvaRixPresentationEntity) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    final Object this$uncutAudio = this.getUncutAudio();
    final Object other$uncutAudio = other.getUncutAudio();
    if (this$uncutAudio == null ? other$uncutAudio != null : !this$uncutAudio.equals(other$uncutAudio)) {
      return false;
    }
    final Object this$segments = this.getSegments();
    final Object other$segments = other.getSegments();
    if (this$segments == null ? other$segments != null : !this$segments.equals(other$segments)) {
      return false;
    }
    return true;
  }

  @Override
  @Generated
  protected boolean canEqual(Object other) {
    return other instanceof AlvaRixPresentationEntity;
  }

  @Override
  @Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();

    final Object $uncutAudio = this.getUncutAudio();
    result = result * PRIME + ($uncutAudio == null ? 43 : $uncutAudio.hashCode());
    final Object $segments = this.getSegments();
    result = result * PRIME + ($segments == null ? 43 : $segments.hashCode());
    return result;
  }

  @Generated
  public AlvaRixPresentationEntity(final AlvaRixPresentationEntityBuilder<?, ?> b) {
    super(b);
    this.uncutAudio = b.uncutAudio;
    switch (b.segments == null ? 0 : b.segments.size()) {
      case 0: {
        this.segments = java.util.Collections.emptyList();
        break;
      }
      case 1: {
        this.segments = (List<AudioPresentationEntity>)
            java.util.Collections.singletonList(b.segments.get(0));
        break;
      }
      default: {
        this.segments = (List<AudioPresentationEntity>) java.util.Collections.unmodifiableList(new java.util.ArrayList<AudioPresentationEntity>(b.segments));
      }
    }
  }

  @Generated
  public static AlvaRixPresentationEntityBuilder<?, ?> builder() {
    return new AlvaRixPresentationEntityBuilderImpl();
  }

  @Generated
  public abstract static class AlvaRixPresentationEntityBuilder<C extends AlvaRixPresentationEntity, B extends AlvaRixPresentationEntityBuilder<C, B>> extends PresentationEntity.PresentationEntityBuilder<C, B> {
    @Generated
    private AudioPresentationEntity uncutAudio;
    @Generated
    private ArrayList<AudioPresentationEntity> segments;

    @Generated
    public B segments(@Valid final AudioPresentationEntity segment) {
      if (this.segments == null) {
        this.segments = new ArrayList<>();
      }

      this.segments.add(segment);
      return self();
    }

    @JsonProperty
    @Generated
    public B segments(final Collection<? extends AudioPresentationEntity> segments) {
      if (segments == null) {
        throw new NullPointerException("segments cannot be null");
      }
      if (this.segments == null) {
        this.segments = new ArrayList<>();
      }
      this.segments.addAll(segments);
      return self();
    }

    @Generated
    public B clearSegments() {
      if (this.segments != null) {
        this.segments.clear();
      }

      return self();
    }

    @JsonProperty
    @Generated
    public B uncutAudio(final AudioPresentationEntity uncutAudio) {
      this.uncutAudio = uncutAudio;
      return self();
    }

    @Override
    @Generated
    public abstract B self();

    @Override
    @Generated
    public abstract C build();

    @Override
    @Generated
    public String toString() {
      return
          "AlvaRixPresentationEntity.AlvaRixPresentationEntityBuilder(super="
              + super.toString()
              + ", uncutAudio="
              + this.uncutAudio
              + ", segments="
              + this.segments
              + ")";
    }
  }

  @Generated
  public static final class AlvaRixPresentationEntityBuilderImpl extends AlvaRixPresentationEntityBuilder<AlvaRixPresentationEntity, AlvaRixPresentationEntityBuilderImpl> {
    @Generated
    private AlvaRixPresentationEntityBuilderImpl() {
    }

    @Override
    @Generated
    public AlvaRixPresentationEntityBuilderImpl self() {
      return this;
    }

    @Override
    @Generated
    public AlvaRixPresentationEntity build() {
      return new AlvaRixPresentationEntity(this);
    }
  }
}

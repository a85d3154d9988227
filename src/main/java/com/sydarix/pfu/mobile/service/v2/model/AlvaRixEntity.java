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

import annotations.Continuation;
import annotations.VideoParentUiState;

@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.CLASS,
  include = JsonTypeInfo.As.PROPERTY,
  property = "@class"
)
@JsonIgnoreProperties
@EntityModel
@Continuation
public class AlvaRixEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private TelraFenEntity telraFen;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private AudioPresentationEntity uncutAudio;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private List<AudioPresentationEntity> segments;

  @Generated
  public AlvaRixEntity() {
  }

  public AlvaRixEntity clearSegments() {
    this.segments = new ArrayList<>();
    return this;
  }

  @Generated
  public TelraFenEntity getTelraFen() {
    return telraFen;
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
  public AlvaRixEntity setTelraFen(TelraFenEntity telraFen) {
    this.telraFen = telraFen;
    return this;
  }

  @JsonProperty
  @Generated
  public AlvaRixEntity setSegments(List<AudioPresentationEntity> segments) {
    this.segments = segments;
    return this;
  }

  @JsonProperty
  @Generated
  public AlvaRixEntity setUncutAudio(final AudioPresentationEntity uncutAudio) {
    this.uncutAudio = uncutAudio;
    return this;
  }

  @Override
  @Generated
  public String toString() {
    return
        "AlvaRixEntity(super="
            + super.toString()
            + ", telraFen="
            + this.getTelraFen()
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
    if (!(o instanceof AlvaRixEntity)) {
      return false;
    }
    final AlvaRixEntity other = (AlvaRixEntity) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    final Object this$telraFen = this.getTelraFen();
    final Object other$telraFen = other.getTelraFen();
    if (this$telraFen == null ? other$telraFen != null : !this$telraFen.equals(other$telraFen)) {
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
    return other instanceof AlvaRixEntity;
  }

  @Override
  @Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();

    final Object $telraFen = this.getTelraFen();
    result = result * PRIME + ($telraFen == null ? 43 : $telraFen.hashCode());
    final Object $uncutAudio = this.getUncutAudio();
    result = result * PRIME + ($uncutAudio == null ? 43 : $uncutAudio.hashCode());
    final Object $segments = this.getSegments();
    result = result * PRIME + ($segments == null ? 43 : $segments.hashCode());
    return result;
  }

  @Generated
  public AlvaRixEntity(final AlvaRixEntityBuilder<?, ?> b) {
    super(b);
    this.telraFen = b.telraFen;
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
  public static AlvaRixEntityBuilder<?, ?> builder() {
    return new AlvaRixEntityBuilderImpl();
  }

  @Generated
  public abstract static class AlvaRixEntityBuilder<C extends AlvaRixEntity, B extends AlvaRixEntityBuilder<C, B>> extends Entity.EntityBuilder<C, B> {
    @Generated
    private TelraFenEntity telraFen;
    @Generated
    private ArrayList<AudioPresentationEntity> segments;
    @Generated
    private AudioPresentationEntity uncutAudio;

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
    public B telraFen(final TelraFenEntity telraFen) {
      this.telraFen = telraFen;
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
          "AlvaRixEntity.AlvaRixEntityBuilder(super="
              + super.toString()
              + ", telraFen="
              + this.telraFen
              + ", uncutAudio="
              + this.uncutAudio
              + ", segments="
              + this.segments
              + ")";
    }
  }

  @Generated
  public static final class AlvaRixEntityBuilderImpl extends AlvaRixEntityBuilder<AlvaRixEntity, AlvaRixEntityBuilderImpl> {
    @Generated
    private AlvaRixEntityBuilderImpl() {
    }

    @Override
    @Generated
    public AlvaRixEntityBuilderImpl self() {
      return this;
    }

    @Override
    @Generated
    public AlvaRixEntity build() {
      return new AlvaRixEntity(this);
    }
  }
}

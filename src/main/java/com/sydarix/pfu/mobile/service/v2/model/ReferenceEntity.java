package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import meta.EntityModel;

import jakarta.validation.Valid;

import lombok.Generated;

import annotations.VideoParentUiState;

@JsonInclude(value = JsonInclude.Include.ALWAYS)
@JsonTypeInfo(
  use = JsonTypeInfo.Id.CLASS,
  include = JsonTypeInfo.As.PROPERTY,
  property = "@class"
)
@JsonSubTypes({})
@JsonIgnoreProperties
@EntityModel
public class ReferenceEntity extends EntityObject {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @VideoParentUiState
  private Long id;

  @JsonProperty
  @VideoParentUiState
  private String slug;

  @JsonProperty
  @VideoParentUiState
  private String secondaryId;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private EntitySchema schema;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private EntityTypology typology;

  @JsonProperty
  @Valid
  @VideoParentUiState
  private Advertisement advertisement;

  @Generated
  public ReferenceEntity() {
  }

  @Generated
  public Advertisement getAdvertisement() {
    return advertisement;
  }

  @Generated
  public Long getId() {
    return id;
  }

  @Generated
  public EntitySchema getSchema() {
    return schema;
  }

  @Generated
  public String getSecondaryId() {
    return secondaryId;
  }

  @Generated
  public String getSlug() {
    return slug;
  }

  @Generated
  public EntityTypology getTypology() {
    return typology;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setAdvertisement(Advertisement advertisement) {
    this.advertisement = advertisement;
    return this;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setId(Long id) {
    this.id = id;
    return this;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setSchema(EntitySchema schema) {
    this.schema = schema;
    return this;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setSecondaryId(String secondaryId) {
    this.secondaryId = secondaryId;
    return this;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setSlug(String slug) {
    this.slug = slug;
    return this;
  }

  @JsonProperty
  @Generated
  public ReferenceEntity setTypology(EntityTypology typology) {
    this.typology = typology;
    return this;
  }

  @Override
  @Generated
  public String toString() {
    return
        "ReferenceEntity(super="
            + super.toString()
            + ", id="
            + this.getId()
            + ", slug="
            + this.getSlug()
            + ", secondaryId="
            + this.getSecondaryId()
            + ", schema="
            + this.getSchema()
            + ", typology="
            + this.getTypology()
            + ", advertisement="
            + this.getAdvertisement()
            + ")";
  }

  @Override
  @Generated
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReferenceEntity)) {
      return false;
    }
    final ReferenceEntity other = (ReferenceEntity) o;
    if (!other.canEqual((Object) this)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
      return false;
    }
    final Object this$slug = this.getSlug();
    final Object other$slug = other.getSlug();
    if (this$slug == null ? other$slug != null : !this$slug.equals(other$slug)) {
      return false;
    }
    final Object this$secondaryId = this.getSecondaryId();
    final Object other$secondaryId = other.getSecondaryId();
    if (this$secondaryId == null ? other$secondaryId != null : !this$secondaryId.equals(other$secondaryId)) {
      return false;
    }
    final Object this$schema = this.getSchema();
    final Object other$schema = other.getSchema();
    if (this$schema == null ? other$schema != null : !this$schema.equals(other$schema)) {
      return false;
    }
    final Object this$typology = this.getTypology();
    final Object other$typology = other.getTypology();
    if (this$typology == null ? other$typology != null : !this$typology.equals(other$typology)) {
      return false;
    }
    final Object this$advertisement = this.getAdvertisement();
    final Object other$advertisement = other.getAdvertisement();
    if (this$advertisement == null ? other$advertisement != null : !this$advertisement.equals(other$advertisement)) {
      return false;
    }
    return true;
  }

  @Override
  @Generated
  protected boolean canEqual(Object other) {
    return other instanceof ReferenceEntity;
  }

  @Override
  @Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();

    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $slug = this.getSlug();
    result = result * PRIME + ($slug == null ? 43 : $slug.hashCode());
    final Object $secondaryId = this.getSecondaryId();
    result = result * PRIME + ($secondaryId == null ? 43 : $secondaryId.hashCode());
    final Object $schema = this.getSchema();
    result = result * PRIME + ($schema == null ? 43 : $schema.hashCode());
    final Object $typology = this.getTypology();
    result = result * PRIME + ($typology == null ? 43 : $typology.hashCode());
    final Object $advertisement = this.getAdvertisement();
    result = result * PRIME + ($advertisement == null ? 43 : $advertisement.hashCode());
    return result;
  }

  @Generated
  public ReferenceEntity(final ReferenceEntityBuilder<?, ?> b) {
    super(b);
    this.id = b.id;
    this.slug = b.slug;
    this.secondaryId = b.secondaryId;
    this.schema = b.schema;
    this.typology = b.typology;
    this.advertisement = b.advertisement;
  }

  @Generated
  public static ReferenceEntityBuilder<?, ?> builder() {
    return new ReferenceEntityBuilderImpl();
  }

  @Generated
  public abstract static class ReferenceEntityBuilder<C extends ReferenceEntity, B extends ReferenceEntityBuilder<C, B>> extends EntityObject.EntityObjectBuilder<C, B> {
    @Generated
    private Long id;
    @Generated
    private String slug;
    @Generated
    private String secondaryId;
    @Generated
    private EntitySchema schema;
    @Generated
    private EntityTypology typology;
    @Generated
    private Advertisement advertisement;

    @JsonProperty
    @Generated
    public B id(final Long id) {
      this.id = id;
      return self();
    }

    @JsonProperty
    @Generated
    public B slug(final String slug) {
      this.slug = slug;
      return self();
    }

    @JsonProperty
    @Generated
    public B secondaryId(final String secondaryId) {
      this.secondaryId = secondaryId;
      return self();
    }

    @JsonProperty
    @Generated
    public B schema(final EntitySchema schema) {
      this.schema = schema;
      return self();
    }

    @JsonProperty
    @Generated
    public B typology(final EntityTypology typology) {
      this.typology = typology;
      return self();
    }

    @JsonProperty
    @Generated
    public B advertisement(final Advertisement advertisement) {
      this.advertisement = advertisement;
      return self();
    }

    @Override
    @Generated
    protected abstract B self();

    @Override
    @Generated
    public abstract C build();

    @Override
    @Generated
    public String toString() {
      return
          "ReferenceEntity.ReferenceEntityBuilder(super="
              + super.toString()
              + ", id="
              + this.id
              + ", slug="
              + this.slug
              + ", secondaryId="
              + this.secondaryId
              + ", schema="
              + this.schema
              + ", typology="
              + this.typology
              + ", advertisement="
              + this.advertisement
              + ")";
    }
  }

  @Generated
  public static final class ReferenceEntityBuilderImpl extends ReferenceEntityBuilder<ReferenceEntity, ReferenceEntityBuilderImpl> {
    @Generated
    private ReferenceEntityBuilderImpl() {
    }

    @Override
    @Generated
    public ReferenceEntityBuilderImpl self() {
      return this;
    }

    @Override
    @Generated
    public ReferenceEntity build() {
      return new ReferenceEntity(this);
    }
  }
}

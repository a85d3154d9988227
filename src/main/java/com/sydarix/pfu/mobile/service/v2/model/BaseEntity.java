package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity;
import java.util.List;
import java.util.Map;
import org.threeten.bp.OffsetDateTime;

/**
 * What every entity and presentation shares beyond its reference: source, topics, dates, permission, owner and sponsors.
 */
public class BaseEntity extends ReferenceEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("source")
  private String source;

  @JsonProperty("sourceReference")
  private SourceReference sourceReference;

  @JsonProperty("interests")
  private Interests interests;

  @JsonProperty("activationDate")
  private OffsetDateTime activationDate;

  @JsonProperty("expirationDate")
  private OffsetDateTime expirationDate;

  /**
   * Share of the content the user has played, from 0 to 1.
   */
  @JsonProperty("progress")
  private Double progress;

  @JsonProperty("permission")
  private Permission permission;

  /**
   * Permission details by permission id.
   */
  @JsonProperty("permissionsInformation")
  private Map<String, PermissionInformation> permissionsInformation;

  @JsonProperty("absoluteUrl")
  private String absoluteUrl;

  @JsonProperty("owner")
  private ContentOwner owner;

  @JsonProperty("sponsors")
  private List<ExternalLinkPresentationEntity> sponsors;

  public BaseEntity() {
  }

  protected BaseEntity(BaseEntityBuilder<?, ?> b) {
    super(b);
    this.source = b.source;
    this.sourceReference = b.sourceReference;
    this.interests = b.interests;
    this.activationDate = b.activationDate;
    this.expirationDate = b.expirationDate;
    this.progress = b.progress;
    this.permission = b.permission;
    this.permissionsInformation = b.permissionsInformation;
    this.absoluteUrl = b.absoluteUrl;
    this.owner = b.owner;
    this.sponsors = b.sponsors;
  }

  public String getSource() {
    return source;
  }

  public BaseEntity setSource(String source) {
    this.source = source;
    return this;
  }

  public SourceReference getSourceReference() {
    return sourceReference;
  }

  public BaseEntity setSourceReference(SourceReference sourceReference) {
    this.sourceReference = sourceReference;
    return this;
  }

  public Interests getInterests() {
    return interests;
  }

  public BaseEntity setInterests(Interests interests) {
    this.interests = interests;
    return this;
  }

  public OffsetDateTime getActivationDate() {
    return activationDate;
  }

  public BaseEntity setActivationDate(OffsetDateTime activationDate) {
    this.activationDate = activationDate;
    return this;
  }

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public BaseEntity setExpirationDate(OffsetDateTime expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

  public Double getProgress() {
    return progress;
  }

  public BaseEntity setProgress(Double progress) {
    this.progress = progress;
    return this;
  }

  public Permission getPermission() {
    return permission;
  }

  public BaseEntity setPermission(Permission permission) {
    this.permission = permission;
    return this;
  }

  public Map<String, PermissionInformation> getPermissionsInformation() {
    return permissionsInformation;
  }

  public BaseEntity setPermissionsInformation(Map<String, PermissionInformation> permissionsInformation) {
    this.permissionsInformation = permissionsInformation;
    return this;
  }

  public String getAbsoluteUrl() {
    return absoluteUrl;
  }

  public BaseEntity setAbsoluteUrl(String absoluteUrl) {
    this.absoluteUrl = absoluteUrl;
    return this;
  }

  public ContentOwner getOwner() {
    return owner;
  }

  public BaseEntity setOwner(ContentOwner owner) {
    this.owner = owner;
    return this;
  }

  public List<ExternalLinkPresentationEntity> getSponsors() {
    return sponsors;
  }

  public BaseEntity setSponsors(List<ExternalLinkPresentationEntity> sponsors) {
    this.sponsors = sponsors;
    return this;
  }

  /**
   * Base of the builders of the BaseEntity subclasses: holds the fields declared here.
   */
  public abstract static class BaseEntityBuilder<C extends BaseEntity, B extends BaseEntityBuilder<C, B>> extends ReferenceEntity.ReferenceEntityBuilder<C, B> {
    private String source;
    private SourceReference sourceReference;
    private Interests interests;
    private OffsetDateTime activationDate;
    private OffsetDateTime expirationDate;
    private Double progress;
    private Permission permission;
    private Map<String, PermissionInformation> permissionsInformation;
    private String absoluteUrl;
    private ContentOwner owner;
    private List<ExternalLinkPresentationEntity> sponsors;

    public B source(String source) {
      this.source = source;
      return self();
    }

    public B sourceReference(SourceReference sourceReference) {
      this.sourceReference = sourceReference;
      return self();
    }

    public B interests(Interests interests) {
      this.interests = interests;
      return self();
    }

    public B activationDate(OffsetDateTime activationDate) {
      this.activationDate = activationDate;
      return self();
    }

    public B expirationDate(OffsetDateTime expirationDate) {
      this.expirationDate = expirationDate;
      return self();
    }

    public B progress(Double progress) {
      this.progress = progress;
      return self();
    }

    public B permission(Permission permission) {
      this.permission = permission;
      return self();
    }

    public B permissionsInformation(Map<String, PermissionInformation> permissionsInformation) {
      this.permissionsInformation = permissionsInformation;
      return self();
    }

    public B absoluteUrl(String absoluteUrl) {
      this.absoluteUrl = absoluteUrl;
      return self();
    }

    public B owner(ContentOwner owner) {
      this.owner = owner;
      return self();
    }

    public B sponsors(List<ExternalLinkPresentationEntity> sponsors) {
      this.sponsors = sponsors;
      return self();
    }

  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BaseEntity)) {
      return false;
    }
    final BaseEntity other = (BaseEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(source, other.source)
        && java.util.Objects.equals(sourceReference, other.sourceReference)
        && java.util.Objects.equals(interests, other.interests)
        && java.util.Objects.equals(activationDate, other.activationDate)
        && java.util.Objects.equals(expirationDate, other.expirationDate)
        && java.util.Objects.equals(progress, other.progress)
        && java.util.Objects.equals(permission, other.permission)
        && java.util.Objects.equals(permissionsInformation, other.permissionsInformation)
        && java.util.Objects.equals(absoluteUrl, other.absoluteUrl)
        && java.util.Objects.equals(owner, other.owner)
        && java.util.Objects.equals(sponsors, other.sponsors);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof BaseEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(source, sourceReference, interests, activationDate, expirationDate, progress, permission, permissionsInformation, absoluteUrl, owner, sponsors);
  }

}

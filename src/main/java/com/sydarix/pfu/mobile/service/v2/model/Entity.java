package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A full entity: its name, the entities it holds and the key of its next page.
 */
public class Entity extends BaseEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("name")
  private String name;

  /**
   * Key of the next page of associatedEntities, null on the last page.
   */
  @JsonProperty("next")
  private String next;

  @JsonProperty("associatedEntities")
  private List<ReferenceEntity> associatedEntities;

  public Entity() {
  }

  protected Entity(EntityBuilder<?, ?> b) {
    super(b);
    this.name = b.name;
    this.next = b.next;
    this.associatedEntities = b.associatedEntities;
  }

  public String getName() {
    return name;
  }

  public Entity setName(String name) {
    this.name = name;
    return this;
  }

  public String getNext() {
    return next;
  }

  public Entity setNext(String next) {
    this.next = next;
    return this;
  }

  public List<ReferenceEntity> getAssociatedEntities() {
    return associatedEntities;
  }

  public Entity setAssociatedEntities(List<ReferenceEntity> associatedEntities) {
    this.associatedEntities = associatedEntities;
    return this;
  }

  /**
   * Base of the builders of the Entity subclasses: holds the fields declared here.
   */
  public abstract static class EntityBuilder<C extends Entity, B extends EntityBuilder<C, B>> extends BaseEntity.BaseEntityBuilder<C, B> {
    private String name;
    private String next;
    private List<ReferenceEntity> associatedEntities;

    public B name(String name) {
      this.name = name;
      return self();
    }

    public B next(String next) {
      this.next = next;
      return self();
    }

    public B associatedEntities(List<ReferenceEntity> associatedEntities) {
      this.associatedEntities = associatedEntities;
      return self();
    }

  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Entity)) {
      return false;
    }
    final Entity other = (Entity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(name, other.name)
        && java.util.Objects.equals(next, other.next)
        && java.util.Objects.equals(associatedEntities, other.associatedEntities);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof Entity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(name, next, associatedEntities);
  }

}

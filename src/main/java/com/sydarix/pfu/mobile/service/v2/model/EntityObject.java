package com.sydarix.pfu.mobile.service.v2.model;

import java.io.Serializable;

/**
 * Base of every model the content service sends. It has no fields of its own, so any two models
 * that accept each other (canEqual) are equal as far as it is concerned.
 */
public abstract class EntityObject implements Serializable {
  private static final long serialVersionUID = 1L;

  public EntityObject() {
  }

  protected EntityObject(EntityObjectBuilder<?, ?> b) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    return o instanceof EntityObject && ((EntityObject) o).canEqual(this);
  }

  protected boolean canEqual(Object other) {
    return other instanceof EntityObject;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  /**
   * Root of the model builders: each subclass builder adds its own fields.
   */
  public abstract static class EntityObjectBuilder<C extends EntityObject, B extends EntityObjectBuilder<C, B>> {
    protected abstract B self();

    public abstract C build();
  }
}

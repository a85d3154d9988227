package com.sydarix.qub.cds.android.service.model.schedule;

import java.util.Collections;
import java.util.List;

/**
 * One channel's programmes.
 */
public class TvaTvSchedule {
  private String tvChannel;
  private List<TvaTvScheduleEntry> items;

  public String getTvChannel() {
    return tvChannel;
  }

  /**
   * The programmes, empty when the service sent none.
   */
  public List<TvaTvScheduleEntry> getItems() {
    return items != null ? items : Collections.emptyList();
  }
}

package com.sydarix.qub.cds.android.service.model.schedule;

import java.util.List;

/**
 * The schedule service's answer: one schedule per channel.
 */
public class GetChannelScheduleResponse {
  private List<TvaTvSchedule> items;

  public List<TvaTvSchedule> getItems() {
    return items;
  }
}

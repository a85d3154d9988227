package com.sydarix.qub.cds.android.service.model.schedule;

import com.sydarix.pfu.mobile.service.v2.model.Image;

/**
 * One programme of a channel; its start and end are local date-times of the broadcaster's zone.
 */
public class TvaTvScheduleEntry {
  private String dateStart;
  private String dateEnd;
  private boolean webLive;
  private String episodeTitle;
  private String serieTitle;
  private String seriesSlug;
  private Image seriesImage;
  private Image seriesSourceLogo;

  public String getDateStart() {
    return dateStart;
  }

  public String getDateEnd() {
    return dateEnd;
  }

  public boolean getWebLive() {
    return webLive;
  }

  public String getEpisodeTitle() {
    return episodeTitle;
  }

  public String getSerieTitle() {
    return serieTitle;
  }

  public String getSeriesSlug() {
    return seriesSlug;
  }

  public Image getSeriesImage() {
    return seriesImage;
  }

  public Image getSeriesSourceLogo() {
    return seriesSourceLogo;
  }
}

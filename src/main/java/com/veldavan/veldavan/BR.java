package com.veldavan.veldavan;

/**
 * Ids of the app's bindable properties (the ids the data-binding compiler makes; _all = 0). The binding classes
 * compare variable and field ids with these numbers: where they show a number for a name (ListingPreviewViewModel
 * notifies 115 for its isIgnored, whose bindable name is "ignored"), the name keeps it.
 */
public class BR {
  public static final int _all = 0;

  /* No binding class in the tree compares configAvailable, scaleInfo or showLegend: they get ids no binding class uses.
   * title is the id ClickableItemBinding compares for its item's title; visible the one StreetViewBinding2 compares for
   * its PropertySelection (whose only bindable is visible). */
  public static final int configAvailable = 38;

  /* NearbySalesBinding (NearbyHomeItem) observes these ids; its consumers notify them by name. */
  public static final int displaySuppressedMessage = 178;

  public static final int images = 116;

  public static final int mainImage = 168;

  public static final int noSearchDetails = 83;

  public static final int showLoader = 155;

  public static final int subtitle = 64;

  /* IgnoreStatusViewModel's bindables, with the ids its binding (PropertyActionsBinding, the "Not for me" button)
   * observes: 91 the button's visibility, 28 its icon, 134 its text, 156 its progress, 20 its background. */
  public static final int ignoreAvailable = 91;

  public static final int ignoreStateIcon = 28;

  public static final int ignoreStateText = 134;

  public static final int ignored = 115;

  /** IgnoreStatusViewModel's ignored state, which its binding observes as 20 (the price card observes "ignored"). */
  public static final int isIgnored = 20;

  public static final int isRefreshing = 156;

  public static final int scaleInfo = 235;

  public static final int secondaryText = 24;

  public static final int showLegend = 243;

  public static final int sixMonthForecast = 80;

  public static final int title = 266;

  public static final int twelveMonthForecast = 81;

  public static final int visible = 251;
  public static final int viewModel = 289;
}

/*
 * Holds references to nine views of a property details content layout, chosen from the seventeen
 * views the constructor receives. There is no inflate method or view model here, so a subclass
 * supplies the mapped views through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PropertyDetailsContentBinding extends ViewDataBinding {
  /**
   * Holds the view passed as emptyTitleText, not summaryTitleText or detailTitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds the view passed in the parameter named subtitleText. The summary, empty, item and footer
   * subtitle views are not kept.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  public PropertyDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTitleText, FrameLayout emptyContainer,
      RecyclerView itemList, TextView summaryTitleText, ConstraintLayout headerLayout,
      TextView summarySubtitleText, TextView subtitleText, TextView detailTitleText,
      ConstraintLayout footerLayout, TextView emptySubtitleText, FrameLayout progressContainer,
      TextView progressTitleText, ConstraintLayout summaryLayout, TextView itemTitleText,
      TextView itemSubtitleText, ConstraintLayout detailLayout, TextView footerSubtitleText) {
    // The title and subtitle views for summary, detail, progress, item and footer, plus
    // emptySubtitleText, are accepted but not assigned to any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = emptyTitleText;
    this.emptyContainer = emptyContainer;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.progressContainer = progressContainer;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
  }
}

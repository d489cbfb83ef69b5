/*
 * Holds one entry per layout the data-binding mapper knows, with the binding class expected for
 * it, and checks it from two sides. The first test compares the table's keys and size with the
 * mapper's own layout lookups, so adding or removing a layout in the mapper without changing the
 * table fails. The second inflates every entry through DataBindingUtil with a themed inflater and
 * records each missing, wrong or throwing binding, then asserts once over the whole list. start()
 * runs the application's start-up before each test, and stop() clears the static Koin and Sentry
 * state afterwards.
 */
package app.core.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.testing.usePassThroughKeyCipher
import app.databinding2.ActionBinding
import app.databinding2.ActionButtonBindingImpl
import app.databinding2.ActivitiesDetailBindingImpl
import app.databinding2.AddressSearchBinding
import app.databinding2.AddressSearchBinding2
import app.databinding2.AddressTextBinding
import app.databinding2.AgentEmailBinding
import app.databinding2.AlertItemBinding2
import app.databinding2.AlertMessageBindingImpl
import app.databinding2.AnimatedNumberEditBindingImpl
import app.databinding2.AppBarBindingImpl
import app.databinding2.AppBarRecyclerBinding
import app.databinding2.ArrowItemBinding
import app.databinding2.ArrowRowBinding
import app.databinding2.AvmPriceBinding
import app.databinding2.BusinessCardBinding
import app.databinding2.ButtonCardBinding
import app.databinding2.ButtonLayoutBindingImpl
import app.databinding2.ButtonWithTextsBinding
import app.databinding2.CardItemBinding2
import app.databinding2.CardRecyclerBinding
import app.databinding2.CardRecyclerBinding3
import app.databinding2.CardTabsBindingImpl
import app.databinding2.ChartBinding
import app.databinding2.ChartTabsBinding
import app.databinding2.CheckStatusBinding
import app.databinding2.ClaimHomeCardBinding
import app.databinding2.ClaimHomeCardBinding2
import app.databinding2.ClickableHeaderBinding
import app.databinding2.ClickableItemBinding
import app.databinding2.CloseableRecyclerBindingImpl
import app.databinding2.ComeHomeBinding
import app.databinding2.ComeHomeCardBinding
import app.databinding2.ComeHomeItemBinding
import app.databinding2.CommuteSelectorBinding
import app.databinding2.CompositeChartBinding
import app.databinding2.ConstrainedTextBinding
import app.databinding2.ContainerBinding
import app.databinding2.ContainerBinding3
import app.databinding2.ContainerBinding4
import app.databinding2.CurrencyInputBinding
import app.databinding2.DashboardReturnBinding
import app.databinding2.DateEditBinding
import app.databinding2.DescriptionBindingImpl
import app.databinding2.DetailCardBinding
import app.databinding2.DetailTitleBinding
import app.databinding2.DisplayTextBinding
import app.databinding2.DividerItemBinding
import app.databinding2.EditTextBinding
import app.databinding2.EditTextBinding2
import app.databinding2.EditTextFieldBinding
import app.databinding2.EditableFieldBinding
import app.databinding2.EmailSignupBinding
import app.databinding2.EmptyStateBinding
import app.databinding2.EnvironmentSettingsBindingImpl
import app.databinding2.EquityCardBinding
import app.databinding2.EquityDetailBindingImpl
import app.databinding2.ErrorStateBinding
import app.databinding2.EstimateDetailBinding
import app.databinding2.ExpandableCardBinding
import app.databinding2.ExpandableImageBinding
import app.databinding2.FindAgentSubHeaderBindingImpl
import app.databinding2.FindAgentSuccessBinding2
import app.databinding2.FragmentHomeOwnerEditDetailsBindingImpl
import app.databinding2.FragmentLineChartDeepDiveBindingImpl
import app.databinding2.FragmentPropertyCompsDetailsBindingImpl
import app.databinding2.FrameContainerBinding
import app.databinding2.FrameContainerBinding2
import app.databinding2.FrameLayoutBinding2
import app.databinding2.FrameRecyclerBindingImpl
import app.databinding2.FrameTextBinding
import app.databinding2.FrameTextBinding2
import app.databinding2.GoBackBinding
import app.databinding2.HeaderRecyclerBindingImpl
import app.databinding2.HeatMapBinding
import app.databinding2.HeatMapsFragmentBinding
import app.databinding2.HomeImprovementDetailBinding2
import app.databinding2.HomeOwnerEmailBinding
import app.databinding2.HomeOwnerErrorBinding
import app.databinding2.HomeOwnerQuestionnaireBindingImpl
import app.databinding2.HomeScreenBinding
import app.databinding2.HomeValueBinding
import app.databinding2.HomeValueBinding2
import app.databinding2.HomeValueCardBinding
import app.databinding2.HomeownerAvmBinding
import app.databinding2.HudBindingImpl
import app.databinding2.ImageCardBinding
import app.databinding2.ImageCardBindingImpl
import app.databinding2.ImageDetailBinding
import app.databinding2.ImageDetailBindingImpl
import app.databinding2.ImageTextBinding
import app.databinding2.ImageTextBinding2
import app.databinding2.ImageTextBinding3
import app.databinding2.ImageTextBinding4
import app.databinding2.ImageTextItemBindingImpl
import app.databinding2.InfoItemBinding
import app.databinding2.ItemDescriptionBinding
import app.databinding2.ItemDetailBinding
import app.databinding2.ItemInfoBinding
import app.databinding2.LineChartBinding
import app.databinding2.LinearContainerBinding
import app.databinding2.LinearContainerBinding2
import app.databinding2.ListItemBinding
import app.databinding2.ListingCardBinding
import app.databinding2.ListingCardBinding2
import app.databinding2.ListingCardBinding3
import app.databinding2.ListingInfoBinding
import app.databinding2.ListingStatusBinding
import app.databinding2.LoaderRecyclerBindingImpl
import app.databinding2.LoanCalculatorBinding
import app.databinding2.LocationDeepDiveBinding
import app.databinding2.LocationDeepDiveBinding2
import app.databinding2.LocationDeepDiveBindingImpl
import app.databinding2.LockStatusBinding
import app.databinding2.LockedViewBinding
import app.databinding2.LogoutBinding
import app.databinding2.MapBinding
import app.databinding2.MapBindingImpl
import app.databinding2.MlsAttributionBinding
import app.databinding2.MortgageCalculatorBinding2
import app.databinding2.MortgagePaymentBinding
import app.databinding2.NavButtonBinding
import app.databinding2.NearbySalesBinding
import app.databinding2.NeighborhoodDetailsBinding
import app.databinding2.OpenHouseBinding
import app.databinding2.OtherHomesForSaleRowBindingImpl
import app.databinding2.OverlayBinding
import app.databinding2.PhotoBinding
import app.databinding2.PhotoFrameBindingImpl
import app.databinding2.PhotoGalleryBinding
import app.databinding2.PieChartBinding2
import app.databinding2.PieChartBindingImpl
import app.databinding2.PieChartDeepDiveBinding
import app.databinding2.PieChartDeepDiveBindingImpl
import app.databinding2.PreApprovalBinding
import app.databinding2.PriceChangeBinding
import app.databinding2.ProfileEditBinding
import app.databinding2.ProgressBindingImpl
import app.databinding2.ProgressItemBinding
import app.databinding2.PropertyActionsBinding
import app.databinding2.PropertyCrimeDetailsBindingImpl
import app.databinding2.PropertyDetailBinding
import app.databinding2.PropertyDetailBinding2
import app.databinding2.PropertyDetailBinding3
import app.databinding2.PropertyDetailsBinding4
import app.databinding2.PropertyDetailsBindingImpl
import app.databinding2.PropertyDetailsBindingImpl2
import app.databinding2.PropertyDetailsContainerBindingImpl
import app.databinding2.PropertyDetailsViewBinding2
import app.databinding2.PropertyForecastBinding
import app.databinding2.PropertyHeaderBinding
import app.databinding2.PropertyImageCardBindingImpl
import app.databinding2.PropertyListBinding
import app.databinding2.PropertyOverviewBinding
import app.databinding2.PropertyOverviewBinding2
import app.databinding2.PropertySalesHistoryDetailsBindingImpl
import app.databinding2.RecyclerBinding
import app.databinding2.RecyclerBinding3
import app.databinding2.RecyclerBinding4
import app.databinding2.RecyclerCardBinding
import app.databinding2.RecyclerCardBindingImpl
import app.databinding2.RecyclerContainerBindingImpl
import app.databinding2.RecyclerSwipeBinding
import app.databinding2.RecyclerViewBinding
import app.databinding2.RecyclerViewBindingImpl
import app.databinding2.RefinanceCardBinding
import app.databinding2.RenviRexBinding
import app.databinding2.ResultTextBinding
import app.databinding2.RetryErrorBinding
import app.databinding2.RetryStateBinding
import app.databinding2.SaveButtonBinding
import app.databinding2.SaveButtonBinding2
import app.databinding2.SavedFragmentBindingImpl
import app.databinding2.SavedSearchCardBinding
import app.databinding2.ScaleItemBinding
import app.databinding2.SchoolsListBinding
import app.databinding2.ScoreBinding
import app.databinding2.ScoreTextBinding
import app.databinding2.SearchBarBinding
import app.databinding2.SearchBarBindingImpl
import app.databinding2.SearchFieldBinding
import app.databinding2.SearchInputBinding
import app.databinding2.SearchResultBinding
import app.databinding2.SectionHeaderBinding
import app.databinding2.SeeMoreBindingImpl
import app.databinding2.SelectorBarBindingImpl
import app.databinding2.SeparatorBinding
import app.databinding2.SeparatorBinding2
import app.databinding2.SimpleFrameBinding
import app.databinding2.SimpleRecyclerBindingImpl
import app.databinding2.SingleFrameBinding
import app.databinding2.SingleFrameViewBindingImpl
import app.databinding2.SingleImageBinding
import app.databinding2.SingleModelPriceBinding
import app.databinding2.SingleRecyclerModelBinding
import app.databinding2.SingleTextBinding
import app.databinding2.SingleTextBinding2
import app.databinding2.SingleTextModelBinding
import app.databinding2.SingleViewBinding
import app.databinding2.SnapshotSummaryBinding
import app.databinding2.StreetViewBinding2
import app.databinding2.StreetViewBinding3
import app.databinding2.SubmitFormBindingImpl
import app.databinding2.SummaryRowBinding
import app.databinding2.SwitchCardBinding
import app.databinding2.TabBarBinding
import app.databinding2.TabBarBinding2
import app.databinding2.TabBarsBindingImpl
import app.databinding2.TabCardBinding
import app.databinding2.TabFilterItemBinding
import app.databinding2.TabItemBinding
import app.databinding2.TabSelectorBinding
import app.databinding2.TabSelectorBindingImpl
import app.databinding2.TextBindingImpl
import app.databinding2.ThreeTextBinding
import app.databinding2.TitleSubtitleBinding
import app.databinding2.TitleTextBindingImpl
import app.databinding2.ToggleBinding
import app.databinding2.ToggleCardBinding
import app.databinding2.ToggleSwitchBinding
import app.databinding2.TransitionCardBindingImpl
import app.databinding2.TrecDisclaimerBindingImpl
import app.databinding2.TrendListingBinding
import app.databinding2.TutorialCardBindingImpl
import app.databinding2.ValueDeterminationBinding
import app.databinding2.VerifySuccessDialogBindingImpl
import app.databinding2.ViewMapSearchBoundaryViewBindingImpl
import app.databinding2.VisibilityItemBindingImpl
import app.databinding2.YieldEstimateBinding
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The app's data-binding mapper, reached as the runtime reaches it (androidx.databinding.DataBinderMapperImpl through
 * DataBindingUtil): every layout it knows inflates to the binding class it names. A wrong layout id or tag, or a
 * layout without a view its binding reads, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DataBinderMapperTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /** Each layout of the mapper and the binding class it creates for it. */
    private val bindingClasses: Map<Int, Class<out ViewDataBinding>> = mapOf(
        R.layout.activity_animated_number_view_test to AnimatedNumberEditBindingImpl::class.java,
        R.layout.activity_avm_deep_dive to CardTabsBindingImpl::class.java,
        R.layout.activity_composite_graph_test to CompositeChartBinding::class.java,
        R.layout.activity_debug to EnvironmentSettingsBindingImpl::class.java,
        R.layout.activity_diff_adapter_test to RecyclerViewBinding::class.java,
        R.layout.activity_edit_profile to SingleFrameViewBindingImpl::class.java,
        R.layout.activity_find_agent to SubmitFormBindingImpl::class.java,
        R.layout.activity_fragment_container to SimpleFrameBinding::class.java,
        R.layout.activity_highlighted_selector_bar_test to SelectorBarBindingImpl::class.java,
        R.layout.activity_map_street_view to StreetViewBinding3::class.java,
        R.layout.activity_photo_gallery to PhotoGalleryBinding::class.java,
        R.layout.activity_pie_chart_test to PieChartBindingImpl::class.java,
        R.layout.activity_property_details to FrameLayoutBinding2::class.java,
        R.layout.activity_tab_bar_test to TabBarsBindingImpl::class.java,
        R.layout.fragment_activities_detail to ActivitiesDetailBindingImpl::class.java,
        R.layout.fragment_commute_address_search_dialog to AddressSearchBinding::class.java,
        R.layout.fragment_equity_detail to EquityDetailBindingImpl::class.java,
        R.layout.fragment_find_agent_success to FindAgentSuccessBinding2::class.java,
        R.layout.fragment_heat_map_control to CloseableRecyclerBindingImpl::class.java,
        R.layout.fragment_home_improvement_detail to HomeImprovementDetailBinding2::class.java,
        R.layout.fragment_home_owner to HomeOwnerErrorBinding::class.java,
        R.layout.fragment_home_owner_dashboard to LoaderRecyclerBindingImpl::class.java,
        R.layout.fragment_home_owner_edit_details to FragmentHomeOwnerEditDetailsBindingImpl::class.java,
        R.layout.fragment_home_owner_home_value_detail to AppBarRecyclerBinding::class.java,
        R.layout.fragment_home_owner_list to HomeScreenBinding::class.java,
        R.layout.fragment_home_owner_onboarding to ClaimHomeCardBinding2::class.java,
        R.layout.fragment_home_owner_questionnaire to HomeOwnerQuestionnaireBindingImpl::class.java,
        R.layout.fragment_homeowner_property_details to PropertyDetailsBindingImpl::class.java,
        R.layout.fragment_line_chart_deep_dive to FragmentLineChartDeepDiveBindingImpl::class.java,
        R.layout.fragment_location_deep_dive to LocationDeepDiveBindingImpl::class.java,
        R.layout.fragment_map_search to HeatMapsFragmentBinding::class.java,
        R.layout.fragment_mortgage_calculator to MortgageCalculatorBinding2::class.java,
        R.layout.fragment_nearby_home_sales_detail to CardRecyclerBinding::class.java,
        R.layout.fragment_onboarding_address_search_dialog to AddressSearchBinding2::class.java,
        R.layout.fragment_pie_chart_deep_dive to PieChartDeepDiveBindingImpl::class.java,
        R.layout.fragment_property_comps_details to FragmentPropertyCompsDetailsBindingImpl::class.java,
        R.layout.fragment_property_crime_details to PropertyCrimeDetailsBindingImpl::class.java,
        R.layout.fragment_property_detail_items to PropertyDetailsBinding4::class.java,
        R.layout.fragment_property_details to PropertyDetailsViewBinding2::class.java,
        R.layout.fragment_property_details_container to PropertyDetailsContainerBindingImpl::class.java,
        R.layout.fragment_property_forecast_details to PropertyForecastBinding::class.java,
        R.layout.fragment_property_neighborhood_insights to ChartTabsBinding::class.java,
        R.layout.fragment_property_preview_new to PropertyDetailsBindingImpl2::class.java,
        R.layout.fragment_property_rental_avm_details to YieldEstimateBinding::class.java,
        R.layout.fragment_property_sales_history_details to PropertySalesHistoryDetailsBindingImpl::class.java,
        R.layout.fragment_property_school_details to SchoolsListBinding::class.java,
        R.layout.fragment_reduce_interest_rate to RecyclerCardBinding::class.java,
        R.layout.fragment_refinance_detail to AppBarBindingImpl::class.java,
        R.layout.fragment_save_on_expenses to CardRecyclerBinding3::class.java,
        R.layout.fragment_saved to SavedFragmentBindingImpl::class.java,
        R.layout.fragment_unlock_cash_detail to RecyclerSwipeBinding::class.java,
        R.layout.fragment_verify_failure_dialog to GoBackBinding::class.java,
        R.layout.fragment_verify_success_dialog to VerifySuccessDialogBindingImpl::class.java,
        R.layout.layout_forecast_one_year to ItemDetailBinding::class.java,
        R.layout.layout_map_search_boundary_prompt to AlertMessageBindingImpl::class.java,
        R.layout.row_alert_item to AlertItemBinding2::class.java,
        R.layout.row_other_homes_for_sale to OtherHomesForSaleRowBindingImpl::class.java,
        R.layout.view_address_header to DisplayTextBinding::class.java,
        R.layout.view_address_no_result to SearchResultBinding::class.java,
        R.layout.view_address_result to DescriptionBindingImpl::class.java,
        R.layout.view_animated_number to RecyclerBinding4::class.java,
        R.layout.view_answer to CheckStatusBinding::class.java,
        R.layout.view_avm_breakdown_detail_view to AddressTextBinding::class.java,
        R.layout.view_back_to_top to NavButtonBinding::class.java,
        R.layout.view_bottom_messaging to CardItemBinding2::class.java,
        R.layout.view_bottom_navigation_bar to TabSelectorBinding::class.java,
        R.layout.view_bottom_tab to ListItemBinding::class.java,
        R.layout.view_card_tab to TabFilterItemBinding::class.java,
        R.layout.view_card_tab_bar to RecyclerViewBindingImpl::class.java,
        R.layout.view_claimed_home to HomeValueBinding::class.java,
        R.layout.view_colorful_divider to FrameContainerBinding::class.java,
        R.layout.view_come_home_toggle to ToggleCardBinding::class.java,
        R.layout.view_commute_times to CommuteSelectorBinding::class.java,
        R.layout.view_comparable_property to PropertyDetailBinding3::class.java,
        R.layout.view_current_location to ResultTextBinding::class.java,
        R.layout.view_dark_theme_toggle to ComeHomeCardBinding::class.java,
        R.layout.view_detail_item to AgentEmailBinding::class.java,
        R.layout.view_dialog to ButtonCardBinding::class.java,
        R.layout.view_dialog_content to DetailTitleBinding::class.java,
        R.layout.view_discover_recent_search_row to SectionHeaderBinding::class.java,
        R.layout.view_discover_recently_viewed_row to HeaderRecyclerBindingImpl::class.java,
        R.layout.view_divider to SingleImageBinding::class.java,
        R.layout.view_equity_card to EquityCardBinding::class.java,
        R.layout.view_equity_debt_graph to MortgagePaymentBinding::class.java,
        R.layout.view_equity_debt_summary to DividerItemBinding::class.java,
        R.layout.view_equity_details_prompt to ButtonLayoutBindingImpl::class.java,
        R.layout.view_equity_header to ImageTextBinding4::class.java,
        R.layout.view_error_retry to RetryErrorBinding::class.java,
        R.layout.view_estimated_equity to EstimateDetailBinding::class.java,
        R.layout.view_find_agent to ButtonWithTextsBinding::class.java,
        R.layout.view_find_agent_comments to SearchFieldBinding::class.java,
        R.layout.view_find_agent_footer to ContainerBinding::class.java,
        R.layout.view_find_agent_header_view to OverlayBinding::class.java,
        R.layout.view_find_agent_input to SearchInputBinding::class.java,
        R.layout.view_find_agent_phone_number to EditTextBinding::class.java,
        R.layout.view_find_agent_pre_approved to PreApprovalBinding::class.java,
        R.layout.view_find_agent_saved_homes_selection to ComeHomeBinding::class.java,
        R.layout.view_find_agent_sell_price to CurrencyInputBinding::class.java,
        R.layout.view_find_agent_sub_header to FindAgentSubHeaderBindingImpl::class.java,
        R.layout.layout_heatmaps to NeighborhoodDetailsBinding::class.java,
        R.layout.view_gallery_photo to PhotoBinding::class.java,
        R.layout.view_generic_error_retry to RetryStateBinding::class.java,
        R.layout.view_grabber to ExpandableImageBinding::class.java,
        R.layout.view_grid_photo to MlsAttributionBinding::class.java,
        R.layout.view_heat_map_scale to EmptyStateBinding::class.java,
        R.layout.view_heatmap_card to TabBarBinding::class.java,
        R.layout.view_heatmap_scale_item to ScaleItemBinding::class.java,
        R.layout.view_highlighted_selector to TabCardBinding::class.java,
        R.layout.view_highlighted_selector_bar to RecyclerContainerBindingImpl::class.java,
        R.layout.view_home_condition_not_selectable to TrendListingBinding::class.java,
        R.layout.view_home_improvement_adjusted_value to ScoreBinding::class.java,
        R.layout.view_home_improvement_condition to ItemInfoBinding::class.java,
        R.layout.view_home_improvement_header to ImageTextBinding3::class.java,
        R.layout.view_home_improvement_scenario to ProgressItemBinding::class.java,
        R.layout.view_home_improvement_sub_header to SingleTextBinding2::class.java,
        R.layout.view_home_owner_date_detail_item to DateEditBinding::class.java,
        R.layout.view_home_owner_details_footer to SaveButtonBinding2::class.java,
        R.layout.view_home_owner_details_header to LinearContainerBinding::class.java,
        R.layout.view_home_owner_history_graph to ChartBinding::class.java,
        R.layout.view_home_owner_home_value_card to HomeValueCardBinding::class.java,
        R.layout.view_home_owner_label_header to TitleTextBindingImpl::class.java,
        R.layout.view_home_owner_loan_terms_detail_item to RenviRexBinding::class.java,
        R.layout.view_home_owner_lock to LockStatusBinding::class.java,
        R.layout.view_home_owner_lot_size_detail_item to EditableFieldBinding::class.java,
        R.layout.view_home_owner_number_detail_item to EditTextFieldBinding::class.java,
        R.layout.view_home_owner_percent_detail_item to EditTextBinding2::class.java,
        R.layout.view_home_owner_string_detail_item to ProfileEditBinding::class.java,
        R.layout.view_home_owner_sub_header to FrameTextBinding2::class.java,
        R.layout.view_home_owner_summary to HomeownerAvmBinding::class.java,
        R.layout.view_home_value_header to HomeValueBinding2::class.java,
        R.layout.view_home_value_line_chart_avm to LocationDeepDiveBinding::class.java,
        R.layout.view_home_value_location_avm to LocationDeepDiveBinding2::class.java,
        R.layout.view_home_value_pie_chart_avm to PieChartDeepDiveBinding::class.java,
        R.layout.view_home_value_time_comparison to AvmPriceBinding::class.java,
        R.layout.view_homeowner_error_retry to ErrorStateBinding::class.java,
        R.layout.view_homeowner_toggle to ToggleBinding::class.java,
        R.layout.view_homeowner_upsell to ClaimHomeCardBinding::class.java,
        R.layout.view_ignore_properties_button to PropertyActionsBinding::class.java,
        R.layout.view_improve_home_value_card to LockedViewBinding::class.java,
        R.layout.view_limited_mls_coverage_prompt to HomeOwnerEmailBinding::class.java,
        R.layout.view_limited_mls_coverage_prompt_simple to EmailSignupBinding::class.java,
        R.layout.view_limited_mls_coverage_success to DashboardReturnBinding::class.java,
        R.layout.view_line_chart_deep_dive to LineChartBinding::class.java,
        R.layout.view_listing_agent to ListingInfoBinding::class.java,
        R.layout.view_listing_header to ComeHomeItemBinding::class.java,
        R.layout.view_listing_price_card to PropertyHeaderBinding::class.java,
        R.layout.view_loader to ProgressBindingImpl::class.java,
        R.layout.view_location_deep_dive to HeatMapBinding::class.java,
        R.layout.view_map_alert to ItemDescriptionBinding::class.java,
        R.layout.view_map_search_boundary_view_all_prompt to SingleFrameBinding::class.java,
        R.layout.view_map_search_boundary_view to ViewMapSearchBoundaryViewBindingImpl::class.java,
        R.layout.view_map_toggle to TabBarBinding2::class.java,
        R.layout.view_market_snapshot to RecyclerBinding3::class.java,
        R.layout.view_market_snapshot_data_item to ArrowItemBinding::class.java,
        R.layout.view_market_snapshot_error to ContainerBinding4::class.java,
        R.layout.view_market_snapshot_footer to FrameContainerBinding2::class.java,
        R.layout.view_market_snapshot_header to SnapshotSummaryBinding::class.java,
        R.layout.view_mini_gallery_photo to ImageCardBinding::class.java,
        R.layout.view_missing_data to PropertyListBinding::class.java,
        R.layout.view_mls_coverage to ExpandableCardBinding::class.java,
        R.layout.view_nearby_home_sales_card to NearbySalesBinding::class.java,
        R.layout.view_nearby_home_sales_recent_activity to LinearContainerBinding2::class.java,
        R.layout.view_nearby_home_sales_recently_sold to PropertyDetailBinding2::class.java,
        R.layout.view_nearby_homes_header to ImageTextBinding2::class.java,
        R.layout.view_number to ScoreTextBinding::class.java,
        R.layout.view_onboarding_address_search to SearchBarBinding::class.java,
        R.layout.view_overview_details to ListingCardBinding3::class.java,
        R.layout.view_overview_map to MapBindingImpl::class.java,
        R.layout.view_pdp_footer to TrecDisclaimerBindingImpl::class.java,
        R.layout.view_pie_chart_deep_dive to PieChartBinding2::class.java,
        R.layout.view_property_detail_item to ClickableItemBinding::class.java,
        R.layout.view_property_detail_map to PropertyDetailBinding::class.java,
        R.layout.view_property_detail_overview to PropertyOverviewBinding::class.java,
        R.layout.view_property_details to SimpleRecyclerBindingImpl::class.java,
        R.layout.view_property_location to MapBinding::class.java,
        R.layout.view_property_open_houses to OpenHouseBinding::class.java,
        R.layout.view_property_preview to PropertyOverviewBinding2::class.java,
        R.layout.view_property_status_detail to ListingStatusBinding::class.java,
        R.layout.view_property_summary to InfoItemBinding::class.java,
        R.layout.view_question to SeparatorBinding::class.java,
        R.layout.view_questionnaire_error to TextBindingImpl::class.java,
        R.layout.view_questionnaire_finish to ActionButtonBindingImpl::class.java,
        R.layout.view_questionnaire_header to SeparatorBinding2::class.java,
        R.layout.view_questionnaire_question to RecyclerBinding::class.java,
        R.layout.view_recent_search to ListingCardBinding::class.java,
        R.layout.view_recently_viewed to ListingCardBinding2::class.java,
        R.layout.view_reduce_interest_card to PropertyImageCardBindingImpl::class.java,
        R.layout.view_reduce_interest_rate_header to ImageTextBinding::class.java,
        R.layout.view_refinance_calculator to LoanCalculatorBinding::class.java,
        R.layout.view_refinance_equity_card to RefinanceCardBinding::class.java,
        R.layout.view_refinance_estimated_payment to SummaryRowBinding::class.java,
        R.layout.view_refinance_footer to ContainerBinding3::class.java,
        R.layout.view_refinance_header to ImageDetailBinding::class.java,
        R.layout.view_save_on_expenses_card to TransitionCardBindingImpl::class.java,
        R.layout.view_save_on_expenses_header to ImageTextItemBindingImpl::class.java,
        R.layout.view_saved_search to SavedSearchCardBinding::class.java,
        R.layout.view_saved_search_item to TitleSubtitleBinding::class.java,
        R.layout.view_search_section_divider to SingleViewBinding::class.java,
        R.layout.view_selector to VisibilityItemBindingImpl::class.java,
        R.layout.view_settings_group to FrameRecyclerBindingImpl::class.java,
        R.layout.view_settings_header to SingleTextBinding::class.java,
        R.layout.view_settings_info_item to SingleModelPriceBinding::class.java,
        R.layout.view_settings_navigation_item to ArrowRowBinding::class.java,
        R.layout.view_settings_sign_out to LogoutBinding::class.java,
        R.layout.view_settings_sign_up to ActionBinding::class.java,
        R.layout.view_settings_toggle_item to ToggleSwitchBinding::class.java,
        R.layout.view_settings_version to HudBindingImpl::class.java,
        R.layout.view_shadow to PhotoFrameBindingImpl::class.java,
        R.layout.view_show_properties to SwitchCardBinding::class.java,
        R.layout.view_square_foot_inputer to SearchBarBindingImpl::class.java,
        R.layout.view_street to StreetViewBinding2::class.java,
        R.layout.view_tab to TabItemBinding::class.java,
        R.layout.view_tab_bar to TabSelectorBindingImpl::class.java,
        R.layout.view_test_adapter_item to FrameTextBinding::class.java,
        R.layout.view_text_display to SingleTextModelBinding::class.java,
        R.layout.view_this_home_dialog to ThreeTextBinding::class.java,
        R.layout.view_toast to CardItemBinding2::class.java,
        R.layout.view_tutorial to TutorialCardBindingImpl::class.java,
        R.layout.view_typical_home_dialog to ConstrainedTextBinding::class.java,
        R.layout.view_unlock_cash to ImageCardBindingImpl::class.java,
        R.layout.view_unlock_cash_header to ImageDetailBindingImpl::class.java,
        R.layout.view_value to RecyclerCardBindingImpl::class.java,
        R.layout.view_value_adjustment to PriceChangeBinding::class.java,
        R.layout.view_value_detail to DetailCardBinding::class.java,
        R.layout.view_value_footer to SeeMoreBindingImpl::class.java,
        R.layout.view_value_header to ValueDeterminationBinding::class.java,
        R.layout.view_value_simple to ClickableHeaderBinding::class.java,
        R.layout.view_vertical_number_scroller to SingleRecyclerModelBinding::class.java,
        R.layout.view_watch_list_save_button to SaveButtonBinding::class.java,
        R.layout.view_yelp_activity to BusinessCardBinding::class.java,
    )

    /**
     * Order matters here: the fingerprint is set first, then the application's start-up runs, and
     * only then is usePassThroughKeyCipher() called.
     */
    @Before
    fun start() {
        // ShadowBuild sets the Build.FINGERPRINT seen under Robolectric; it is set before
        // onCreate() so any start-up code that reads the fingerprint sees this value rather than
        // Robolectric's default.
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // Runs MainApplication's start-up; stop() stops Koin and closes Sentry after each test.
        app.onCreate()
        // A shared helper from app.testing, called only after onCreate() has returned.
        usePassThroughKeyCipher()
    }

    /**
     * Runs after every test, including a failing one, so the next test's start-up can begin from a
     * stopped Koin context.
     */
    @After
    fun stop() {
        // Koin's context is global and startKoin refuses to start while one is running, so it must
        // be stopped before the next test's onCreate(); Sentry.close() then shuts down the static
        // Sentry SDK.
        stopKoin().also { io.sentry.Sentry.close() }
    }

    /**
     * Checks the table itself, so the inflation test below cannot pass just because a layout was
     * left out of it.
     */
    @Test
    fun theTableCoversEveryLayoutTheMapperKnows() {
        // sKeys maps each layout's tag string to its layout id, so its values are the layout ids
        // the mapper can inflate. Comparing them as a set with the table's keys fails on any
        // layout the table lacks and on any table entry the mapper does not know.
        assertEquals(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.values.toSet(), bindingClasses.keys)
        // INTERNAL_LAYOUT_ID_LOOKUP is the mapper's second lookup, from layout id to its internal
        // index, and its size must equal the table's entry count. mapOf keeps only the last pair
        // for a repeated key, so a layout written twice in the table counts once and the later
        // binding class is the one checked. Binding classes may repeat: view_bottom_messaging and
        // view_toast both expect CardItemBinding2.
        assertEquals(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(), bindingClasses.size)
    }

    /**
     * No data is bound to the inflated bindings; each layout is judged only on whether it
     * inflates, which class comes back, and whether its root holds that binding.
     */
    @Test
    fun everyLayoutInflatesToItsBindingClass() {
        // Wrapping the application in R.style.AppTheme lets attributes that the layouts take from
        // the theme resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)) // the app theme, as in its activities
        // Failures are gathered so a single run names every broken layout instead of stopping at
        // the first one.
        val failures = mutableListOf<String>()
        // mapOf keeps insertion order, so layouts are tried and reported in the table's order.
        for ((layoutId, bindingClass) in bindingClasses) {
            // This call is outside the try, so an id with no resource entry throws and ends the
            // test instead of being recorded.
            val name = app.resources.getResourceEntryName(layoutId)
            // Everything from inflation to the root check is caught per layout, so one bad layout
            // does not stop the rest.
            try {
                // a <merge> layout's views go straight into the coordinator that includes it
                val parent = if (layoutId == R.layout.layout_heatmaps) androidx.coordinatorlayout.widget.CoordinatorLayout(inflater.context) else null
                // DataBindingUtil.inflate returns the binding the mapper makes for the layout.
                // LayoutInflater throws on a <merge> root unless it has a parent and
                // attachToParent is true, so layout_heatmaps gets both; every other layout gets no
                // parent and is left unattached.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, parent != null)
                // A null binding means the mapper produced nothing for this id.
                if (binding == null) {
                    failures += "$name: no binding"
                } else if (binding.javaClass != bindingClass) {
                    // Compares exact classes, so a subclass or sibling of the expected binding is
                    // reported in the form "layout: actual class, not expected class".
                    failures += "$name: ${binding.javaClass.simpleName}, not ${bindingClass.simpleName}"
                } else if (DataBindingUtil.getBinding<ViewDataBinding>(binding.root) !== binding) {
                    // getBinding() reads the binding kept on the root view; the identity check
                    // requires that same object, not an equal one.
                    failures += "$name: the root does not hold its binding"
                }
            } catch (e: Throwable) {
                // Catching Throwable also records Errors such as linkage errors from a binding
                // class, which would otherwise end the loop. The message is the throwable's
                // toString(): its class and message.
                failures += "$name: $e"
            }
        }
        // Passes only when the list is empty; on failure the message gives one layout per line.
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }
}

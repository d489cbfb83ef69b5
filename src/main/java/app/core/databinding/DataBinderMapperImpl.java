/*
 * Picks the data-binding class for an inflated view of one of this module's 230 layouts and checks
 * that the view's root tag matches that layout. A static SparseIntArray turns each R.layout value
 * into a local id from 1 to 230. getDataBinder switches on that local id, requires the view's tag
 * to equal the exact "layout/<name>_0" string, and constructs the matching binding. Ids above 100
 * are handed to one of three group methods, chosen by (id - 1) / 50. getLayoutId runs the path the
 * other way, from tag string back to the R.layout value, and convertBrIdToString names the BR ids
 * listed in its own table. The LAYOUT_ constants, the two lookup tables and the switch cases must
 * stay in step, since each layout is matched by value across all of them.
 */
package app.core.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AnimatedNumberEditBindingImpl;
import app.databinding2.CardTabsBindingImpl;
import app.databinding2.CompositeChartBinding;
import app.databinding2.EnvironmentSettingsBindingImpl;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.SingleFrameViewBindingImpl;
import app.databinding2.SubmitFormBindingImpl;
import app.databinding2.SimpleFrameBinding;
import app.databinding2.SelectorBarBindingImpl;
import app.databinding2.StreetViewBinding3;
import app.databinding2.PhotoGalleryBinding;
import app.databinding2.PieChartBindingImpl;
import app.databinding2.FrameLayoutBinding2;
import app.databinding2.TabBarsBindingImpl;
import app.databinding2.ActivitiesDetailBindingImpl;
import app.databinding2.AddressSearchBinding;
import app.databinding2.EquityDetailBindingImpl;
import app.databinding2.FindAgentSuccessBinding2;
import app.databinding2.CloseableRecyclerBindingImpl;
import app.databinding2.ViewMapSearchBoundaryViewBindingImpl;
import app.databinding2.HomeImprovementDetailBinding2;
import app.databinding2.HomeOwnerErrorBinding;
import app.databinding2.LoaderRecyclerBindingImpl;
import app.databinding2.FragmentHomeOwnerEditDetailsBindingImpl;
import app.databinding2.AppBarRecyclerBinding;
import app.databinding2.HomeScreenBinding;
import app.databinding2.ClaimHomeCardBinding2;
import app.databinding2.HomeOwnerQuestionnaireBindingImpl;
import app.databinding2.PropertyDetailsBindingImpl;
import app.databinding2.FragmentLineChartDeepDiveBindingImpl;
import app.databinding2.LocationDeepDiveBindingImpl;
import app.databinding2.HeatMapsFragmentBinding;
import app.databinding2.MortgageCalculatorBinding2;
import app.databinding2.CardRecyclerBinding;
import app.databinding2.AddressSearchBinding2;
import app.databinding2.PieChartDeepDiveBindingImpl;
import app.databinding2.FragmentPropertyCompsDetailsBindingImpl;
import app.databinding2.PropertyCrimeDetailsBindingImpl;
import app.databinding2.PropertyDetailsBinding4;
import app.databinding2.PropertyDetailsViewBinding2;
import app.databinding2.PropertyDetailsContainerBindingImpl;
import app.databinding2.PropertyForecastBinding;
import app.databinding2.ChartTabsBinding;
import app.databinding2.PropertyDetailsBindingImpl2;
import app.databinding2.YieldEstimateBinding;
import app.databinding2.PropertySalesHistoryDetailsBindingImpl;
import app.databinding2.SchoolsListBinding;
import app.databinding2.RecyclerCardBinding;
import app.databinding2.AppBarBindingImpl;
import app.databinding2.CardRecyclerBinding3;
import app.databinding2.SavedFragmentBindingImpl;
import app.databinding2.RecyclerSwipeBinding;
import app.databinding2.GoBackBinding;
import app.databinding2.VerifySuccessDialogBindingImpl;
import app.databinding2.ItemDetailBinding;
import app.databinding2.NeighborhoodDetailsBinding;
import app.databinding2.AlertMessageBindingImpl;
import app.databinding2.AlertItemBinding2;
import app.databinding2.OtherHomesForSaleRowBindingImpl;
import app.databinding2.DisplayTextBinding;
import app.databinding2.SearchResultBinding;
import app.databinding2.DescriptionBindingImpl;
import app.databinding2.RecyclerBinding4;
import app.databinding2.CheckStatusBinding;
import app.databinding2.AddressTextBinding;
import app.databinding2.NavButtonBinding;
import app.databinding2.TabSelectorBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.RecyclerViewBindingImpl;
import app.databinding2.TabFilterItemBinding;
import app.databinding2.HomeValueBinding;
import app.databinding2.FrameContainerBinding;
import app.databinding2.ToggleCardBinding;
import app.databinding2.CommuteSelectorBinding;
import app.databinding2.PropertyDetailBinding3;
import app.databinding2.ResultTextBinding;
import app.databinding2.ComeHomeCardBinding;
import app.databinding2.AgentEmailBinding;
import app.databinding2.ButtonCardBinding;
import app.databinding2.DetailTitleBinding;
import app.databinding2.SectionHeaderBinding;
import app.databinding2.HeaderRecyclerBindingImpl;
import app.databinding2.SingleImageBinding;
import app.databinding2.EquityCardBinding;
import app.databinding2.MortgagePaymentBinding;
import app.databinding2.DividerItemBinding;
import app.databinding2.ButtonLayoutBindingImpl;
import app.databinding2.ImageTextBinding4;
import app.databinding2.RetryErrorBinding;
import app.databinding2.EstimateDetailBinding;
import app.databinding2.ButtonWithTextsBinding;
import app.databinding2.SearchFieldBinding;
import app.databinding2.ContainerBinding;
import app.databinding2.OverlayBinding;
import app.databinding2.SearchInputBinding;
import app.databinding2.EditTextBinding;
import app.databinding2.PreApprovalBinding;
import app.databinding2.ComeHomeBinding;
import app.databinding2.CurrencyInputBinding;
import app.databinding2.FindAgentSubHeaderBindingImpl;
import app.databinding2.PhotoBinding;
import app.databinding2.RetryStateBinding;
import app.databinding2.ExpandableImageBinding;
import app.databinding2.MlsAttributionBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.TabBarBinding;
import app.databinding2.ScaleItemBinding;
import app.databinding2.TabCardBinding;
import app.databinding2.RecyclerContainerBindingImpl;
import app.databinding2.TrendListingBinding;
import app.databinding2.ScoreBinding;
import app.databinding2.ItemInfoBinding;
import app.databinding2.ImageTextBinding3;
import app.databinding2.ProgressItemBinding;
import app.databinding2.SingleTextBinding2;
import app.databinding2.DateEditBinding;
import app.databinding2.SaveButtonBinding2;
import app.databinding2.LinearContainerBinding;
import app.databinding2.ChartBinding;
import app.databinding2.HomeValueCardBinding;
import app.databinding2.TitleTextBindingImpl;
import app.databinding2.RenviRexBinding;
import app.databinding2.LockStatusBinding;
import app.databinding2.EditableFieldBinding;
import app.databinding2.EditTextFieldBinding;
import app.databinding2.EditTextBinding2;
import app.databinding2.ProfileEditBinding;
import app.databinding2.FrameTextBinding2;
import app.databinding2.HomeownerAvmBinding;
import app.databinding2.HomeValueBinding2;
import app.databinding2.LocationDeepDiveBinding;
import app.databinding2.LocationDeepDiveBinding2;
import app.databinding2.PieChartDeepDiveBinding;
import app.databinding2.AvmPriceBinding;
import app.databinding2.ErrorStateBinding;
import app.databinding2.ToggleBinding;
import app.databinding2.ClaimHomeCardBinding;
import app.databinding2.PropertyActionsBinding;
import app.databinding2.LockedViewBinding;
import app.databinding2.HomeOwnerEmailBinding;
import app.databinding2.EmailSignupBinding;
import app.databinding2.DashboardReturnBinding;
import app.databinding2.LineChartBinding;
import app.databinding2.ListingInfoBinding;
import app.databinding2.ComeHomeItemBinding;
import app.databinding2.PropertyHeaderBinding;
import app.databinding2.ProgressBindingImpl;
import app.databinding2.HeatMapBinding;
import app.databinding2.ItemDescriptionBinding;
import app.databinding2.SingleFrameBinding;
import app.databinding2.TabBarBinding2;
import app.databinding2.RecyclerBinding3;
import app.databinding2.ArrowItemBinding;
import app.databinding2.ContainerBinding4;
import app.databinding2.FrameContainerBinding2;
import app.databinding2.SnapshotSummaryBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.PropertyListBinding;
import app.databinding2.ExpandableCardBinding;
import app.databinding2.NearbySalesBinding;
import app.databinding2.LinearContainerBinding2;
import app.databinding2.PropertyDetailBinding2;
import app.databinding2.ImageTextBinding2;
import app.databinding2.ScoreTextBinding;
import app.databinding2.SearchBarBinding;
import app.databinding2.ListingCardBinding3;
import app.databinding2.MapBindingImpl;
import app.databinding2.TrecDisclaimerBindingImpl;
import app.databinding2.PieChartBinding2;
import app.databinding2.ClickableItemBinding;
import app.databinding2.PropertyDetailBinding;
import app.databinding2.PropertyOverviewBinding;
import app.databinding2.SimpleRecyclerBindingImpl;
import app.databinding2.MapBinding;
import app.databinding2.OpenHouseBinding;
import app.databinding2.PropertyOverviewBinding2;
import app.databinding2.ListingStatusBinding;
import app.databinding2.SummaryRowBinding;
import app.databinding2.SeparatorBinding;
import app.databinding2.TextBindingImpl;
import app.databinding2.ActionButtonBindingImpl;
import app.databinding2.SeparatorBinding2;
import app.databinding2.RecyclerBinding;
import app.databinding2.ListingCardBinding;
import app.databinding2.ListingCardBinding2;
import app.databinding2.PropertyImageCardBindingImpl;
import app.databinding2.ImageTextBinding;
import app.databinding2.LoanCalculatorBinding;
import app.databinding2.RefinanceCardBinding;
import app.databinding2.InfoItemBinding;
import app.databinding2.ContainerBinding3;
import app.databinding2.ImageDetailBinding;
import app.databinding2.TransitionCardBindingImpl;
import app.databinding2.ImageTextItemBindingImpl;
import app.databinding2.SavedSearchCardBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.SingleViewBinding;
import app.databinding2.VisibilityItemBindingImpl;
import app.databinding2.FrameRecyclerBindingImpl;
import app.databinding2.SingleTextBinding;
import app.databinding2.SingleModelPriceBinding;
import app.databinding2.ArrowRowBinding;
import app.databinding2.LogoutBinding;
import app.databinding2.ActionBinding;
import app.databinding2.ToggleSwitchBinding;
import app.databinding2.HudBindingImpl;
import app.databinding2.PhotoFrameBindingImpl;
import app.databinding2.SwitchCardBinding;
import app.databinding2.SearchBarBindingImpl;
import app.databinding2.StreetViewBinding2;
import app.databinding2.TabItemBinding;
import app.databinding2.TabSelectorBindingImpl;
import app.databinding2.FrameTextBinding;
import app.databinding2.SingleTextModelBinding;
import app.databinding2.ThreeTextBinding;
import app.databinding2.CardItemBinding2;
import app.databinding2.TutorialCardBindingImpl;
import app.databinding2.ConstrainedTextBinding;
import app.databinding2.ImageCardBindingImpl;
import app.databinding2.ImageDetailBindingImpl;
import app.databinding2.RecyclerCardBindingImpl;
import app.databinding2.PriceChangeBinding;
import app.databinding2.DetailCardBinding;
import app.databinding2.SeeMoreBindingImpl;
import app.databinding2.ValueDeterminationBinding;
import app.databinding2.ClickableHeaderBinding;
import app.databinding2.SingleRecyclerModelBinding;
import app.databinding2.SaveButtonBinding;
import app.databinding2.BusinessCardBinding;
import app.util.CommonUtilsKt;

import com.veldavan.veldavan.BR;
import com.veldavan.veldavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper hooks that the data-binding library calls, and holds no instance
 * fields, so every lookup reads static tables only. Supporting one more layout takes four edits
 * that must agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the method
 * that (id - 1) / 50 selects, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 230 with no gaps and must stay positive and distinct.
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of these layouts", so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYANIMATEDNUMBERVIEWTEST = 1;

  private static final int LAYOUT_ACTIVITYAVMDEEPDIVE = 2;

  private static final int LAYOUT_ACTIVITYCOMPOSITEGRAPHTEST = 3;

  private static final int LAYOUT_ACTIVITYDEBUG = 4;

  private static final int LAYOUT_ACTIVITYDIFFADAPTERTEST = 5;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;

  private static final int LAYOUT_ACTIVITYFINDAGENT = 7;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 8;

  private static final int LAYOUT_ACTIVITYHIGHLIGHTEDSELECTORBARTEST = 9;

  private static final int LAYOUT_ACTIVITYMAPSTREETVIEW = 10;

  private static final int LAYOUT_ACTIVITYPHOTOGALLERY = 11;

  private static final int LAYOUT_ACTIVITYPIECHARTTEST = 12;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAILS = 13;

  private static final int LAYOUT_ACTIVITYTABBARTEST = 14;

  /**
   * The fragment_ layouts take ids 15 to 53. Like every id up to 100, they are decided by the
   * first switch in getDataBinder rather than by a group method.
   */
  private static final int LAYOUT_FRAGMENTACTIVITIESDETAIL = 15;

  private static final int LAYOUT_FRAGMENTCOMMUTEADDRESSSEARCHDIALOG = 16;

  private static final int LAYOUT_FRAGMENTEQUITYDETAIL = 17;

  private static final int LAYOUT_FRAGMENTFINDAGENTSUCCESS = 18;

  private static final int LAYOUT_FRAGMENTHEATMAPCONTROL = 19;

  private static final int LAYOUT_FRAGMENTHOMEIMPROVEMENTDETAIL = 20;

  private static final int LAYOUT_FRAGMENTHOMEOWNER = 21;

  private static final int LAYOUT_FRAGMENTHOMEOWNERDASHBOARD = 22;

  private static final int LAYOUT_FRAGMENTHOMEOWNEREDITDETAILS = 23;

  private static final int LAYOUT_FRAGMENTHOMEOWNERHOMEVALUEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTHOMEOWNERLIST = 25;

  private static final int LAYOUT_FRAGMENTHOMEOWNERONBOARDING = 26;

  private static final int LAYOUT_FRAGMENTHOMEOWNERQUESTIONNAIRE = 27;

  /**
   * Id 28's resource name and tag spell homeowner as one word
   * (fragment_homeowner_property_details), unlike the fragment_home_owner_ layouts around it. The
   * tag check uses that exact spelling.
   */
  private static final int LAYOUT_FRAGMENTHOMEOWNERPROPERTYDETAILS = 28;

  private static final int LAYOUT_FRAGMENTLINECHARTDEEPDIVE = 29;

  private static final int LAYOUT_FRAGMENTLOCATIONDEEPDIVE = 30;

  private static final int LAYOUT_FRAGMENTMAPSEARCH = 31;

  private static final int LAYOUT_FRAGMENTMORTGAGECALCULATOR = 32;

  private static final int LAYOUT_FRAGMENTNEARBYHOMESALESDETAIL = 33;

  private static final int LAYOUT_FRAGMENTONBOARDINGADDRESSSEARCHDIALOG = 34;

  private static final int LAYOUT_FRAGMENTPIECHARTDEEPDIVE = 35;

  private static final int LAYOUT_FRAGMENTPROPERTYCOMPSDETAILS = 36;

  private static final int LAYOUT_FRAGMENTPROPERTYCRIMEDETAILS = 37;

  private static final int LAYOUT_FRAGMENTPROPERTYDETAILITEMS = 38;

  private static final int LAYOUT_FRAGMENTPROPERTYDETAILS = 39;

  private static final int LAYOUT_FRAGMENTPROPERTYDETAILSCONTAINER = 40;

  private static final int LAYOUT_FRAGMENTPROPERTYFORECASTDETAILS = 41;

  private static final int LAYOUT_FRAGMENTPROPERTYNEIGHBORHOODINSIGHTS = 42;

  private static final int LAYOUT_FRAGMENTPROPERTYPREVIEWNEW = 43;

  private static final int LAYOUT_FRAGMENTPROPERTYRENTALAVMDETAILS = 44;

  private static final int LAYOUT_FRAGMENTPROPERTYSALESHISTORYDETAILS = 45;

  private static final int LAYOUT_FRAGMENTPROPERTYSCHOOLDETAILS = 46;

  private static final int LAYOUT_FRAGMENTREDUCEINTERESTRATE = 47;

  private static final int LAYOUT_FRAGMENTREFINANCEDETAIL = 48;

  private static final int LAYOUT_FRAGMENTSAVEONEXPENSES = 49;

  private static final int LAYOUT_FRAGMENTSAVED = 50;

  private static final int LAYOUT_FRAGMENTUNLOCKCASHDETAIL = 51;

  private static final int LAYOUT_FRAGMENTVERIFYFAILUREDIALOG = 52;

  private static final int LAYOUT_FRAGMENTVERIFYSUCCESSDIALOG = 53;

  /**
   * Ids 54 to 56 cover the three layout_ files. The view_ layouts that start at 59 are numbered by
   * resource name.
   */
  private static final int LAYOUT_LAYOUTFORECASTONEYEAR = 54;

  /**
   * layout_heatmaps, id 55, is the only layout served by the View[] overload of getDataBinder. Its
   * binding class is always built from a View array, even on the single-view path.
   */
  private static final int LAYOUT_LAYOUTHEATMAPS = 55;

  private static final int LAYOUT_LAYOUTMAPSEARCHBOUNDARYPROMPT = 56;

  /**
   * The two row_ layouts take 57 and 58, between the layout_ files and the view_ files, in the
   * same name order as the static block.
   */
  private static final int LAYOUT_ROWALERTITEM = 57;

  private static final int LAYOUT_ROWOTHERHOMESFORSALE = 58;

  private static final int LAYOUT_VIEWADDRESSHEADER = 59;

  private static final int LAYOUT_VIEWADDRESSNORESULT = 60;

  private static final int LAYOUT_VIEWADDRESSRESULT = 61;

  private static final int LAYOUT_VIEWANIMATEDNUMBER = 62;

  private static final int LAYOUT_VIEWANSWER = 63;

  private static final int LAYOUT_VIEWAVMBREAKDOWNDETAILVIEW = 64;

  private static final int LAYOUT_VIEWBACKTOTOP = 65;

  /**
   * view_bottom_messaging, id 66, is built as CardItemBinding2. The same class is constructed for
   * view_toast, id 216, so a change to that class reaches both layouts.
   */
  private static final int LAYOUT_VIEWBOTTOMMESSAGING = 66;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATIONBAR = 67;

  private static final int LAYOUT_VIEWBOTTOMTAB = 68;

  private static final int LAYOUT_VIEWCARDTAB = 69;

  private static final int LAYOUT_VIEWCARDTABBAR = 70;

  private static final int LAYOUT_VIEWCLAIMEDHOME = 71;

  private static final int LAYOUT_VIEWCOLORFULDIVIDER = 72;

  private static final int LAYOUT_VIEWCOMEHOMETOGGLE = 73;

  private static final int LAYOUT_VIEWCOMMUTETIMES = 74;

  private static final int LAYOUT_VIEWCOMPARABLEPROPERTY = 75;

  private static final int LAYOUT_VIEWCURRENTLOCATION = 76;

  private static final int LAYOUT_VIEWDARKTHEMETOGGLE = 77;

  private static final int LAYOUT_VIEWDETAILITEM = 78;

  private static final int LAYOUT_VIEWDIALOG = 79;

  private static final int LAYOUT_VIEWDIALOGCONTENT = 80;

  private static final int LAYOUT_VIEWDISCOVERRECENTSEARCHROW = 81;

  private static final int LAYOUT_VIEWDISCOVERRECENTLYVIEWEDROW = 82;

  private static final int LAYOUT_VIEWDIVIDER = 83;

  private static final int LAYOUT_VIEWEQUITYCARD = 84;

  private static final int LAYOUT_VIEWEQUITYDEBTGRAPH = 85;

  private static final int LAYOUT_VIEWEQUITYDEBTSUMMARY = 86;

  private static final int LAYOUT_VIEWEQUITYDETAILSPROMPT = 87;

  private static final int LAYOUT_VIEWEQUITYHEADER = 88;

  private static final int LAYOUT_VIEWERRORRETRY = 89;

  private static final int LAYOUT_VIEWESTIMATEDEQUITY = 90;

  private static final int LAYOUT_VIEWFINDAGENT = 91;

  private static final int LAYOUT_VIEWFINDAGENTCOMMENTS = 92;

  private static final int LAYOUT_VIEWFINDAGENTFOOTER = 93;

  private static final int LAYOUT_VIEWFINDAGENTHEADERVIEW = 94;

  private static final int LAYOUT_VIEWFINDAGENTINPUT = 95;

  private static final int LAYOUT_VIEWFINDAGENTPHONENUMBER = 96;

  private static final int LAYOUT_VIEWFINDAGENTPREAPPROVED = 97;

  private static final int LAYOUT_VIEWFINDAGENTSAVEDHOMESSELECTION = 98;

  private static final int LAYOUT_VIEWFINDAGENTSELLPRICE = 99;

  /**
   * 100 is the last id decided inline. (100 - 1) / 50 is 1, and the group dispatch has no case for
   * 0 or 1, so every id from 1 to 100 needs a case in the first switch or it falls through to
   * null.
   */
  private static final int LAYOUT_VIEWFINDAGENTSUBHEADER = 100;

  /**
   * 101 opens the first group: (101 - 1) / 50 = 2, which getDataBinder sends to
   * getDataBinderGroupOne, as it does every id up to 150.
   */
  private static final int LAYOUT_VIEWGALLERYPHOTO = 101;

  private static final int LAYOUT_VIEWGENERICERRORRETRY = 102;

  private static final int LAYOUT_VIEWGRABBER = 103;

  private static final int LAYOUT_VIEWGRIDPHOTO = 104;

  private static final int LAYOUT_VIEWHEATMAPSCALE = 105;

  private static final int LAYOUT_VIEWHEATMAPCARD = 106;

  private static final int LAYOUT_VIEWHEATMAPSCALEITEM = 107;

  private static final int LAYOUT_VIEWHIGHLIGHTEDSELECTOR = 108;

  private static final int LAYOUT_VIEWHIGHLIGHTEDSELECTORBAR = 109;

  private static final int LAYOUT_VIEWHOMECONDITIONNOTSELECTABLE = 110;

  private static final int LAYOUT_VIEWHOMEIMPROVEMENTADJUSTEDVALUE = 111;

  private static final int LAYOUT_VIEWHOMEIMPROVEMENTCONDITION = 112;

  private static final int LAYOUT_VIEWHOMEIMPROVEMENTHEADER = 113;

  private static final int LAYOUT_VIEWHOMEIMPROVEMENTSCENARIO = 114;

  private static final int LAYOUT_VIEWHOMEIMPROVEMENTSUBHEADER = 115;

  private static final int LAYOUT_VIEWHOMEOWNERDATEDETAILITEM = 116;

  private static final int LAYOUT_VIEWHOMEOWNERDETAILSFOOTER = 117;

  private static final int LAYOUT_VIEWHOMEOWNERDETAILSHEADER = 118;

  private static final int LAYOUT_VIEWHOMEOWNERHISTORYGRAPH = 119;

  private static final int LAYOUT_VIEWHOMEOWNERHOMEVALUECARD = 120;

  private static final int LAYOUT_VIEWHOMEOWNERLABELHEADER = 121;

  private static final int LAYOUT_VIEWHOMEOWNERLOANTERMSDETAILITEM = 122;

  private static final int LAYOUT_VIEWHOMEOWNERLOCK = 123;

  private static final int LAYOUT_VIEWHOMEOWNERLOTSIZEDETAILITEM = 124;

  private static final int LAYOUT_VIEWHOMEOWNERNUMBERDETAILITEM = 125;

  private static final int LAYOUT_VIEWHOMEOWNERPERCENTDETAILITEM = 126;

  private static final int LAYOUT_VIEWHOMEOWNERSTRINGDETAILITEM = 127;

  private static final int LAYOUT_VIEWHOMEOWNERSUBHEADER = 128;

  private static final int LAYOUT_VIEWHOMEOWNERSUMMARY = 129;

  private static final int LAYOUT_VIEWHOMEVALUEHEADER = 130;

  private static final int LAYOUT_VIEWHOMEVALUELINECHARTAVM = 131;

  private static final int LAYOUT_VIEWHOMEVALUELOCATIONAVM = 132;

  private static final int LAYOUT_VIEWHOMEVALUEPIECHARTAVM = 133;

  private static final int LAYOUT_VIEWHOMEVALUETIMECOMPARISON = 134;

  /**
   * Ids 135 to 137 are the view_homeowner_ layouts, written as one word. By name they sort after
   * view_home_value_, which puts them after 134 rather than among the view_home_owner_ ids 116 to
   * 129.
   */
  private static final int LAYOUT_VIEWHOMEOWNERERRORRETRY = 135;

  private static final int LAYOUT_VIEWHOMEOWNERTOGGLE = 136;

  private static final int LAYOUT_VIEWHOMEOWNERUPSELL = 137;

  private static final int LAYOUT_VIEWIGNOREPROPERTIESBUTTON = 138;

  private static final int LAYOUT_VIEWIMPROVEHOMEVALUECARD = 139;

  private static final int LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPT = 140;

  private static final int LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPTSIMPLE = 141;

  private static final int LAYOUT_VIEWLIMITEDMLSCOVERAGESUCCESS = 142;

  private static final int LAYOUT_VIEWLINECHARTDEEPDIVE = 143;

  private static final int LAYOUT_VIEWLISTINGAGENT = 144;

  private static final int LAYOUT_VIEWLISTINGHEADER = 145;

  private static final int LAYOUT_VIEWLISTINGPRICECARD = 146;

  private static final int LAYOUT_VIEWLOADER = 147;

  private static final int LAYOUT_VIEWLOCATIONDEEPDIVE = 148;

  private static final int LAYOUT_VIEWMAPALERT = 149;

  /**
   * 150 is the last id of group one: (150 - 1) / 50 = 2, while 151 gives 3.
   */
  private static final int LAYOUT_VIEWMAPSEARCHBOUNDARYVIEWALLPROMPT = 150;

  /**
   * Ids 151 to 200 are resolved in getDataBinderGroupTwo, because (id - 1) / 50 equals 3 across
   * that whole span.
   */
  private static final int LAYOUT_VIEWMAPTOGGLE = 151;

  private static final int LAYOUT_VIEWMARKETSNAPSHOT = 152;

  private static final int LAYOUT_VIEWMARKETSNAPSHOTDATAITEM = 153;

  private static final int LAYOUT_VIEWMARKETSNAPSHOTERROR = 154;

  private static final int LAYOUT_VIEWMARKETSNAPSHOTFOOTER = 155;

  private static final int LAYOUT_VIEWMARKETSNAPSHOTHEADER = 156;

  private static final int LAYOUT_VIEWMINIGALLERYPHOTO = 157;

  private static final int LAYOUT_VIEWMISSINGDATA = 158;

  private static final int LAYOUT_VIEWMLSCOVERAGE = 159;

  private static final int LAYOUT_VIEWNEARBYHOMESALESCARD = 160;

  private static final int LAYOUT_VIEWNEARBYHOMESALESRECENTACTIVITY = 161;

  private static final int LAYOUT_VIEWNEARBYHOMESALESRECENTLYSOLD = 162;

  private static final int LAYOUT_VIEWNEARBYHOMESHEADER = 163;

  private static final int LAYOUT_VIEWNUMBER = 164;

  private static final int LAYOUT_VIEWONBOARDINGADDRESSSEARCH = 165;

  private static final int LAYOUT_VIEWOVERVIEWDETAILS = 166;

  private static final int LAYOUT_VIEWOVERVIEWMAP = 167;

  private static final int LAYOUT_VIEWPDPFOOTER = 168;

  private static final int LAYOUT_VIEWPIECHARTDEEPDIVE = 169;

  private static final int LAYOUT_VIEWPROPERTYDETAILITEM = 170;

  private static final int LAYOUT_VIEWPROPERTYDETAILMAP = 171;

  private static final int LAYOUT_VIEWPROPERTYDETAILOVERVIEW = 172;

  private static final int LAYOUT_VIEWPROPERTYDETAILS = 173;

  private static final int LAYOUT_VIEWPROPERTYLOCATION = 174;

  private static final int LAYOUT_VIEWPROPERTYOPENHOUSES = 175;

  private static final int LAYOUT_VIEWPROPERTYPREVIEW = 176;

  private static final int LAYOUT_VIEWPROPERTYSTATUSDETAIL = 177;

  private static final int LAYOUT_VIEWPROPERTYSUMMARY = 178;

  private static final int LAYOUT_VIEWQUESTION = 179;

  private static final int LAYOUT_VIEWQUESTIONNAIREERROR = 180;

  private static final int LAYOUT_VIEWQUESTIONNAIREFINISH = 181;

  private static final int LAYOUT_VIEWQUESTIONNAIREHEADER = 182;

  private static final int LAYOUT_VIEWQUESTIONNAIREQUESTION = 183;

  private static final int LAYOUT_VIEWRECENTSEARCH = 184;

  private static final int LAYOUT_VIEWRECENTLYVIEWED = 185;

  private static final int LAYOUT_VIEWREDUCEINTERESTCARD = 186;

  private static final int LAYOUT_VIEWREDUCEINTERESTRATEHEADER = 187;

  private static final int LAYOUT_VIEWREFINANCECALCULATOR = 188;

  private static final int LAYOUT_VIEWREFINANCEEQUITYCARD = 189;

  private static final int LAYOUT_VIEWREFINANCEESTIMATEDPAYMENT = 190;

  private static final int LAYOUT_VIEWREFINANCEFOOTER = 191;

  private static final int LAYOUT_VIEWREFINANCEHEADER = 192;

  private static final int LAYOUT_VIEWSAVEONEXPENSESCARD = 193;

  private static final int LAYOUT_VIEWSAVEONEXPENSESHEADER = 194;

  private static final int LAYOUT_VIEWSAVEDSEARCH = 195;

  private static final int LAYOUT_VIEWSAVEDSEARCHITEM = 196;

  private static final int LAYOUT_VIEWSEARCHSECTIONDIVIDER = 197;

  private static final int LAYOUT_VIEWSELECTOR = 198;

  private static final int LAYOUT_VIEWSETTINGSGROUP = 199;

  /**
   * 200 closes group two: (200 - 1) / 50 = 3, and the next id, 201, gives exactly 4.
   */
  private static final int LAYOUT_VIEWSETTINGSHEADER = 200;

  /**
   * From 201 the ids go to getDataBinderGroupThree, since (201 - 1) / 50 = 4. The integer division
   * sends anything up to 250 to that same method.
   */
  private static final int LAYOUT_VIEWSETTINGSINFOITEM = 201;

  private static final int LAYOUT_VIEWSETTINGSNAVIGATIONITEM = 202;

  private static final int LAYOUT_VIEWSETTINGSSIGNOUT = 203;

  private static final int LAYOUT_VIEWSETTINGSSIGNUP = 204;

  private static final int LAYOUT_VIEWSETTINGSTOGGLEITEM = 205;

  private static final int LAYOUT_VIEWSETTINGSVERSION = 206;

  private static final int LAYOUT_VIEWSHADOW = 207;

  private static final int LAYOUT_VIEWSHOWPROPERTIES = 208;

  private static final int LAYOUT_VIEWSQUAREFOOTINPUTER = 209;

  private static final int LAYOUT_VIEWSTREET = 210;

  private static final int LAYOUT_VIEWTAB = 211;

  private static final int LAYOUT_VIEWTABBAR = 212;

  private static final int LAYOUT_VIEWTESTADAPTERITEM = 213;

  private static final int LAYOUT_VIEWTEXTDISPLAY = 214;

  private static final int LAYOUT_VIEWTHISHOMEDIALOG = 215;

  /**
   * view_toast, id 216, reuses CardItemBinding2, the class also built for view_bottom_messaging,
   * id 66.
   */
  private static final int LAYOUT_VIEWTOAST = 216;

  private static final int LAYOUT_VIEWTUTORIAL = 217;

  private static final int LAYOUT_VIEWTYPICALHOMEDIALOG = 218;

  private static final int LAYOUT_VIEWUNLOCKCASH = 219;

  private static final int LAYOUT_VIEWUNLOCKCASHHEADER = 220;

  private static final int LAYOUT_VIEWVALUE = 221;

  private static final int LAYOUT_VIEWVALUEADJUSTMENT = 222;

  private static final int LAYOUT_VIEWVALUEDETAIL = 223;

  private static final int LAYOUT_VIEWVALUEFOOTER = 224;

  private static final int LAYOUT_VIEWVALUEHEADER = 225;

  private static final int LAYOUT_VIEWVALUESIMPLE = 226;

  private static final int LAYOUT_VIEWVERTICALNUMBERSCROLLER = 227;

  private static final int LAYOUT_VIEWWATCHLISTSAVEBUTTON = 228;

  /**
   * 229 is the last id assigned in resource-name order. The constant after it breaks that order.
   */
  private static final int LAYOUT_VIEWYELPACTIVITY = 229;

  /**
   * view_map_search_boundary_view takes 230, the highest id, although by name it sits next to
   * view_map_search_boundary_view_all_prompt (150). With (230 - 1) / 50 = 4 it is resolved in
   * getDataBinderGroupThree, not next to 150 in group one.
   */
  private static final int LAYOUT_VIEWMAPSEARCHBOUNDARYVIEW = 230;

  /**
   * Maps R.layout values, which are arbitrary integers, to the dense local ids above. The initial
   * capacity of 230 equals the number of puts in the static block below, and the table is filled
   * once during class initialization, before any method of this class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(230);

  static {
    // A layout left out of this block makes getDataBinder return null for it even when a case
    // exists, because the lookup yields 0 and the switches are never entered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animated_number_view_test, LAYOUT_ACTIVITYANIMATEDNUMBERVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avm_deep_dive, LAYOUT_ACTIVITYAVMDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_composite_graph_test, LAYOUT_ACTIVITYCOMPOSITEGRAPHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diff_adapter_test, LAYOUT_ACTIVITYDIFFADAPTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_agent, LAYOUT_ACTIVITYFINDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_highlighted_selector_bar_test, LAYOUT_ACTIVITYHIGHLIGHTEDSELECTORBARTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_street_view, LAYOUT_ACTIVITYMAPSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_gallery, LAYOUT_ACTIVITYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pie_chart_test, LAYOUT_ACTIVITYPIECHARTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_details, LAYOUT_ACTIVITYPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_bar_test, LAYOUT_ACTIVITYTABBARTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_detail, LAYOUT_FRAGMENTACTIVITIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commute_address_search_dialog, LAYOUT_FRAGMENTCOMMUTEADDRESSSEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equity_detail, LAYOUT_FRAGMENTEQUITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_agent_success, LAYOUT_FRAGMENTFINDAGENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heat_map_control, LAYOUT_FRAGMENTHEATMAPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_improvement_detail, LAYOUT_FRAGMENTHOMEIMPROVEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner, LAYOUT_FRAGMENTHOMEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_dashboard, LAYOUT_FRAGMENTHOMEOWNERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_edit_details, LAYOUT_FRAGMENTHOMEOWNEREDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_home_value_detail, LAYOUT_FRAGMENTHOMEOWNERHOMEVALUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_list, LAYOUT_FRAGMENTHOMEOWNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_onboarding, LAYOUT_FRAGMENTHOMEOWNERONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_owner_questionnaire, LAYOUT_FRAGMENTHOMEOWNERQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homeowner_property_details, LAYOUT_FRAGMENTHOMEOWNERPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_chart_deep_dive, LAYOUT_FRAGMENTLINECHARTDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_deep_dive, LAYOUT_FRAGMENTLOCATIONDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_search, LAYOUT_FRAGMENTMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mortgage_calculator, LAYOUT_FRAGMENTMORTGAGECALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_home_sales_detail, LAYOUT_FRAGMENTNEARBYHOMESALESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_address_search_dialog, LAYOUT_FRAGMENTONBOARDINGADDRESSSEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pie_chart_deep_dive, LAYOUT_FRAGMENTPIECHARTDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_comps_details, LAYOUT_FRAGMENTPROPERTYCOMPSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_crime_details, LAYOUT_FRAGMENTPROPERTYCRIMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_detail_items, LAYOUT_FRAGMENTPROPERTYDETAILITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_details, LAYOUT_FRAGMENTPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_details_container, LAYOUT_FRAGMENTPROPERTYDETAILSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_forecast_details, LAYOUT_FRAGMENTPROPERTYFORECASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_neighborhood_insights, LAYOUT_FRAGMENTPROPERTYNEIGHBORHOODINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_preview_new, LAYOUT_FRAGMENTPROPERTYPREVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_rental_avm_details, LAYOUT_FRAGMENTPROPERTYRENTALAVMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_sales_history_details, LAYOUT_FRAGMENTPROPERTYSALESHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_school_details, LAYOUT_FRAGMENTPROPERTYSCHOOLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reduce_interest_rate, LAYOUT_FRAGMENTREDUCEINTERESTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refinance_detail, LAYOUT_FRAGMENTREFINANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_on_expenses, LAYOUT_FRAGMENTSAVEONEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_cash_detail, LAYOUT_FRAGMENTUNLOCKCASHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_failure_dialog, LAYOUT_FRAGMENTVERIFYFAILUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_success_dialog, LAYOUT_FRAGMENTVERIFYSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forecast_one_year, LAYOUT_LAYOUTFORECASTONEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heatmaps, LAYOUT_LAYOUTHEATMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_search_boundary_prompt, LAYOUT_LAYOUTMAPSEARCHBOUNDARYPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert_item, LAYOUT_ROWALERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_other_homes_for_sale, LAYOUT_ROWOTHERHOMESFORSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_address_header, LAYOUT_VIEWADDRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_address_no_result, LAYOUT_VIEWADDRESSNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_address_result, LAYOUT_VIEWADDRESSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_animated_number, LAYOUT_VIEWANIMATEDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_answer, LAYOUT_VIEWANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_avm_breakdown_detail_view, LAYOUT_VIEWAVMBREAKDOWNDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_back_to_top, LAYOUT_VIEWBACKTOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_messaging, LAYOUT_VIEWBOTTOMMESSAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_navigation_bar, LAYOUT_VIEWBOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_tab, LAYOUT_VIEWBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_tab, LAYOUT_VIEWCARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_tab_bar, LAYOUT_VIEWCARDTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_claimed_home, LAYOUT_VIEWCLAIMEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_colorful_divider, LAYOUT_VIEWCOLORFULDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_come_home_toggle, LAYOUT_VIEWCOMEHOMETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commute_times, LAYOUT_VIEWCOMMUTETIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comparable_property, LAYOUT_VIEWCOMPARABLEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_current_location, LAYOUT_VIEWCURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dark_theme_toggle, LAYOUT_VIEWDARKTHEMETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_item, LAYOUT_VIEWDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog, LAYOUT_VIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_content, LAYOUT_VIEWDIALOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discover_recent_search_row, LAYOUT_VIEWDISCOVERRECENTSEARCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discover_recently_viewed_row, LAYOUT_VIEWDISCOVERRECENTLYVIEWEDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider, LAYOUT_VIEWDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equity_card, LAYOUT_VIEWEQUITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equity_debt_graph, LAYOUT_VIEWEQUITYDEBTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equity_debt_summary, LAYOUT_VIEWEQUITYDEBTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equity_details_prompt, LAYOUT_VIEWEQUITYDETAILSPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equity_header, LAYOUT_VIEWEQUITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_retry, LAYOUT_VIEWERRORRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_estimated_equity, LAYOUT_VIEWESTIMATEDEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent, LAYOUT_VIEWFINDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_comments, LAYOUT_VIEWFINDAGENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_footer, LAYOUT_VIEWFINDAGENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_header_view, LAYOUT_VIEWFINDAGENTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_input, LAYOUT_VIEWFINDAGENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_phone_number, LAYOUT_VIEWFINDAGENTPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_pre_approved, LAYOUT_VIEWFINDAGENTPREAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_saved_homes_selection, LAYOUT_VIEWFINDAGENTSAVEDHOMESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_sell_price, LAYOUT_VIEWFINDAGENTSELLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_find_agent_sub_header, LAYOUT_VIEWFINDAGENTSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gallery_photo, LAYOUT_VIEWGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_generic_error_retry, LAYOUT_VIEWGENERICERRORRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grabber, LAYOUT_VIEWGRABBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grid_photo, LAYOUT_VIEWGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heat_map_scale, LAYOUT_VIEWHEATMAPSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heatmap_card, LAYOUT_VIEWHEATMAPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heatmap_scale_item, LAYOUT_VIEWHEATMAPSCALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_highlighted_selector, LAYOUT_VIEWHIGHLIGHTEDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_highlighted_selector_bar, LAYOUT_VIEWHIGHLIGHTEDSELECTORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_condition_not_selectable, LAYOUT_VIEWHOMECONDITIONNOTSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_improvement_adjusted_value, LAYOUT_VIEWHOMEIMPROVEMENTADJUSTEDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_improvement_condition, LAYOUT_VIEWHOMEIMPROVEMENTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_improvement_header, LAYOUT_VIEWHOMEIMPROVEMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_improvement_scenario, LAYOUT_VIEWHOMEIMPROVEMENTSCENARIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_improvement_sub_header, LAYOUT_VIEWHOMEIMPROVEMENTSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_date_detail_item, LAYOUT_VIEWHOMEOWNERDATEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_details_footer, LAYOUT_VIEWHOMEOWNERDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_details_header, LAYOUT_VIEWHOMEOWNERDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_history_graph, LAYOUT_VIEWHOMEOWNERHISTORYGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_home_value_card, LAYOUT_VIEWHOMEOWNERHOMEVALUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_label_header, LAYOUT_VIEWHOMEOWNERLABELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_loan_terms_detail_item, LAYOUT_VIEWHOMEOWNERLOANTERMSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_lock, LAYOUT_VIEWHOMEOWNERLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_lot_size_detail_item, LAYOUT_VIEWHOMEOWNERLOTSIZEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_number_detail_item, LAYOUT_VIEWHOMEOWNERNUMBERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_percent_detail_item, LAYOUT_VIEWHOMEOWNERPERCENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_string_detail_item, LAYOUT_VIEWHOMEOWNERSTRINGDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_sub_header, LAYOUT_VIEWHOMEOWNERSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_owner_summary, LAYOUT_VIEWHOMEOWNERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_value_header, LAYOUT_VIEWHOMEVALUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_value_line_chart_avm, LAYOUT_VIEWHOMEVALUELINECHARTAVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_value_location_avm, LAYOUT_VIEWHOMEVALUELOCATIONAVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_value_pie_chart_avm, LAYOUT_VIEWHOMEVALUEPIECHARTAVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_value_time_comparison, LAYOUT_VIEWHOMEVALUETIMECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homeowner_error_retry, LAYOUT_VIEWHOMEOWNERERRORRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homeowner_toggle, LAYOUT_VIEWHOMEOWNERTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homeowner_upsell, LAYOUT_VIEWHOMEOWNERUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ignore_properties_button, LAYOUT_VIEWIGNOREPROPERTIESBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_improve_home_value_card, LAYOUT_VIEWIMPROVEHOMEVALUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_limited_mls_coverage_prompt, LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_limited_mls_coverage_prompt_simple, LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_limited_mls_coverage_success, LAYOUT_VIEWLIMITEDMLSCOVERAGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_line_chart_deep_dive, LAYOUT_VIEWLINECHARTDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_listing_agent, LAYOUT_VIEWLISTINGAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_listing_header, LAYOUT_VIEWLISTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_listing_price_card, LAYOUT_VIEWLISTINGPRICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loader, LAYOUT_VIEWLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_deep_dive, LAYOUT_VIEWLOCATIONDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_alert, LAYOUT_VIEWMAPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_search_boundary_view_all_prompt, LAYOUT_VIEWMAPSEARCHBOUNDARYVIEWALLPROMPT);
    // Put here by name order, but its value is 230. SparseIntArray keeps its keys sorted, so the
    // order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_search_boundary_view, LAYOUT_VIEWMAPSEARCHBOUNDARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_toggle, LAYOUT_VIEWMAPTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_snapshot, LAYOUT_VIEWMARKETSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_snapshot_data_item, LAYOUT_VIEWMARKETSNAPSHOTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_snapshot_error, LAYOUT_VIEWMARKETSNAPSHOTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_snapshot_footer, LAYOUT_VIEWMARKETSNAPSHOTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_snapshot_header, LAYOUT_VIEWMARKETSNAPSHOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mini_gallery_photo, LAYOUT_VIEWMINIGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_missing_data, LAYOUT_VIEWMISSINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mls_coverage, LAYOUT_VIEWMLSCOVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_home_sales_card, LAYOUT_VIEWNEARBYHOMESALESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_home_sales_recent_activity, LAYOUT_VIEWNEARBYHOMESALESRECENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_home_sales_recently_sold, LAYOUT_VIEWNEARBYHOMESALESRECENTLYSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_homes_header, LAYOUT_VIEWNEARBYHOMESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number, LAYOUT_VIEWNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_address_search, LAYOUT_VIEWONBOARDINGADDRESSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overview_details, LAYOUT_VIEWOVERVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overview_map, LAYOUT_VIEWOVERVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pdp_footer, LAYOUT_VIEWPDPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pie_chart_deep_dive, LAYOUT_VIEWPIECHARTDEEPDIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_detail_item, LAYOUT_VIEWPROPERTYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_detail_map, LAYOUT_VIEWPROPERTYDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_detail_overview, LAYOUT_VIEWPROPERTYDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_details, LAYOUT_VIEWPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_location, LAYOUT_VIEWPROPERTYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_open_houses, LAYOUT_VIEWPROPERTYOPENHOUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_preview, LAYOUT_VIEWPROPERTYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_status_detail, LAYOUT_VIEWPROPERTYSTATUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_property_summary, LAYOUT_VIEWPROPERTYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_question, LAYOUT_VIEWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_questionnaire_error, LAYOUT_VIEWQUESTIONNAIREERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_questionnaire_finish, LAYOUT_VIEWQUESTIONNAIREFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_questionnaire_header, LAYOUT_VIEWQUESTIONNAIREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_questionnaire_question, LAYOUT_VIEWQUESTIONNAIREQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_search, LAYOUT_VIEWRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recently_viewed, LAYOUT_VIEWRECENTLYVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reduce_interest_card, LAYOUT_VIEWREDUCEINTERESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reduce_interest_rate_header, LAYOUT_VIEWREDUCEINTERESTRATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refinance_calculator, LAYOUT_VIEWREFINANCECALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refinance_equity_card, LAYOUT_VIEWREFINANCEEQUITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refinance_estimated_payment, LAYOUT_VIEWREFINANCEESTIMATEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refinance_footer, LAYOUT_VIEWREFINANCEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_refinance_header, LAYOUT_VIEWREFINANCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_save_on_expenses_card, LAYOUT_VIEWSAVEONEXPENSESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_save_on_expenses_header, LAYOUT_VIEWSAVEONEXPENSESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_saved_search, LAYOUT_VIEWSAVEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_saved_search_item, LAYOUT_VIEWSAVEDSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_section_divider, LAYOUT_VIEWSEARCHSECTIONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selector, LAYOUT_VIEWSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_group, LAYOUT_VIEWSETTINGSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_header, LAYOUT_VIEWSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_info_item, LAYOUT_VIEWSETTINGSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_navigation_item, LAYOUT_VIEWSETTINGSNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_sign_out, LAYOUT_VIEWSETTINGSSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_sign_up, LAYOUT_VIEWSETTINGSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_toggle_item, LAYOUT_VIEWSETTINGSTOGGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_version, LAYOUT_VIEWSETTINGSVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shadow, LAYOUT_VIEWSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_show_properties, LAYOUT_VIEWSHOWPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_square_foot_inputer, LAYOUT_VIEWSQUAREFOOTINPUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_street, LAYOUT_VIEWSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tab, LAYOUT_VIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tab_bar, LAYOUT_VIEWTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_test_adapter_item, LAYOUT_VIEWTESTADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_display, LAYOUT_VIEWTEXTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_this_home_dialog, LAYOUT_VIEWTHISHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toast, LAYOUT_VIEWTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tutorial, LAYOUT_VIEWTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_typical_home_dialog, LAYOUT_VIEWTYPICALHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unlock_cash, LAYOUT_VIEWUNLOCKCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unlock_cash_header, LAYOUT_VIEWUNLOCKCASHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value, LAYOUT_VIEWVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_adjustment, LAYOUT_VIEWVALUEADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_detail, LAYOUT_VIEWVALUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_footer, LAYOUT_VIEWVALUEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_header, LAYOUT_VIEWVALUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_value_simple, LAYOUT_VIEWVALUESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vertical_number_scroller, LAYOUT_VIEWVERTICALNUMBERSCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_list_save_button, LAYOUT_VIEWWATCHLISTSAVEBUTTON);
    // This is the last of 230 puts, one per LAYOUT_ constant. If two R.layout values shared one
    // local id, both would reach the same case, and one of them would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_yelp_activity, LAYOUT_VIEWYELPACTIVITY);
  }

  /**
   * Lists further mappers to register next to this one. Here that is only the base-adapters mapper
   * from androidx.databinding.library, and a new list and a new mapper instance are created on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a view inflated from layoutId, or returns null when layoutId is not one
   * of the 230 layouts in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the root view's tag must
   * be exactly that layout's "layout/<name>_0" string. A missing tag throws RuntimeException and
   * any other tag throws IllegalArgumentException, so a known layout never yields null. component
   * is only passed through to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped key, and the check below reads 0 as a layout
    // this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is read only inside this branch. For an unknown layout the method returns null
    // without calling getTag, so a null view is harmless there but throws NullPointerException
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to the group methods, so they never touch the view
      // themselves.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException rather than
      // null, so callers cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1 to 100 are decided here. Every case either returns a new binding or throws, so none
      // of them reaches the group dispatch below.
      switch(localizedLayoutId) {
        // Each case puts the string literal first in equals, so a tag that is not a String just
        // fails the comparison instead of throwing ClassCastException. Trace:
        // activity_animated_number_view_test maps to id 1, and with tag
        // "layout/activity_animated_number_view_test_0" this yields an
        // AnimatedNumberEditBindingImpl.
        case  LAYOUT_ACTIVITYANIMATEDNUMBERVIEWTEST: {
          if ("layout/activity_animated_number_view_test_0".equals(tag)) {
            return new AnimatedNumberEditBindingImpl(component, view);
          }
          // The fixed text naming the layout and the tag actually received are handed to
          // CommonUtilsKt.concatObject to form the message, so the rejected value shows up in the
          // exception.
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_animated_number_view_test is invalid. Received: ", tag));
        }
        // Id 2. Only the _0 tag of activity_avm_deep_dive is accepted, and it produces
        // CardTabsBindingImpl.
        case  LAYOUT_ACTIVITYAVMDEEPDIVE: {
          if ("layout/activity_avm_deep_dive_0".equals(tag)) {
            return new CardTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_avm_deep_dive is invalid. Received: ", tag));
        }
        // Id 3. activity_composite_graph_test is bound with CompositeChartBinding.
        case  LAYOUT_ACTIVITYCOMPOSITEGRAPHTEST: {
          if ("layout/activity_composite_graph_test_0".equals(tag)) {
            return new CompositeChartBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_composite_graph_test is invalid. Received: ", tag));
        }
        // Id 4. activity_debug is bound with EnvironmentSettingsBindingImpl, and a wrong tag names
        // activity_debug in the message.
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new EnvironmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_debug is invalid. Received: ", tag));
        }
        // Id 5 uses RecyclerViewBinding. This is a different class from RecyclerViewBindingImpl,
        // which id 70 (view_card_tab_bar) uses.
        case  LAYOUT_ACTIVITYDIFFADAPTERTEST: {
          if ("layout/activity_diff_adapter_test_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_diff_adapter_test is invalid. Received: ", tag));
        }
        // Id 6. activity_edit_profile is bound with SingleFrameViewBindingImpl, not the
        // SingleFrameBinding used for id 150.
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new SingleFrameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_edit_profile is invalid. Received: ", tag));
        }
        // Id 7. activity_find_agent yields SubmitFormBindingImpl. view_find_agent, id 91, is a
        // separate layout with a separate case.
        case  LAYOUT_ACTIVITYFINDAGENT: {
          if ("layout/activity_find_agent_0".equals(tag)) {
            return new SubmitFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_find_agent is invalid. Received: ", tag));
        }
        // Id 8. activity_fragment_container yields SimpleFrameBinding.
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new SimpleFrameBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_fragment_container is invalid. Received: ", tag));
        }
        // Id 9. activity_highlighted_selector_bar_test yields SelectorBarBindingImpl.
        // view_highlighted_selector_bar, id 109, has its own case in group one.
        case  LAYOUT_ACTIVITYHIGHLIGHTEDSELECTORBARTEST: {
          if ("layout/activity_highlighted_selector_bar_test_0".equals(tag)) {
            return new SelectorBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_highlighted_selector_bar_test is invalid. Received: ", tag));
        }
        // Id 10. activity_map_street_view is bound with StreetViewBinding3, while view_street
        // (210) uses StreetViewBinding2.
        case  LAYOUT_ACTIVITYMAPSTREETVIEW: {
          if ("layout/activity_map_street_view_0".equals(tag)) {
            return new StreetViewBinding3(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_map_street_view is invalid. Received: ", tag));
        }
        // Id 11. activity_photo_gallery yields PhotoGalleryBinding.
        case  LAYOUT_ACTIVITYPHOTOGALLERY: {
          if ("layout/activity_photo_gallery_0".equals(tag)) {
            return new PhotoGalleryBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_photo_gallery is invalid. Received: ", tag));
        }
        // Id 12. activity_pie_chart_test yields PieChartBindingImpl. PieChartBinding2 belongs to
        // id 169.
        case  LAYOUT_ACTIVITYPIECHARTTEST: {
          if ("layout/activity_pie_chart_test_0".equals(tag)) {
            return new PieChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_pie_chart_test is invalid. Received: ", tag));
        }
        // Id 13. activity_property_details yields FrameLayoutBinding2.
        case  LAYOUT_ACTIVITYPROPERTYDETAILS: {
          if ("layout/activity_property_details_0".equals(tag)) {
            return new FrameLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_property_details is invalid. Received: ", tag));
        }
        // Id 14, the last activity_ layout, is bound with TabBarsBindingImpl.
        case  LAYOUT_ACTIVITYTABBARTEST: {
          if ("layout/activity_tab_bar_test_0".equals(tag)) {
            return new TabBarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for activity_tab_bar_test is invalid. Received: ", tag));
        }
        // Id 15, the first fragment_ layout: fragment_activities_detail yields
        // ActivitiesDetailBindingImpl.
        case  LAYOUT_FRAGMENTACTIVITIESDETAIL: {
          if ("layout/fragment_activities_detail_0".equals(tag)) {
            return new ActivitiesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_activities_detail is invalid. Received: ", tag));
        }
        // Id 16 uses AddressSearchBinding. The onboarding search dialog, id 34, uses
        // AddressSearchBinding2.
        case  LAYOUT_FRAGMENTCOMMUTEADDRESSSEARCHDIALOG: {
          if ("layout/fragment_commute_address_search_dialog_0".equals(tag)) {
            return new AddressSearchBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_commute_address_search_dialog is invalid. Received: ", tag));
        }
        // Id 17. fragment_equity_detail yields EquityDetailBindingImpl.
        case  LAYOUT_FRAGMENTEQUITYDETAIL: {
          if ("layout/fragment_equity_detail_0".equals(tag)) {
            return new EquityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_equity_detail is invalid. Received: ", tag));
        }
        // Id 18. fragment_find_agent_success yields FindAgentSuccessBinding2.
        case  LAYOUT_FRAGMENTFINDAGENTSUCCESS: {
          if ("layout/fragment_find_agent_success_0".equals(tag)) {
            return new FindAgentSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_find_agent_success is invalid. Received: ", tag));
        }
        // Id 19. fragment_heat_map_control yields CloseableRecyclerBindingImpl.
        case  LAYOUT_FRAGMENTHEATMAPCONTROL: {
          if ("layout/fragment_heat_map_control_0".equals(tag)) {
            return new CloseableRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_heat_map_control is invalid. Received: ", tag));
        }
        // Id 20. fragment_home_improvement_detail yields HomeImprovementDetailBinding2.
        case  LAYOUT_FRAGMENTHOMEIMPROVEMENTDETAIL: {
          if ("layout/fragment_home_improvement_detail_0".equals(tag)) {
            return new HomeImprovementDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_improvement_detail is invalid. Received: ", tag));
        }
        // Id 21. fragment_home_owner yields HomeOwnerErrorBinding. Its tag ends right after
        // home_owner, so it cannot be confused with the longer fragment_home_owner_ tags.
        case  LAYOUT_FRAGMENTHOMEOWNER: {
          if ("layout/fragment_home_owner_0".equals(tag)) {
            return new HomeOwnerErrorBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner is invalid. Received: ", tag));
        }
        // Id 22. fragment_home_owner_dashboard yields LoaderRecyclerBindingImpl.
        case  LAYOUT_FRAGMENTHOMEOWNERDASHBOARD: {
          if ("layout/fragment_home_owner_dashboard_0".equals(tag)) {
            return new LoaderRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_dashboard is invalid. Received: ", tag));
        }
        // Id 23. fragment_home_owner_edit_details yields FragmentHomeOwnerEditDetailsBindingImpl.
        case  LAYOUT_FRAGMENTHOMEOWNEREDITDETAILS: {
          if ("layout/fragment_home_owner_edit_details_0".equals(tag)) {
            return new FragmentHomeOwnerEditDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_edit_details is invalid. Received: ", tag));
        }
        // Id 24. fragment_home_owner_home_value_detail yields AppBarRecyclerBinding.
        case  LAYOUT_FRAGMENTHOMEOWNERHOMEVALUEDETAIL: {
          if ("layout/fragment_home_owner_home_value_detail_0".equals(tag)) {
            return new AppBarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_home_value_detail is invalid. Received: ", tag));
        }
        // Id 25. fragment_home_owner_list yields HomeScreenBinding.
        case  LAYOUT_FRAGMENTHOMEOWNERLIST: {
          if ("layout/fragment_home_owner_list_0".equals(tag)) {
            return new HomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_list is invalid. Received: ", tag));
        }
        // Id 26 uses ClaimHomeCardBinding2. ClaimHomeCardBinding without the suffix belongs to
        // view_homeowner_upsell, id 137.
        case  LAYOUT_FRAGMENTHOMEOWNERONBOARDING: {
          if ("layout/fragment_home_owner_onboarding_0".equals(tag)) {
            return new ClaimHomeCardBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_onboarding is invalid. Received: ", tag));
        }
        // Id 27. fragment_home_owner_questionnaire yields HomeOwnerQuestionnaireBindingImpl.
        case  LAYOUT_FRAGMENTHOMEOWNERQUESTIONNAIRE: {
          if ("layout/fragment_home_owner_questionnaire_0".equals(tag)) {
            return new HomeOwnerQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_home_owner_questionnaire is invalid. Received: ", tag));
        }
        // Id 28. Here the tag must read fragment_homeowner_property_details, and a match gives
        // PropertyDetailsBindingImpl. Id 43 uses PropertyDetailsBindingImpl2.
        case  LAYOUT_FRAGMENTHOMEOWNERPROPERTYDETAILS: {
          if ("layout/fragment_homeowner_property_details_0".equals(tag)) {
            return new PropertyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_homeowner_property_details is invalid. Received: ", tag));
        }
        // Id 29. fragment_line_chart_deep_dive yields FragmentLineChartDeepDiveBindingImpl. The
        // view_ line-chart layout, id 143, uses LineChartBinding.
        case  LAYOUT_FRAGMENTLINECHARTDEEPDIVE: {
          if ("layout/fragment_line_chart_deep_dive_0".equals(tag)) {
            return new FragmentLineChartDeepDiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_line_chart_deep_dive is invalid. Received: ", tag));
        }
        // Id 30 uses LocationDeepDiveBindingImpl. The similarly named LocationDeepDiveBinding and
        // LocationDeepDiveBinding2 belong to ids 131 and 132.
        case  LAYOUT_FRAGMENTLOCATIONDEEPDIVE: {
          if ("layout/fragment_location_deep_dive_0".equals(tag)) {
            return new LocationDeepDiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_location_deep_dive is invalid. Received: ", tag));
        }
        // Id 31. fragment_map_search yields HeatMapsFragmentBinding.
        case  LAYOUT_FRAGMENTMAPSEARCH: {
          if ("layout/fragment_map_search_0".equals(tag)) {
            return new HeatMapsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_map_search is invalid. Received: ", tag));
        }
        // Id 32. fragment_mortgage_calculator yields MortgageCalculatorBinding2.
        case  LAYOUT_FRAGMENTMORTGAGECALCULATOR: {
          if ("layout/fragment_mortgage_calculator_0".equals(tag)) {
            return new MortgageCalculatorBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_mortgage_calculator is invalid. Received: ", tag));
        }
        // Id 33 uses CardRecyclerBinding. CardRecyclerBinding3 serves id 49.
        case  LAYOUT_FRAGMENTNEARBYHOMESALESDETAIL: {
          if ("layout/fragment_nearby_home_sales_detail_0".equals(tag)) {
            return new CardRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_nearby_home_sales_detail is invalid. Received: ", tag));
        }
        // Id 34. fragment_onboarding_address_search_dialog yields AddressSearchBinding2, the
        // sibling of id 16's class.
        case  LAYOUT_FRAGMENTONBOARDINGADDRESSSEARCHDIALOG: {
          if ("layout/fragment_onboarding_address_search_dialog_0".equals(tag)) {
            return new AddressSearchBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_onboarding_address_search_dialog is invalid. Received: ", tag));
        }
        // Id 35 uses PieChartDeepDiveBindingImpl. PieChartDeepDiveBinding, without Impl, belongs
        // to id 133.
        case  LAYOUT_FRAGMENTPIECHARTDEEPDIVE: {
          if ("layout/fragment_pie_chart_deep_dive_0".equals(tag)) {
            return new PieChartDeepDiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_pie_chart_deep_dive is invalid. Received: ", tag));
        }
        // Id 36. fragment_property_comps_details yields FragmentPropertyCompsDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPROPERTYCOMPSDETAILS: {
          if ("layout/fragment_property_comps_details_0".equals(tag)) {
            return new FragmentPropertyCompsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_comps_details is invalid. Received: ", tag));
        }
        // Id 37. fragment_property_crime_details yields PropertyCrimeDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPROPERTYCRIMEDETAILS: {
          if ("layout/fragment_property_crime_details_0".equals(tag)) {
            return new PropertyCrimeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_crime_details is invalid. Received: ", tag));
        }
        // Id 38. fragment_property_detail_items yields PropertyDetailsBinding4.
        case  LAYOUT_FRAGMENTPROPERTYDETAILITEMS: {
          if ("layout/fragment_property_detail_items_0".equals(tag)) {
            return new PropertyDetailsBinding4(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_detail_items is invalid. Received: ", tag));
        }
        // Id 39. fragment_property_details yields PropertyDetailsViewBinding2. Its tag differs
        // from id 40's only by the missing _container part before _0.
        case  LAYOUT_FRAGMENTPROPERTYDETAILS: {
          if ("layout/fragment_property_details_0".equals(tag)) {
            return new PropertyDetailsViewBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_details is invalid. Received: ", tag));
        }
        // Id 40. fragment_property_details_container yields PropertyDetailsContainerBindingImpl.
        case  LAYOUT_FRAGMENTPROPERTYDETAILSCONTAINER: {
          if ("layout/fragment_property_details_container_0".equals(tag)) {
            return new PropertyDetailsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_details_container is invalid. Received: ", tag));
        }
        // Id 41. fragment_property_forecast_details yields PropertyForecastBinding.
        case  LAYOUT_FRAGMENTPROPERTYFORECASTDETAILS: {
          if ("layout/fragment_property_forecast_details_0".equals(tag)) {
            return new PropertyForecastBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_forecast_details is invalid. Received: ", tag));
        }
        // Id 42. fragment_property_neighborhood_insights yields ChartTabsBinding.
        case  LAYOUT_FRAGMENTPROPERTYNEIGHBORHOODINSIGHTS: {
          if ("layout/fragment_property_neighborhood_insights_0".equals(tag)) {
            return new ChartTabsBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_neighborhood_insights is invalid. Received: ", tag));
        }
        // Id 43. fragment_property_preview_new yields PropertyDetailsBindingImpl2.
        // view_property_preview, id 176, is a separate case in group two.
        case  LAYOUT_FRAGMENTPROPERTYPREVIEWNEW: {
          if ("layout/fragment_property_preview_new_0".equals(tag)) {
            return new PropertyDetailsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_preview_new is invalid. Received: ", tag));
        }
        // Id 44. fragment_property_rental_avm_details yields YieldEstimateBinding.
        case  LAYOUT_FRAGMENTPROPERTYRENTALAVMDETAILS: {
          if ("layout/fragment_property_rental_avm_details_0".equals(tag)) {
            return new YieldEstimateBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_rental_avm_details is invalid. Received: ", tag));
        }
        // Id 45. fragment_property_sales_history_details yields
        // PropertySalesHistoryDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPROPERTYSALESHISTORYDETAILS: {
          if ("layout/fragment_property_sales_history_details_0".equals(tag)) {
            return new PropertySalesHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_sales_history_details is invalid. Received: ", tag));
        }
        // Id 46. fragment_property_school_details yields SchoolsListBinding.
        case  LAYOUT_FRAGMENTPROPERTYSCHOOLDETAILS: {
          if ("layout/fragment_property_school_details_0".equals(tag)) {
            return new SchoolsListBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_property_school_details is invalid. Received: ", tag));
        }
        // Id 47 uses RecyclerCardBinding. RecyclerCardBindingImpl serves view_value, id 221.
        case  LAYOUT_FRAGMENTREDUCEINTERESTRATE: {
          if ("layout/fragment_reduce_interest_rate_0".equals(tag)) {
            return new RecyclerCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_reduce_interest_rate is invalid. Received: ", tag));
        }
        // Id 48. fragment_refinance_detail yields AppBarBindingImpl.
        case  LAYOUT_FRAGMENTREFINANCEDETAIL: {
          if ("layout/fragment_refinance_detail_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_refinance_detail is invalid. Received: ", tag));
        }
        // Id 49. fragment_save_on_expenses yields CardRecyclerBinding3.
        case  LAYOUT_FRAGMENTSAVEONEXPENSES: {
          if ("layout/fragment_save_on_expenses_0".equals(tag)) {
            return new CardRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_save_on_expenses is invalid. Received: ", tag));
        }
        // Id 50. fragment_saved yields SavedFragmentBindingImpl. (50 - 1) / 50 is 0, another value
        // the later dispatch would ignore, so this case is required.
        case  LAYOUT_FRAGMENTSAVED: {
          if ("layout/fragment_saved_0".equals(tag)) {
            return new SavedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_saved is invalid. Received: ", tag));
        }
        // Id 51. fragment_unlock_cash_detail yields RecyclerSwipeBinding.
        case  LAYOUT_FRAGMENTUNLOCKCASHDETAIL: {
          if ("layout/fragment_unlock_cash_detail_0".equals(tag)) {
            return new RecyclerSwipeBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_unlock_cash_detail is invalid. Received: ", tag));
        }
        // Id 52. fragment_verify_failure_dialog yields GoBackBinding.
        case  LAYOUT_FRAGMENTVERIFYFAILUREDIALOG: {
          if ("layout/fragment_verify_failure_dialog_0".equals(tag)) {
            return new GoBackBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_verify_failure_dialog is invalid. Received: ", tag));
        }
        // Id 53, the last fragment_ layout, yields VerifySuccessDialogBindingImpl.
        case  LAYOUT_FRAGMENTVERIFYSUCCESSDIALOG: {
          if ("layout/fragment_verify_success_dialog_0".equals(tag)) {
            return new VerifySuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for fragment_verify_success_dialog is invalid. Received: ", tag));
        }
        // Id 54. layout_forecast_one_year yields ItemDetailBinding.
        case  LAYOUT_LAYOUTFORECASTONEYEAR: {
          if ("layout/layout_forecast_one_year_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for layout_forecast_one_year is invalid. Received: ", tag));
        }
        // Id 55. layout_heatmaps is accepted on both the single-view and the View[] path, with the
        // same tag text and the same error message.
        case  LAYOUT_LAYOUTHEATMAPS: {
          if ("layout/layout_heatmaps_0".equals(tag)) {
            // NeighborhoodDetailsBinding is constructed from a View array on both paths, so the
            // one view here is wrapped in a new one-element array.
            return new NeighborhoodDetailsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for layout_heatmaps is invalid. Received: ", tag));
        }
        // Id 56. layout_map_search_boundary_prompt yields AlertMessageBindingImpl.
        case  LAYOUT_LAYOUTMAPSEARCHBOUNDARYPROMPT: {
          if ("layout/layout_map_search_boundary_prompt_0".equals(tag)) {
            return new AlertMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for layout_map_search_boundary_prompt is invalid. Received: ", tag));
        }
        // Id 57. row_alert_item yields AlertItemBinding2.
        case  LAYOUT_ROWALERTITEM: {
          if ("layout/row_alert_item_0".equals(tag)) {
            return new AlertItemBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for row_alert_item is invalid. Received: ", tag));
        }
        // Id 58. row_other_homes_for_sale yields OtherHomesForSaleRowBindingImpl.
        case  LAYOUT_ROWOTHERHOMESFORSALE: {
          if ("layout/row_other_homes_for_sale_0".equals(tag)) {
            return new OtherHomesForSaleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for row_other_homes_for_sale is invalid. Received: ", tag));
        }
        // Id 59, the first view_ layout: view_address_header yields DisplayTextBinding.
        case  LAYOUT_VIEWADDRESSHEADER: {
          if ("layout/view_address_header_0".equals(tag)) {
            return new DisplayTextBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_address_header is invalid. Received: ", tag));
        }
        // Id 60. view_address_no_result yields SearchResultBinding.
        case  LAYOUT_VIEWADDRESSNORESULT: {
          if ("layout/view_address_no_result_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_address_no_result is invalid. Received: ", tag));
        }
        // Id 61. view_address_result yields DescriptionBindingImpl. This tag and id 60's differ
        // only in the no_ part, and each is checked in full.
        case  LAYOUT_VIEWADDRESSRESULT: {
          if ("layout/view_address_result_0".equals(tag)) {
            return new DescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_address_result is invalid. Received: ", tag));
        }
        // Id 62 uses RecyclerBinding4. RecyclerBinding and RecyclerBinding3 belong to ids 183 and
        // 152.
        case  LAYOUT_VIEWANIMATEDNUMBER: {
          if ("layout/view_animated_number_0".equals(tag)) {
            return new RecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_animated_number is invalid. Received: ", tag));
        }
        // Id 63. view_answer yields CheckStatusBinding.
        case  LAYOUT_VIEWANSWER: {
          if ("layout/view_answer_0".equals(tag)) {
            return new CheckStatusBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_answer is invalid. Received: ", tag));
        }
        // Id 64. view_avm_breakdown_detail_view yields AddressTextBinding.
        case  LAYOUT_VIEWAVMBREAKDOWNDETAILVIEW: {
          if ("layout/view_avm_breakdown_detail_view_0".equals(tag)) {
            return new AddressTextBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_avm_breakdown_detail_view is invalid. Received: ", tag));
        }
        // Id 65. view_back_to_top yields NavButtonBinding.
        case  LAYOUT_VIEWBACKTOTOP: {
          if ("layout/view_back_to_top_0".equals(tag)) {
            return new NavButtonBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_back_to_top is invalid. Received: ", tag));
        }
        // Id 66 builds CardItemBinding2, the same class that view_toast (216) builds in
        // getDataBinderGroupThree.
        case  LAYOUT_VIEWBOTTOMMESSAGING: {
          if ("layout/view_bottom_messaging_0".equals(tag)) {
            return new CardItemBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_bottom_messaging is invalid. Received: ", tag));
        }
        // Id 67 uses TabSelectorBinding. TabSelectorBindingImpl belongs to view_tab_bar, id 212.
        case  LAYOUT_VIEWBOTTOMNAVIGATIONBAR: {
          if ("layout/view_bottom_navigation_bar_0".equals(tag)) {
            return new TabSelectorBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_bottom_navigation_bar is invalid. Received: ", tag));
        }
        // Id 68. view_bottom_tab yields ListItemBinding.
        case  LAYOUT_VIEWBOTTOMTAB: {
          if ("layout/view_bottom_tab_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_bottom_tab is invalid. Received: ", tag));
        }
        // Id 69. view_card_tab yields TabFilterItemBinding.
        case  LAYOUT_VIEWCARDTAB: {
          if ("layout/view_card_tab_0".equals(tag)) {
            return new TabFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_card_tab is invalid. Received: ", tag));
        }
        // Id 70 uses RecyclerViewBindingImpl, the Impl counterpart of id 5's RecyclerViewBinding.
        case  LAYOUT_VIEWCARDTABBAR: {
          if ("layout/view_card_tab_bar_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_card_tab_bar is invalid. Received: ", tag));
        }
        // Id 71 uses HomeValueBinding. HomeValueBinding2 belongs to view_home_value_header, id
        // 130.
        case  LAYOUT_VIEWCLAIMEDHOME: {
          if ("layout/view_claimed_home_0".equals(tag)) {
            return new HomeValueBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_claimed_home is invalid. Received: ", tag));
        }
        // Id 72 uses FrameContainerBinding. FrameContainerBinding2 serves id 155.
        case  LAYOUT_VIEWCOLORFULDIVIDER: {
          if ("layout/view_colorful_divider_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_colorful_divider is invalid. Received: ", tag));
        }
        // Id 73. view_come_home_toggle yields ToggleCardBinding.
        case  LAYOUT_VIEWCOMEHOMETOGGLE: {
          if ("layout/view_come_home_toggle_0".equals(tag)) {
            return new ToggleCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_come_home_toggle is invalid. Received: ", tag));
        }
        // Id 74. view_commute_times yields CommuteSelectorBinding.
        case  LAYOUT_VIEWCOMMUTETIMES: {
          if ("layout/view_commute_times_0".equals(tag)) {
            return new CommuteSelectorBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_commute_times is invalid. Received: ", tag));
        }
        // Id 75 uses PropertyDetailBinding3. Ids 171 and 162 use PropertyDetailBinding and
        // PropertyDetailBinding2.
        case  LAYOUT_VIEWCOMPARABLEPROPERTY: {
          if ("layout/view_comparable_property_0".equals(tag)) {
            return new PropertyDetailBinding3(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_comparable_property is invalid. Received: ", tag));
        }
        // Id 76. view_current_location yields ResultTextBinding.
        case  LAYOUT_VIEWCURRENTLOCATION: {
          if ("layout/view_current_location_0".equals(tag)) {
            return new ResultTextBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_current_location is invalid. Received: ", tag));
        }
        // Id 77. view_dark_theme_toggle yields ComeHomeCardBinding.
        case  LAYOUT_VIEWDARKTHEMETOGGLE: {
          if ("layout/view_dark_theme_toggle_0".equals(tag)) {
            return new ComeHomeCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_dark_theme_toggle is invalid. Received: ", tag));
        }
        // Id 78. view_detail_item yields AgentEmailBinding.
        case  LAYOUT_VIEWDETAILITEM: {
          if ("layout/view_detail_item_0".equals(tag)) {
            return new AgentEmailBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_detail_item is invalid. Received: ", tag));
        }
        // Id 79. view_dialog yields ButtonCardBinding. view_dialog_content, id 80, needs its own
        // longer tag.
        case  LAYOUT_VIEWDIALOG: {
          if ("layout/view_dialog_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_dialog is invalid. Received: ", tag));
        }
        // Id 80. view_dialog_content yields DetailTitleBinding.
        case  LAYOUT_VIEWDIALOGCONTENT: {
          if ("layout/view_dialog_content_0".equals(tag)) {
            return new DetailTitleBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_dialog_content is invalid. Received: ", tag));
        }
        // Id 81. view_discover_recent_search_row yields SectionHeaderBinding.
        case  LAYOUT_VIEWDISCOVERRECENTSEARCHROW: {
          if ("layout/view_discover_recent_search_row_0".equals(tag)) {
            return new SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_discover_recent_search_row is invalid. Received: ", tag));
        }
        // Id 82. view_discover_recently_viewed_row yields HeaderRecyclerBindingImpl.
        case  LAYOUT_VIEWDISCOVERRECENTLYVIEWEDROW: {
          if ("layout/view_discover_recently_viewed_row_0".equals(tag)) {
            return new HeaderRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_discover_recently_viewed_row is invalid. Received: ", tag));
        }
        // Id 83. view_divider yields SingleImageBinding.
        case  LAYOUT_VIEWDIVIDER: {
          if ("layout/view_divider_0".equals(tag)) {
            return new SingleImageBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_divider is invalid. Received: ", tag));
        }
        // Id 84. view_equity_card yields EquityCardBinding. view_refinance_equity_card, id 189, is
        // a separate layout.
        case  LAYOUT_VIEWEQUITYCARD: {
          if ("layout/view_equity_card_0".equals(tag)) {
            return new EquityCardBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_equity_card is invalid. Received: ", tag));
        }
        // Id 85. view_equity_debt_graph yields MortgagePaymentBinding.
        case  LAYOUT_VIEWEQUITYDEBTGRAPH: {
          if ("layout/view_equity_debt_graph_0".equals(tag)) {
            return new MortgagePaymentBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_equity_debt_graph is invalid. Received: ", tag));
        }
        // Id 86. view_equity_debt_summary yields DividerItemBinding.
        case  LAYOUT_VIEWEQUITYDEBTSUMMARY: {
          if ("layout/view_equity_debt_summary_0".equals(tag)) {
            return new DividerItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_equity_debt_summary is invalid. Received: ", tag));
        }
        // Id 87. view_equity_details_prompt yields ButtonLayoutBindingImpl.
        case  LAYOUT_VIEWEQUITYDETAILSPROMPT: {
          if ("layout/view_equity_details_prompt_0".equals(tag)) {
            return new ButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_equity_details_prompt is invalid. Received: ", tag));
        }
        // Id 88 uses ImageTextBinding4. ImageTextBinding, ImageTextBinding2 and ImageTextBinding3
        // belong to ids 187, 163 and 113.
        case  LAYOUT_VIEWEQUITYHEADER: {
          if ("layout/view_equity_header_0".equals(tag)) {
            return new ImageTextBinding4(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_equity_header is invalid. Received: ", tag));
        }
        // Id 89 uses RetryErrorBinding. The generic and homeowner retry layouts, ids 102 and 135,
        // each have their own classes.
        case  LAYOUT_VIEWERRORRETRY: {
          if ("layout/view_error_retry_0".equals(tag)) {
            return new RetryErrorBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_error_retry is invalid. Received: ", tag));
        }
        // Id 90. view_estimated_equity yields EstimateDetailBinding.
        case  LAYOUT_VIEWESTIMATEDEQUITY: {
          if ("layout/view_estimated_equity_0".equals(tag)) {
            return new EstimateDetailBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_estimated_equity is invalid. Received: ", tag));
        }
        // Id 91. view_find_agent yields ButtonWithTextsBinding. Ids 92 to 100 are the
        // view_find_agent_ variants, each with a longer tag.
        case  LAYOUT_VIEWFINDAGENT: {
          if ("layout/view_find_agent_0".equals(tag)) {
            return new ButtonWithTextsBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent is invalid. Received: ", tag));
        }
        // Id 92. view_find_agent_comments yields SearchFieldBinding.
        case  LAYOUT_VIEWFINDAGENTCOMMENTS: {
          if ("layout/view_find_agent_comments_0".equals(tag)) {
            return new SearchFieldBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_comments is invalid. Received: ", tag));
        }
        // Id 93 uses ContainerBinding. ContainerBinding3 and ContainerBinding4 serve ids 191 and
        // 154.
        case  LAYOUT_VIEWFINDAGENTFOOTER: {
          if ("layout/view_find_agent_footer_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_footer is invalid. Received: ", tag));
        }
        // Id 94. view_find_agent_header_view yields OverlayBinding.
        case  LAYOUT_VIEWFINDAGENTHEADERVIEW: {
          if ("layout/view_find_agent_header_view_0".equals(tag)) {
            return new OverlayBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_header_view is invalid. Received: ", tag));
        }
        // Id 95. view_find_agent_input yields SearchInputBinding.
        case  LAYOUT_VIEWFINDAGENTINPUT: {
          if ("layout/view_find_agent_input_0".equals(tag)) {
            return new SearchInputBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_input is invalid. Received: ", tag));
        }
        // Id 96 uses EditTextBinding. EditTextBinding2 belongs to the percent detail item, id 126.
        case  LAYOUT_VIEWFINDAGENTPHONENUMBER: {
          if ("layout/view_find_agent_phone_number_0".equals(tag)) {
            return new EditTextBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_phone_number is invalid. Received: ", tag));
        }
        // Id 97. view_find_agent_pre_approved yields PreApprovalBinding.
        case  LAYOUT_VIEWFINDAGENTPREAPPROVED: {
          if ("layout/view_find_agent_pre_approved_0".equals(tag)) {
            return new PreApprovalBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_pre_approved is invalid. Received: ", tag));
        }
        // Id 98. view_find_agent_saved_homes_selection yields ComeHomeBinding.
        case  LAYOUT_VIEWFINDAGENTSAVEDHOMESSELECTION: {
          if ("layout/view_find_agent_saved_homes_selection_0".equals(tag)) {
            return new ComeHomeBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_saved_homes_selection is invalid. Received: ", tag));
        }
        // Id 99. view_find_agent_sell_price yields CurrencyInputBinding.
        case  LAYOUT_VIEWFINDAGENTSELLPRICE: {
          if ("layout/view_find_agent_sell_price_0".equals(tag)) {
            return new CurrencyInputBinding(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_sell_price is invalid. Received: ", tag));
        }
        // Id 100, the last inline case: view_find_agent_sub_header yields
        // FindAgentSubHeaderBindingImpl. Any id above this goes on to the group dispatch below.
        case  LAYOUT_VIEWFINDAGENTSUBHEADER: {
          if ("layout/view_find_agent_sub_header_0".equals(tag)) {
            return new FindAgentSubHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_find_agent_sub_header is invalid. Received: ", tag));
        }
      }
      // layouts past the first hundred are resolved in groups of fifty
      switch((localizedLayoutId - 1) / 50) {
        // (localizedLayoutId - 1) / 50 is 2 for ids 101 to 150. For example,
        // view_homeowner_upsell, id 137, gives 136 / 50 = 2 and is handed to getDataBinderGroupOne
        // together with the tag read above.
        case 2:
          return getDataBinderGroupOne(component, view, localizedLayoutId, tag);
        // Ids 151 to 200 give 3. view_map_toggle, id 151, yields 150 / 50 = 3, while 150 yields
        // 149 / 50 = 2. Without subtracting 1, 150 would give 3 and be sent to the wrong group.
        case 3:
          return getDataBinderGroupTwo(component, view, localizedLayoutId, tag);
        // Ids 201 to 230 give 4. For example, view_toast, id 216, gives 215 / 50 = 4, and 230
        // gives 229 / 50 = 4, so both go to getDataBinderGroupThree.
        case 4:
          return getDataBinderGroupThree(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every local id
    // from 1 to 230 has a case that returns or throws. A null result here means this mapper does
    // not own the layout.
    return null;
  }

  /**
   * In this multi-view variant, the tag of views[0] alone decides, and only layout_heatmaps (id
   * 55) is accepted. Unlike the single-view method, a known layout other than layout_heatmaps
   * leaves the switch and returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists, though the
    // element itself may be null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view path. An unmapped layoutId yields 0 and goes straight to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first are never read. A null element at index 0 would throw
      // NullPointerException on this call.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout without a tag throws RuntimeException rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The only case in this switch. Every other mapped id matches nothing here and drops to
        // the return below.
        case  LAYOUT_LAYOUTHEATMAPS: {
          if ("layout/layout_heatmaps_0".equals(tag)) {
            // The caller's array is passed on as is, and this method makes no copy of it.
            return new NeighborhoodDetailsBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for layout_heatmaps is invalid. Received: ", tag));
        }
      }
    }
    // Null covers three cases: an unknown layoutId, a known layout other than layout_heatmaps, and
    // (earlier) a null or empty array.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout value. For example, "layout/view_tab_0" gives
   * R.layout.view_tab, which INTERNAL_LAYOUT_ID_LOOKUP turns into 211; getDataBinder then sends it
   * to group three (210 / 50 = 4), which builds TabItemBinding. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag gives 0 without ever initializing InnerLayoutIdLookup and
    // its 230 puts.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static block. A tag must match exactly,
    // including the layout/ prefix and the _0 suffix, with no trimming or case folding.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed result is null for an unknown tag, so it is tested before unboxing, which on null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name listed for localId in InnerBrLookup, or null when the id is not among its 15
   * entries, since SparseArray.get returns null for an absent key and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, which runs its 15 puts.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves local ids 101 to 150, which getDataBinder sends here when (id - 1) / 50 is 2. It uses
   * the tag the caller already read and null-checked, and never reads the view itself. Being
   * public, it can be called directly: with a null tag a matching case throws
   * IllegalArgumentException instead of getDataBinder's RuntimeException, and an id outside 101 to
   * 150 gets null.
   */
  public final ViewDataBinding getDataBinderGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101. view_gallery_photo yields PhotoBinding. view_grid_photo (104) and
      // view_mini_gallery_photo (157) have their own tags.
      case  LAYOUT_VIEWGALLERYPHOTO: {
        if ("layout/view_gallery_photo_0".equals(tag)) {
          return new PhotoBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_gallery_photo is invalid. Received: ", tag));
      }
      // Id 102. view_generic_error_retry yields RetryStateBinding.
      case  LAYOUT_VIEWGENERICERRORRETRY: {
        if ("layout/view_generic_error_retry_0".equals(tag)) {
          return new RetryStateBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_generic_error_retry is invalid. Received: ", tag));
      }
      // Id 103. view_grabber yields ExpandableImageBinding.
      case  LAYOUT_VIEWGRABBER: {
        if ("layout/view_grabber_0".equals(tag)) {
          return new ExpandableImageBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_grabber is invalid. Received: ", tag));
      }
      // Id 104. view_grid_photo yields MlsAttributionBinding.
      case  LAYOUT_VIEWGRIDPHOTO: {
        if ("layout/view_grid_photo_0".equals(tag)) {
          return new MlsAttributionBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_grid_photo is invalid. Received: ", tag));
      }
      // Id 105. view_heat_map_scale, spelled with an underscore in heat_map, yields
      // EmptyStateBinding. Ids 106 and 107 spell heatmap as one word.
      case  LAYOUT_VIEWHEATMAPSCALE: {
        if ("layout/view_heat_map_scale_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_heat_map_scale is invalid. Received: ", tag));
      }
      // Id 106 uses TabBarBinding. TabBarBinding2 belongs to view_map_toggle, id 151.
      case  LAYOUT_VIEWHEATMAPCARD: {
        if ("layout/view_heatmap_card_0".equals(tag)) {
          return new TabBarBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_heatmap_card is invalid. Received: ", tag));
      }
      // Id 107. view_heatmap_scale_item yields ScaleItemBinding.
      case  LAYOUT_VIEWHEATMAPSCALEITEM: {
        if ("layout/view_heatmap_scale_item_0".equals(tag)) {
          return new ScaleItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_heatmap_scale_item is invalid. Received: ", tag));
      }
      // Id 108. view_highlighted_selector yields TabCardBinding. Its tag stops before _bar, which
      // separates it from id 109.
      case  LAYOUT_VIEWHIGHLIGHTEDSELECTOR: {
        if ("layout/view_highlighted_selector_0".equals(tag)) {
          return new TabCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_highlighted_selector is invalid. Received: ", tag));
      }
      // Id 109. view_highlighted_selector_bar yields RecyclerContainerBindingImpl.
      case  LAYOUT_VIEWHIGHLIGHTEDSELECTORBAR: {
        if ("layout/view_highlighted_selector_bar_0".equals(tag)) {
          return new RecyclerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_highlighted_selector_bar is invalid. Received: ", tag));
      }
      // Id 110. view_home_condition_not_selectable yields TrendListingBinding.
      case  LAYOUT_VIEWHOMECONDITIONNOTSELECTABLE: {
        if ("layout/view_home_condition_not_selectable_0".equals(tag)) {
          return new TrendListingBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_condition_not_selectable is invalid. Received: ", tag));
      }
      // Id 111. view_home_improvement_adjusted_value yields ScoreBinding.
      case  LAYOUT_VIEWHOMEIMPROVEMENTADJUSTEDVALUE: {
        if ("layout/view_home_improvement_adjusted_value_0".equals(tag)) {
          return new ScoreBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_improvement_adjusted_value is invalid. Received: ", tag));
      }
      // Id 112. view_home_improvement_condition yields ItemInfoBinding.
      case  LAYOUT_VIEWHOMEIMPROVEMENTCONDITION: {
        if ("layout/view_home_improvement_condition_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_improvement_condition is invalid. Received: ", tag));
      }
      // Id 113. view_home_improvement_header yields ImageTextBinding3.
      case  LAYOUT_VIEWHOMEIMPROVEMENTHEADER: {
        if ("layout/view_home_improvement_header_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_improvement_header is invalid. Received: ", tag));
      }
      // Id 114. view_home_improvement_scenario yields ProgressItemBinding.
      case  LAYOUT_VIEWHOMEIMPROVEMENTSCENARIO: {
        if ("layout/view_home_improvement_scenario_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_improvement_scenario is invalid. Received: ", tag));
      }
      // Id 115 uses SingleTextBinding2. SingleTextBinding, without the suffix, belongs to
      // view_settings_header, id 200.
      case  LAYOUT_VIEWHOMEIMPROVEMENTSUBHEADER: {
        if ("layout/view_home_improvement_sub_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_improvement_sub_header is invalid. Received: ", tag));
      }
      // Id 116, the first view_home_owner_ item, yields DateEditBinding.
      case  LAYOUT_VIEWHOMEOWNERDATEDETAILITEM: {
        if ("layout/view_home_owner_date_detail_item_0".equals(tag)) {
          return new DateEditBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_date_detail_item is invalid. Received: ", tag));
      }
      // Id 117 uses SaveButtonBinding2. SaveButtonBinding serves view_watch_list_save_button, id
      // 228.
      case  LAYOUT_VIEWHOMEOWNERDETAILSFOOTER: {
        if ("layout/view_home_owner_details_footer_0".equals(tag)) {
          return new SaveButtonBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_details_footer is invalid. Received: ", tag));
      }
      // Id 118 uses LinearContainerBinding. LinearContainerBinding2 serves id 161.
      case  LAYOUT_VIEWHOMEOWNERDETAILSHEADER: {
        if ("layout/view_home_owner_details_header_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_details_header is invalid. Received: ", tag));
      }
      // Id 119. view_home_owner_history_graph yields ChartBinding.
      case  LAYOUT_VIEWHOMEOWNERHISTORYGRAPH: {
        if ("layout/view_home_owner_history_graph_0".equals(tag)) {
          return new ChartBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_history_graph is invalid. Received: ", tag));
      }
      // Id 120. view_home_owner_home_value_card yields HomeValueCardBinding.
      case  LAYOUT_VIEWHOMEOWNERHOMEVALUECARD: {
        if ("layout/view_home_owner_home_value_card_0".equals(tag)) {
          return new HomeValueCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_home_value_card is invalid. Received: ", tag));
      }
      // Id 121. view_home_owner_label_header yields TitleTextBindingImpl.
      case  LAYOUT_VIEWHOMEOWNERLABELHEADER: {
        if ("layout/view_home_owner_label_header_0".equals(tag)) {
          return new TitleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_label_header is invalid. Received: ", tag));
      }
      // Id 122. view_home_owner_loan_terms_detail_item yields RenviRexBinding.
      case  LAYOUT_VIEWHOMEOWNERLOANTERMSDETAILITEM: {
        if ("layout/view_home_owner_loan_terms_detail_item_0".equals(tag)) {
          return new RenviRexBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_loan_terms_detail_item is invalid. Received: ", tag));
      }
      // Id 123. view_home_owner_lock yields LockStatusBinding.
      case  LAYOUT_VIEWHOMEOWNERLOCK: {
        if ("layout/view_home_owner_lock_0".equals(tag)) {
          return new LockStatusBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_lock is invalid. Received: ", tag));
      }
      // Id 124. view_home_owner_lot_size_detail_item yields EditableFieldBinding.
      case  LAYOUT_VIEWHOMEOWNERLOTSIZEDETAILITEM: {
        if ("layout/view_home_owner_lot_size_detail_item_0".equals(tag)) {
          return new EditableFieldBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_lot_size_detail_item is invalid. Received: ", tag));
      }
      // Id 125. view_home_owner_number_detail_item yields EditTextFieldBinding.
      case  LAYOUT_VIEWHOMEOWNERNUMBERDETAILITEM: {
        if ("layout/view_home_owner_number_detail_item_0".equals(tag)) {
          return new EditTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_number_detail_item is invalid. Received: ", tag));
      }
      // Id 126. view_home_owner_percent_detail_item yields EditTextBinding2.
      case  LAYOUT_VIEWHOMEOWNERPERCENTDETAILITEM: {
        if ("layout/view_home_owner_percent_detail_item_0".equals(tag)) {
          return new EditTextBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_percent_detail_item is invalid. Received: ", tag));
      }
      // Id 127. view_home_owner_string_detail_item yields ProfileEditBinding.
      case  LAYOUT_VIEWHOMEOWNERSTRINGDETAILITEM: {
        if ("layout/view_home_owner_string_detail_item_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_string_detail_item is invalid. Received: ", tag));
      }
      // Id 128 uses FrameTextBinding2. FrameTextBinding serves view_test_adapter_item, id 213.
      case  LAYOUT_VIEWHOMEOWNERSUBHEADER: {
        if ("layout/view_home_owner_sub_header_0".equals(tag)) {
          return new FrameTextBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_sub_header is invalid. Received: ", tag));
      }
      // Id 129, the last view_home_owner_ layout, yields HomeownerAvmBinding.
      case  LAYOUT_VIEWHOMEOWNERSUMMARY: {
        if ("layout/view_home_owner_summary_0".equals(tag)) {
          return new HomeownerAvmBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_owner_summary is invalid. Received: ", tag));
      }
      // Id 130. view_home_value_header yields HomeValueBinding2, the counterpart of id 71's
      // HomeValueBinding.
      case  LAYOUT_VIEWHOMEVALUEHEADER: {
        if ("layout/view_home_value_header_0".equals(tag)) {
          return new HomeValueBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_value_header is invalid. Received: ", tag));
      }
      // Id 131. view_home_value_line_chart_avm yields LocationDeepDiveBinding.
      case  LAYOUT_VIEWHOMEVALUELINECHARTAVM: {
        if ("layout/view_home_value_line_chart_avm_0".equals(tag)) {
          return new LocationDeepDiveBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_value_line_chart_avm is invalid. Received: ", tag));
      }
      // Id 132. view_home_value_location_avm yields LocationDeepDiveBinding2.
      case  LAYOUT_VIEWHOMEVALUELOCATIONAVM: {
        if ("layout/view_home_value_location_avm_0".equals(tag)) {
          return new LocationDeepDiveBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_value_location_avm is invalid. Received: ", tag));
      }
      // Id 133. view_home_value_pie_chart_avm yields PieChartDeepDiveBinding.
      case  LAYOUT_VIEWHOMEVALUEPIECHARTAVM: {
        if ("layout/view_home_value_pie_chart_avm_0".equals(tag)) {
          return new PieChartDeepDiveBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_value_pie_chart_avm is invalid. Received: ", tag));
      }
      // Id 134. view_home_value_time_comparison yields AvmPriceBinding.
      case  LAYOUT_VIEWHOMEVALUETIMECOMPARISON: {
        if ("layout/view_home_value_time_comparison_0".equals(tag)) {
          return new AvmPriceBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_home_value_time_comparison is invalid. Received: ", tag));
      }
      // Id 135. The one-word view_homeowner_error_retry yields ErrorStateBinding.
      case  LAYOUT_VIEWHOMEOWNERERRORRETRY: {
        if ("layout/view_homeowner_error_retry_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_homeowner_error_retry is invalid. Received: ", tag));
      }
      // Id 136. view_homeowner_toggle yields ToggleBinding.
      case  LAYOUT_VIEWHOMEOWNERTOGGLE: {
        if ("layout/view_homeowner_toggle_0".equals(tag)) {
          return new ToggleBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_homeowner_toggle is invalid. Received: ", tag));
      }
      // Id 137 uses ClaimHomeCardBinding, while id 26 uses ClaimHomeCardBinding2.
      case  LAYOUT_VIEWHOMEOWNERUPSELL: {
        if ("layout/view_homeowner_upsell_0".equals(tag)) {
          return new ClaimHomeCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_homeowner_upsell is invalid. Received: ", tag));
      }
      // Id 138. view_ignore_properties_button yields PropertyActionsBinding.
      case  LAYOUT_VIEWIGNOREPROPERTIESBUTTON: {
        if ("layout/view_ignore_properties_button_0".equals(tag)) {
          return new PropertyActionsBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_ignore_properties_button is invalid. Received: ", tag));
      }
      // Id 139. view_improve_home_value_card yields LockedViewBinding.
      case  LAYOUT_VIEWIMPROVEHOMEVALUECARD: {
        if ("layout/view_improve_home_value_card_0".equals(tag)) {
          return new LockedViewBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_improve_home_value_card is invalid. Received: ", tag));
      }
      // Id 140. view_limited_mls_coverage_prompt yields HomeOwnerEmailBinding. Id 141's tag adds
      // _simple and must not be confused with this one.
      case  LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPT: {
        if ("layout/view_limited_mls_coverage_prompt_0".equals(tag)) {
          return new HomeOwnerEmailBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_limited_mls_coverage_prompt is invalid. Received: ", tag));
      }
      // Id 141. view_limited_mls_coverage_prompt_simple yields EmailSignupBinding.
      case  LAYOUT_VIEWLIMITEDMLSCOVERAGEPROMPTSIMPLE: {
        if ("layout/view_limited_mls_coverage_prompt_simple_0".equals(tag)) {
          return new EmailSignupBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_limited_mls_coverage_prompt_simple is invalid. Received: ", tag));
      }
      // Id 142. view_limited_mls_coverage_success yields DashboardReturnBinding.
      case  LAYOUT_VIEWLIMITEDMLSCOVERAGESUCCESS: {
        if ("layout/view_limited_mls_coverage_success_0".equals(tag)) {
          return new DashboardReturnBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_limited_mls_coverage_success is invalid. Received: ", tag));
      }
      // Id 143. view_line_chart_deep_dive yields LineChartBinding.
      case  LAYOUT_VIEWLINECHARTDEEPDIVE: {
        if ("layout/view_line_chart_deep_dive_0".equals(tag)) {
          return new LineChartBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_line_chart_deep_dive is invalid. Received: ", tag));
      }
      // Id 144. view_listing_agent yields ListingInfoBinding.
      case  LAYOUT_VIEWLISTINGAGENT: {
        if ("layout/view_listing_agent_0".equals(tag)) {
          return new ListingInfoBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_listing_agent is invalid. Received: ", tag));
      }
      // Id 145. view_listing_header yields ComeHomeItemBinding.
      case  LAYOUT_VIEWLISTINGHEADER: {
        if ("layout/view_listing_header_0".equals(tag)) {
          return new ComeHomeItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_listing_header is invalid. Received: ", tag));
      }
      // Id 146. view_listing_price_card yields PropertyHeaderBinding.
      case  LAYOUT_VIEWLISTINGPRICECARD: {
        if ("layout/view_listing_price_card_0".equals(tag)) {
          return new PropertyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_listing_price_card is invalid. Received: ", tag));
      }
      // Id 147. view_loader yields ProgressBindingImpl.
      case  LAYOUT_VIEWLOADER: {
        if ("layout/view_loader_0".equals(tag)) {
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_loader is invalid. Received: ", tag));
      }
      // Id 148. view_location_deep_dive yields HeatMapBinding.
      case  LAYOUT_VIEWLOCATIONDEEPDIVE: {
        if ("layout/view_location_deep_dive_0".equals(tag)) {
          return new HeatMapBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_location_deep_dive is invalid. Received: ", tag));
      }
      // Id 149. view_map_alert yields ItemDescriptionBinding.
      case  LAYOUT_VIEWMAPALERT: {
        if ("layout/view_map_alert_0".equals(tag)) {
          return new ItemDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_map_alert is invalid. Received: ", tag));
      }
      // Id 150 closes group one with SingleFrameBinding. Its sibling view_map_search_boundary_view
      // is id 230 and is resolved in group three.
      case  LAYOUT_VIEWMAPSEARCHBOUNDARYVIEWALLPROMPT: {
        if ("layout/view_map_search_boundary_view_all_prompt_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_map_search_boundary_view_all_prompt is invalid. Received: ", tag));
      }
    }
    // getDataBinder never passes an id outside 101 to 150, so only a direct call with such an id
    // reaches this null.
    return null;
  }

  /**
   * Resolves local ids 151 to 200, which getDataBinder picks when (id - 1) / 50 is 3. For example,
   * view_questionnaire_question, id 183, gives 182 / 50 = 3 and lands here. The contract is the
   * same as getDataBinderGroupOne: the caller supplies the tag, a wrong tag throws, and an id
   * outside the range gets null.
   */
  public final ViewDataBinding getDataBinderGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 151, the first of group two: view_map_toggle yields TabBarBinding2.
      case  LAYOUT_VIEWMAPTOGGLE: {
        if ("layout/view_map_toggle_0".equals(tag)) {
          return new TabBarBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_map_toggle is invalid. Received: ", tag));
      }
      // Id 152. view_market_snapshot yields RecyclerBinding3. Ids 153 to 156 are its suffixed
      // variants, each with its own tag.
      case  LAYOUT_VIEWMARKETSNAPSHOT: {
        if ("layout/view_market_snapshot_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_market_snapshot is invalid. Received: ", tag));
      }
      // Id 153. view_market_snapshot_data_item yields ArrowItemBinding.
      case  LAYOUT_VIEWMARKETSNAPSHOTDATAITEM: {
        if ("layout/view_market_snapshot_data_item_0".equals(tag)) {
          return new ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_market_snapshot_data_item is invalid. Received: ", tag));
      }
      // Id 154. view_market_snapshot_error yields ContainerBinding4.
      case  LAYOUT_VIEWMARKETSNAPSHOTERROR: {
        if ("layout/view_market_snapshot_error_0".equals(tag)) {
          return new ContainerBinding4(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_market_snapshot_error is invalid. Received: ", tag));
      }
      // Id 155. view_market_snapshot_footer yields FrameContainerBinding2.
      case  LAYOUT_VIEWMARKETSNAPSHOTFOOTER: {
        if ("layout/view_market_snapshot_footer_0".equals(tag)) {
          return new FrameContainerBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_market_snapshot_footer is invalid. Received: ", tag));
      }
      // Id 156. view_market_snapshot_header yields SnapshotSummaryBinding.
      case  LAYOUT_VIEWMARKETSNAPSHOTHEADER: {
        if ("layout/view_market_snapshot_header_0".equals(tag)) {
          return new SnapshotSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_market_snapshot_header is invalid. Received: ", tag));
      }
      // Id 157 uses ImageCardBinding, while view_unlock_cash (219) uses ImageCardBindingImpl.
      case  LAYOUT_VIEWMINIGALLERYPHOTO: {
        if ("layout/view_mini_gallery_photo_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_mini_gallery_photo is invalid. Received: ", tag));
      }
      // Id 158. view_missing_data yields PropertyListBinding.
      case  LAYOUT_VIEWMISSINGDATA: {
        if ("layout/view_missing_data_0".equals(tag)) {
          return new PropertyListBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_missing_data is invalid. Received: ", tag));
      }
      // Id 159. view_mls_coverage yields ExpandableCardBinding.
      case  LAYOUT_VIEWMLSCOVERAGE: {
        if ("layout/view_mls_coverage_0".equals(tag)) {
          return new ExpandableCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_mls_coverage is invalid. Received: ", tag));
      }
      // Id 160. view_nearby_home_sales_card yields NearbySalesBinding.
      case  LAYOUT_VIEWNEARBYHOMESALESCARD: {
        if ("layout/view_nearby_home_sales_card_0".equals(tag)) {
          return new NearbySalesBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_nearby_home_sales_card is invalid. Received: ", tag));
      }
      // Id 161. view_nearby_home_sales_recent_activity yields LinearContainerBinding2.
      case  LAYOUT_VIEWNEARBYHOMESALESRECENTACTIVITY: {
        if ("layout/view_nearby_home_sales_recent_activity_0".equals(tag)) {
          return new LinearContainerBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_nearby_home_sales_recent_activity is invalid. Received: ", tag));
      }
      // Id 162. view_nearby_home_sales_recently_sold yields PropertyDetailBinding2.
      case  LAYOUT_VIEWNEARBYHOMESALESRECENTLYSOLD: {
        if ("layout/view_nearby_home_sales_recently_sold_0".equals(tag)) {
          return new PropertyDetailBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_nearby_home_sales_recently_sold is invalid. Received: ", tag));
      }
      // Id 163. view_nearby_homes_header, with homes in the plural, yields ImageTextBinding2.
      case  LAYOUT_VIEWNEARBYHOMESHEADER: {
        if ("layout/view_nearby_homes_header_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_nearby_homes_header is invalid. Received: ", tag));
      }
      // Id 164. view_number yields ScoreTextBinding. view_animated_number is id 62, decided
      // inline.
      case  LAYOUT_VIEWNUMBER: {
        if ("layout/view_number_0".equals(tag)) {
          return new ScoreTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_number is invalid. Received: ", tag));
      }
      // Id 165 uses SearchBarBinding, while id 209 uses SearchBarBindingImpl.
      case  LAYOUT_VIEWONBOARDINGADDRESSSEARCH: {
        if ("layout/view_onboarding_address_search_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_onboarding_address_search is invalid. Received: ", tag));
      }
      // Id 166. view_overview_details yields ListingCardBinding3.
      case  LAYOUT_VIEWOVERVIEWDETAILS: {
        if ("layout/view_overview_details_0".equals(tag)) {
          return new ListingCardBinding3(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_overview_details is invalid. Received: ", tag));
      }
      // Id 167 uses MapBindingImpl, while view_property_location (174) uses MapBinding.
      case  LAYOUT_VIEWOVERVIEWMAP: {
        if ("layout/view_overview_map_0".equals(tag)) {
          return new MapBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_overview_map is invalid. Received: ", tag));
      }
      // Id 168. view_pdp_footer yields TrecDisclaimerBindingImpl.
      case  LAYOUT_VIEWPDPFOOTER: {
        if ("layout/view_pdp_footer_0".equals(tag)) {
          return new TrecDisclaimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_pdp_footer is invalid. Received: ", tag));
      }
      // Id 169. view_pie_chart_deep_dive yields PieChartBinding2.
      case  LAYOUT_VIEWPIECHARTDEEPDIVE: {
        if ("layout/view_pie_chart_deep_dive_0".equals(tag)) {
          return new PieChartBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_pie_chart_deep_dive is invalid. Received: ", tag));
      }
      // Id 170. view_property_detail_item yields ClickableItemBinding.
      case  LAYOUT_VIEWPROPERTYDETAILITEM: {
        if ("layout/view_property_detail_item_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_detail_item is invalid. Received: ", tag));
      }
      // Id 171. view_property_detail_map yields PropertyDetailBinding.
      case  LAYOUT_VIEWPROPERTYDETAILMAP: {
        if ("layout/view_property_detail_map_0".equals(tag)) {
          return new PropertyDetailBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_detail_map is invalid. Received: ", tag));
      }
      // Id 172. view_property_detail_overview yields PropertyOverviewBinding.
      case  LAYOUT_VIEWPROPERTYDETAILOVERVIEW: {
        if ("layout/view_property_detail_overview_0".equals(tag)) {
          return new PropertyOverviewBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_detail_overview is invalid. Received: ", tag));
      }
      // Id 173. view_property_details, with details in the plural, yields
      // SimpleRecyclerBindingImpl.
      case  LAYOUT_VIEWPROPERTYDETAILS: {
        if ("layout/view_property_details_0".equals(tag)) {
          return new SimpleRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_details is invalid. Received: ", tag));
      }
      // Id 174. view_property_location yields MapBinding.
      case  LAYOUT_VIEWPROPERTYLOCATION: {
        if ("layout/view_property_location_0".equals(tag)) {
          return new MapBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_location is invalid. Received: ", tag));
      }
      // Id 175. view_property_open_houses yields OpenHouseBinding.
      case  LAYOUT_VIEWPROPERTYOPENHOUSES: {
        if ("layout/view_property_open_houses_0".equals(tag)) {
          return new OpenHouseBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_open_houses is invalid. Received: ", tag));
      }
      // Id 176. view_property_preview yields PropertyOverviewBinding2.
      case  LAYOUT_VIEWPROPERTYPREVIEW: {
        if ("layout/view_property_preview_0".equals(tag)) {
          return new PropertyOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_preview is invalid. Received: ", tag));
      }
      // Id 177. view_property_status_detail yields ListingStatusBinding.
      case  LAYOUT_VIEWPROPERTYSTATUSDETAIL: {
        if ("layout/view_property_status_detail_0".equals(tag)) {
          return new ListingStatusBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_status_detail is invalid. Received: ", tag));
      }
      // Id 178. view_property_summary yields InfoItemBinding.
      case  LAYOUT_VIEWPROPERTYSUMMARY: {
        if ("layout/view_property_summary_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_property_summary is invalid. Received: ", tag));
      }
      // Id 179 uses SeparatorBinding. SeparatorBinding2 serves view_questionnaire_header, id 182.
      case  LAYOUT_VIEWQUESTION: {
        if ("layout/view_question_0".equals(tag)) {
          return new SeparatorBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_question is invalid. Received: ", tag));
      }
      // Id 180. view_questionnaire_error yields TextBindingImpl.
      case  LAYOUT_VIEWQUESTIONNAIREERROR: {
        if ("layout/view_questionnaire_error_0".equals(tag)) {
          return new TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_questionnaire_error is invalid. Received: ", tag));
      }
      // Id 181. view_questionnaire_finish yields ActionButtonBindingImpl.
      case  LAYOUT_VIEWQUESTIONNAIREFINISH: {
        if ("layout/view_questionnaire_finish_0".equals(tag)) {
          return new ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_questionnaire_finish is invalid. Received: ", tag));
      }
      // Id 182. view_questionnaire_header yields SeparatorBinding2.
      case  LAYOUT_VIEWQUESTIONNAIREHEADER: {
        if ("layout/view_questionnaire_header_0".equals(tag)) {
          return new SeparatorBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_questionnaire_header is invalid. Received: ", tag));
      }
      // Id 183. view_questionnaire_question yields RecyclerBinding. view_question, id 179, is a
      // shorter tag with its own case.
      case  LAYOUT_VIEWQUESTIONNAIREQUESTION: {
        if ("layout/view_questionnaire_question_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_questionnaire_question is invalid. Received: ", tag));
      }
      // Id 184. view_recent_search yields ListingCardBinding.
      case  LAYOUT_VIEWRECENTSEARCH: {
        if ("layout/view_recent_search_0".equals(tag)) {
          return new ListingCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_recent_search is invalid. Received: ", tag));
      }
      // Id 185. view_recently_viewed yields ListingCardBinding2.
      case  LAYOUT_VIEWRECENTLYVIEWED: {
        if ("layout/view_recently_viewed_0".equals(tag)) {
          return new ListingCardBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_recently_viewed is invalid. Received: ", tag));
      }
      // Id 186. view_reduce_interest_card yields PropertyImageCardBindingImpl.
      case  LAYOUT_VIEWREDUCEINTERESTCARD: {
        if ("layout/view_reduce_interest_card_0".equals(tag)) {
          return new PropertyImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_reduce_interest_card is invalid. Received: ", tag));
      }
      // Id 187. view_reduce_interest_rate_header yields ImageTextBinding.
      case  LAYOUT_VIEWREDUCEINTERESTRATEHEADER: {
        if ("layout/view_reduce_interest_rate_header_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_reduce_interest_rate_header is invalid. Received: ", tag));
      }
      // Id 188. view_refinance_calculator yields LoanCalculatorBinding.
      case  LAYOUT_VIEWREFINANCECALCULATOR: {
        if ("layout/view_refinance_calculator_0".equals(tag)) {
          return new LoanCalculatorBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_refinance_calculator is invalid. Received: ", tag));
      }
      // Id 189. view_refinance_equity_card yields RefinanceCardBinding.
      case  LAYOUT_VIEWREFINANCEEQUITYCARD: {
        if ("layout/view_refinance_equity_card_0".equals(tag)) {
          return new RefinanceCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_refinance_equity_card is invalid. Received: ", tag));
      }
      // Id 190. view_refinance_estimated_payment yields SummaryRowBinding.
      case  LAYOUT_VIEWREFINANCEESTIMATEDPAYMENT: {
        if ("layout/view_refinance_estimated_payment_0".equals(tag)) {
          return new SummaryRowBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_refinance_estimated_payment is invalid. Received: ", tag));
      }
      // Id 191. view_refinance_footer yields ContainerBinding3.
      case  LAYOUT_VIEWREFINANCEFOOTER: {
        if ("layout/view_refinance_footer_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_refinance_footer is invalid. Received: ", tag));
      }
      // Id 192 uses ImageDetailBinding, while view_unlock_cash_header (220) uses
      // ImageDetailBindingImpl.
      case  LAYOUT_VIEWREFINANCEHEADER: {
        if ("layout/view_refinance_header_0".equals(tag)) {
          return new ImageDetailBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_refinance_header is invalid. Received: ", tag));
      }
      // Id 193. view_save_on_expenses_card yields TransitionCardBindingImpl.
      case  LAYOUT_VIEWSAVEONEXPENSESCARD: {
        if ("layout/view_save_on_expenses_card_0".equals(tag)) {
          return new TransitionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_save_on_expenses_card is invalid. Received: ", tag));
      }
      // Id 194. view_save_on_expenses_header yields ImageTextItemBindingImpl.
      case  LAYOUT_VIEWSAVEONEXPENSESHEADER: {
        if ("layout/view_save_on_expenses_header_0".equals(tag)) {
          return new ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_save_on_expenses_header is invalid. Received: ", tag));
      }
      // Id 195. view_saved_search yields SavedSearchCardBinding.
      case  LAYOUT_VIEWSAVEDSEARCH: {
        if ("layout/view_saved_search_0".equals(tag)) {
          return new SavedSearchCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_saved_search is invalid. Received: ", tag));
      }
      // Id 196. view_saved_search_item yields TitleSubtitleBinding.
      case  LAYOUT_VIEWSAVEDSEARCHITEM: {
        if ("layout/view_saved_search_item_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_saved_search_item is invalid. Received: ", tag));
      }
      // Id 197. view_search_section_divider yields SingleViewBinding.
      case  LAYOUT_VIEWSEARCHSECTIONDIVIDER: {
        if ("layout/view_search_section_divider_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_search_section_divider is invalid. Received: ", tag));
      }
      // Id 198. view_selector yields VisibilityItemBindingImpl.
      case  LAYOUT_VIEWSELECTOR: {
        if ("layout/view_selector_0".equals(tag)) {
          return new VisibilityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_selector is invalid. Received: ", tag));
      }
      // Id 199. view_settings_group yields FrameRecyclerBindingImpl. The other view_settings_
      // layouts from 201 onward sit in group three.
      case  LAYOUT_VIEWSETTINGSGROUP: {
        if ("layout/view_settings_group_0".equals(tag)) {
          return new FrameRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_group is invalid. Received: ", tag));
      }
      // Id 200, the last of group two: view_settings_header yields SingleTextBinding.
      case  LAYOUT_VIEWSETTINGSHEADER: {
        if ("layout/view_settings_header_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_header is invalid. Received: ", tag));
      }
    }
    // Only a direct call with an id outside 151 to 200 reaches this null.
    return null;
  }

  /**
   * Resolves local ids 201 to 230, which getDataBinder picks when (id - 1) / 50 is 4. The case for
   * 230 comes first, ahead of 201, and switch order does not affect which case is taken. The same
   * division would also send ids 231 to 250 here.
   */
  public final ViewDataBinding getDataBinderGroupThree(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 230, reached because 229 / 50 = 4. view_map_search_boundary_view yields
      // ViewMapSearchBoundaryViewBindingImpl.
      case  LAYOUT_VIEWMAPSEARCHBOUNDARYVIEW: {
        if ("layout/view_map_search_boundary_view_0".equals(tag)) {
          return new ViewMapSearchBoundaryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_map_search_boundary_view is invalid. Received: ", tag));
      }
      // Id 201. view_settings_info_item yields SingleModelPriceBinding.
      case  LAYOUT_VIEWSETTINGSINFOITEM: {
        if ("layout/view_settings_info_item_0".equals(tag)) {
          return new SingleModelPriceBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_info_item is invalid. Received: ", tag));
      }
      // Id 202. view_settings_navigation_item yields ArrowRowBinding.
      case  LAYOUT_VIEWSETTINGSNAVIGATIONITEM: {
        if ("layout/view_settings_navigation_item_0".equals(tag)) {
          return new ArrowRowBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_navigation_item is invalid. Received: ", tag));
      }
      // Id 203. view_settings_sign_out yields LogoutBinding. view_settings_sign_up, id 204,
      // differs only in its last word.
      case  LAYOUT_VIEWSETTINGSSIGNOUT: {
        if ("layout/view_settings_sign_out_0".equals(tag)) {
          return new LogoutBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_sign_out is invalid. Received: ", tag));
      }
      // Id 204. view_settings_sign_up yields ActionBinding.
      case  LAYOUT_VIEWSETTINGSSIGNUP: {
        if ("layout/view_settings_sign_up_0".equals(tag)) {
          return new ActionBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_sign_up is invalid. Received: ", tag));
      }
      // Id 205. view_settings_toggle_item yields ToggleSwitchBinding.
      case  LAYOUT_VIEWSETTINGSTOGGLEITEM: {
        if ("layout/view_settings_toggle_item_0".equals(tag)) {
          return new ToggleSwitchBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_toggle_item is invalid. Received: ", tag));
      }
      // Id 206. view_settings_version yields HudBindingImpl.
      case  LAYOUT_VIEWSETTINGSVERSION: {
        if ("layout/view_settings_version_0".equals(tag)) {
          return new HudBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_settings_version is invalid. Received: ", tag));
      }
      // Id 207. view_shadow yields PhotoFrameBindingImpl.
      case  LAYOUT_VIEWSHADOW: {
        if ("layout/view_shadow_0".equals(tag)) {
          return new PhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_shadow is invalid. Received: ", tag));
      }
      // Id 208. view_show_properties yields SwitchCardBinding.
      case  LAYOUT_VIEWSHOWPROPERTIES: {
        if ("layout/view_show_properties_0".equals(tag)) {
          return new SwitchCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_show_properties is invalid. Received: ", tag));
      }
      // Id 209. view_square_foot_inputer yields SearchBarBindingImpl.
      case  LAYOUT_VIEWSQUAREFOOTINPUTER: {
        if ("layout/view_square_foot_inputer_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_square_foot_inputer is invalid. Received: ", tag));
      }
      // Id 210. view_street yields StreetViewBinding2. activity_map_street_view, id 10, uses
      // StreetViewBinding3.
      case  LAYOUT_VIEWSTREET: {
        if ("layout/view_street_0".equals(tag)) {
          return new StreetViewBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_street is invalid. Received: ", tag));
      }
      // Id 211. view_tab yields TabItemBinding. The tag "layout/view_tab_0" does not match
      // view_tab_bar, id 212, because equals compares the whole string.
      case  LAYOUT_VIEWTAB: {
        if ("layout/view_tab_0".equals(tag)) {
          return new TabItemBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_tab is invalid. Received: ", tag));
      }
      // Id 212. view_tab_bar yields TabSelectorBindingImpl.
      case  LAYOUT_VIEWTABBAR: {
        if ("layout/view_tab_bar_0".equals(tag)) {
          return new TabSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_tab_bar is invalid. Received: ", tag));
      }
      // Id 213. view_test_adapter_item yields FrameTextBinding.
      case  LAYOUT_VIEWTESTADAPTERITEM: {
        if ("layout/view_test_adapter_item_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_test_adapter_item is invalid. Received: ", tag));
      }
      // Id 214. view_text_display yields SingleTextModelBinding.
      case  LAYOUT_VIEWTEXTDISPLAY: {
        if ("layout/view_text_display_0".equals(tag)) {
          return new SingleTextModelBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_text_display is invalid. Received: ", tag));
      }
      // Id 215. view_this_home_dialog yields ThreeTextBinding.
      case  LAYOUT_VIEWTHISHOMEDIALOG: {
        if ("layout/view_this_home_dialog_0".equals(tag)) {
          return new ThreeTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_this_home_dialog is invalid. Received: ", tag));
      }
      // Id 216. view_toast yields CardItemBinding2, the class that id 66 also yields.
      case  LAYOUT_VIEWTOAST: {
        if ("layout/view_toast_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_toast is invalid. Received: ", tag));
      }
      // Id 217. view_tutorial yields TutorialCardBindingImpl.
      case  LAYOUT_VIEWTUTORIAL: {
        if ("layout/view_tutorial_0".equals(tag)) {
          return new TutorialCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_tutorial is invalid. Received: ", tag));
      }
      // Id 218. view_typical_home_dialog yields ConstrainedTextBinding.
      case  LAYOUT_VIEWTYPICALHOMEDIALOG: {
        if ("layout/view_typical_home_dialog_0".equals(tag)) {
          return new ConstrainedTextBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_typical_home_dialog is invalid. Received: ", tag));
      }
      // Id 219. view_unlock_cash yields ImageCardBindingImpl.
      case  LAYOUT_VIEWUNLOCKCASH: {
        if ("layout/view_unlock_cash_0".equals(tag)) {
          return new ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_unlock_cash is invalid. Received: ", tag));
      }
      // Id 220. view_unlock_cash_header yields ImageDetailBindingImpl.
      case  LAYOUT_VIEWUNLOCKCASHHEADER: {
        if ("layout/view_unlock_cash_header_0".equals(tag)) {
          return new ImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_unlock_cash_header is invalid. Received: ", tag));
      }
      // Id 221. view_value yields RecyclerCardBindingImpl. Ids 222 to 226 are its suffixed
      // variants.
      case  LAYOUT_VIEWVALUE: {
        if ("layout/view_value_0".equals(tag)) {
          return new RecyclerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value is invalid. Received: ", tag));
      }
      // Id 222. view_value_adjustment yields PriceChangeBinding.
      case  LAYOUT_VIEWVALUEADJUSTMENT: {
        if ("layout/view_value_adjustment_0".equals(tag)) {
          return new PriceChangeBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value_adjustment is invalid. Received: ", tag));
      }
      // Id 223. view_value_detail yields DetailCardBinding.
      case  LAYOUT_VIEWVALUEDETAIL: {
        if ("layout/view_value_detail_0".equals(tag)) {
          return new DetailCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value_detail is invalid. Received: ", tag));
      }
      // Id 224. view_value_footer yields SeeMoreBindingImpl.
      case  LAYOUT_VIEWVALUEFOOTER: {
        if ("layout/view_value_footer_0".equals(tag)) {
          return new SeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value_footer is invalid. Received: ", tag));
      }
      // Id 225. view_value_header yields ValueDeterminationBinding.
      case  LAYOUT_VIEWVALUEHEADER: {
        if ("layout/view_value_header_0".equals(tag)) {
          return new ValueDeterminationBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value_header is invalid. Received: ", tag));
      }
      // Id 226. view_value_simple yields ClickableHeaderBinding.
      case  LAYOUT_VIEWVALUESIMPLE: {
        if ("layout/view_value_simple_0".equals(tag)) {
          return new ClickableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_value_simple is invalid. Received: ", tag));
      }
      // Id 227. view_vertical_number_scroller yields SingleRecyclerModelBinding.
      case  LAYOUT_VIEWVERTICALNUMBERSCROLLER: {
        if ("layout/view_vertical_number_scroller_0".equals(tag)) {
          return new SingleRecyclerModelBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_vertical_number_scroller is invalid. Received: ", tag));
      }
      // Id 228. view_watch_list_save_button yields SaveButtonBinding.
      case  LAYOUT_VIEWWATCHLISTSAVEBUTTON: {
        if ("layout/view_watch_list_save_button_0".equals(tag)) {
          return new SaveButtonBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_watch_list_save_button is invalid. Received: ", tag));
      }
      // Id 229, the last id in name order, yields BusinessCardBinding.
      case  LAYOUT_VIEWYELPACTIVITY: {
        if ("layout/view_yelp_activity_0".equals(tag)) {
          return new BusinessCardBinding(component, view);
        }
        throw new IllegalArgumentException(CommonUtilsKt.concatObject("The tag for view_yelp_activity is invalid. Received: ", tag));
      }
    }
    // getDataBinder only passes ids from 201 to 230 here, so only a direct call with another id
    // reaches this null.
    return null;
  }

  /**
   * Private holder for convertBrIdToString. As a nested static class its table is built only when
   * convertBrIdToString first reads sKeys, not when the outer class loads. It lists 15 BR ids with
   * their names, and any other id converts to null.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 equals the number of puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each string matches its BR field name character for character, including the leading
      // underscore of _all.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.secondaryText, "secondaryText");
      sKeys.put(BR.configAvailable, "configAvailable");
      sKeys.put(BR.sixMonthForecast, "sixMonthForecast");
      sKeys.put(BR.twelveMonthForecast, "twelveMonthForecast");
      sKeys.put(BR.ignoreAvailable, "ignoreAvailable");
      sKeys.put(BR.ignoreStateIcon, "ignoreStateIcon");
      sKeys.put(BR.ignoreStateText, "ignoreStateText");
      sKeys.put(BR.ignored, "ignored");
      sKeys.put(BR.isRefreshing, "isRefreshing");
      sKeys.put(BR.scaleInfo, "scaleInfo");
      sKeys.put(BR.showLegend, "showLegend");
      sKeys.put(BR.visible, "visible");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId. Each key is the exact tag string that the matching case in
   * getDataBinder accepts, and each value is the R.layout value that INTERNAL_LAYOUT_ID_LOOKUP
   * maps to a local id. As a nested static class it is initialized on first use, so its 230 puts
   * run the first time getLayoutId reads sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity argument is only a sizing hint for the 230 entries; HashMap still applies its
     * own load factor.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(230);

    static {
      // Keys follow the pattern "layout/" + layout name + "_0", the same strings the switch cases
      // compare against. A typo here breaks only getLayoutId, and a typo in a case breaks only
      // getDataBinder.
      sKeys.put("layout/activity_animated_number_view_test_0", R.layout.activity_animated_number_view_test);
      sKeys.put("layout/activity_avm_deep_dive_0", R.layout.activity_avm_deep_dive);
      sKeys.put("layout/activity_composite_graph_test_0", R.layout.activity_composite_graph_test);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_diff_adapter_test_0", R.layout.activity_diff_adapter_test);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_find_agent_0", R.layout.activity_find_agent);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_highlighted_selector_bar_test_0", R.layout.activity_highlighted_selector_bar_test);
      sKeys.put("layout/activity_map_street_view_0", R.layout.activity_map_street_view);
      sKeys.put("layout/activity_photo_gallery_0", R.layout.activity_photo_gallery);
      sKeys.put("layout/activity_pie_chart_test_0", R.layout.activity_pie_chart_test);
      sKeys.put("layout/activity_property_details_0", R.layout.activity_property_details);
      sKeys.put("layout/activity_tab_bar_test_0", R.layout.activity_tab_bar_test);
      sKeys.put("layout/fragment_activities_detail_0", R.layout.fragment_activities_detail);
      sKeys.put("layout/fragment_commute_address_search_dialog_0", R.layout.fragment_commute_address_search_dialog);
      sKeys.put("layout/fragment_equity_detail_0", R.layout.fragment_equity_detail);
      sKeys.put("layout/fragment_find_agent_success_0", R.layout.fragment_find_agent_success);
      sKeys.put("layout/fragment_heat_map_control_0", R.layout.fragment_heat_map_control);
      sKeys.put("layout/fragment_home_improvement_detail_0", R.layout.fragment_home_improvement_detail);
      sKeys.put("layout/fragment_home_owner_0", R.layout.fragment_home_owner);
      sKeys.put("layout/fragment_home_owner_dashboard_0", R.layout.fragment_home_owner_dashboard);
      sKeys.put("layout/fragment_home_owner_edit_details_0", R.layout.fragment_home_owner_edit_details);
      sKeys.put("layout/fragment_home_owner_home_value_detail_0", R.layout.fragment_home_owner_home_value_detail);
      sKeys.put("layout/fragment_home_owner_list_0", R.layout.fragment_home_owner_list);
      sKeys.put("layout/fragment_home_owner_onboarding_0", R.layout.fragment_home_owner_onboarding);
      sKeys.put("layout/fragment_home_owner_questionnaire_0", R.layout.fragment_home_owner_questionnaire);
      sKeys.put("layout/fragment_homeowner_property_details_0", R.layout.fragment_homeowner_property_details);
      sKeys.put("layout/fragment_line_chart_deep_dive_0", R.layout.fragment_line_chart_deep_dive);
      sKeys.put("layout/fragment_location_deep_dive_0", R.layout.fragment_location_deep_dive);
      sKeys.put("layout/fragment_map_search_0", R.layout.fragment_map_search);
      sKeys.put("layout/fragment_mortgage_calculator_0", R.layout.fragment_mortgage_calculator);
      sKeys.put("layout/fragment_nearby_home_sales_detail_0", R.layout.fragment_nearby_home_sales_detail);
      sKeys.put("layout/fragment_onboarding_address_search_dialog_0", R.layout.fragment_onboarding_address_search_dialog);
      sKeys.put("layout/fragment_pie_chart_deep_dive_0", R.layout.fragment_pie_chart_deep_dive);
      sKeys.put("layout/fragment_property_comps_details_0", R.layout.fragment_property_comps_details);
      sKeys.put("layout/fragment_property_crime_details_0", R.layout.fragment_property_crime_details);
      sKeys.put("layout/fragment_property_detail_items_0", R.layout.fragment_property_detail_items);
      sKeys.put("layout/fragment_property_details_0", R.layout.fragment_property_details);
      sKeys.put("layout/fragment_property_details_container_0", R.layout.fragment_property_details_container);
      sKeys.put("layout/fragment_property_forecast_details_0", R.layout.fragment_property_forecast_details);
      sKeys.put("layout/fragment_property_neighborhood_insights_0", R.layout.fragment_property_neighborhood_insights);
      sKeys.put("layout/fragment_property_preview_new_0", R.layout.fragment_property_preview_new);
      sKeys.put("layout/fragment_property_rental_avm_details_0", R.layout.fragment_property_rental_avm_details);
      sKeys.put("layout/fragment_property_sales_history_details_0", R.layout.fragment_property_sales_history_details);
      sKeys.put("layout/fragment_property_school_details_0", R.layout.fragment_property_school_details);
      sKeys.put("layout/fragment_reduce_interest_rate_0", R.layout.fragment_reduce_interest_rate);
      sKeys.put("layout/fragment_refinance_detail_0", R.layout.fragment_refinance_detail);
      sKeys.put("layout/fragment_save_on_expenses_0", R.layout.fragment_save_on_expenses);
      sKeys.put("layout/fragment_saved_0", R.layout.fragment_saved);
      sKeys.put("layout/fragment_unlock_cash_detail_0", R.layout.fragment_unlock_cash_detail);
      sKeys.put("layout/fragment_verify_failure_dialog_0", R.layout.fragment_verify_failure_dialog);
      sKeys.put("layout/fragment_verify_success_dialog_0", R.layout.fragment_verify_success_dialog);
      sKeys.put("layout/layout_forecast_one_year_0", R.layout.layout_forecast_one_year);
      sKeys.put("layout/layout_heatmaps_0", R.layout.layout_heatmaps);
      sKeys.put("layout/layout_map_search_boundary_prompt_0", R.layout.layout_map_search_boundary_prompt);
      sKeys.put("layout/row_alert_item_0", R.layout.row_alert_item);
      sKeys.put("layout/row_other_homes_for_sale_0", R.layout.row_other_homes_for_sale);
      sKeys.put("layout/view_address_header_0", R.layout.view_address_header);
      sKeys.put("layout/view_address_no_result_0", R.layout.view_address_no_result);
      sKeys.put("layout/view_address_result_0", R.layout.view_address_result);
      sKeys.put("layout/view_animated_number_0", R.layout.view_animated_number);
      sKeys.put("layout/view_answer_0", R.layout.view_answer);
      sKeys.put("layout/view_avm_breakdown_detail_view_0", R.layout.view_avm_breakdown_detail_view);
      sKeys.put("layout/view_back_to_top_0", R.layout.view_back_to_top);
      sKeys.put("layout/view_bottom_messaging_0", R.layout.view_bottom_messaging);
      sKeys.put("layout/view_bottom_navigation_bar_0", R.layout.view_bottom_navigation_bar);
      sKeys.put("layout/view_bottom_tab_0", R.layout.view_bottom_tab);
      sKeys.put("layout/view_card_tab_0", R.layout.view_card_tab);
      sKeys.put("layout/view_card_tab_bar_0", R.layout.view_card_tab_bar);
      sKeys.put("layout/view_claimed_home_0", R.layout.view_claimed_home);
      sKeys.put("layout/view_colorful_divider_0", R.layout.view_colorful_divider);
      sKeys.put("layout/view_come_home_toggle_0", R.layout.view_come_home_toggle);
      sKeys.put("layout/view_commute_times_0", R.layout.view_commute_times);
      sKeys.put("layout/view_comparable_property_0", R.layout.view_comparable_property);
      sKeys.put("layout/view_current_location_0", R.layout.view_current_location);
      sKeys.put("layout/view_dark_theme_toggle_0", R.layout.view_dark_theme_toggle);
      sKeys.put("layout/view_detail_item_0", R.layout.view_detail_item);
      sKeys.put("layout/view_dialog_0", R.layout.view_dialog);
      sKeys.put("layout/view_dialog_content_0", R.layout.view_dialog_content);
      sKeys.put("layout/view_discover_recent_search_row_0", R.layout.view_discover_recent_search_row);
      sKeys.put("layout/view_discover_recently_viewed_row_0", R.layout.view_discover_recently_viewed_row);
      sKeys.put("layout/view_divider_0", R.layout.view_divider);
      sKeys.put("layout/view_equity_card_0", R.layout.view_equity_card);
      sKeys.put("layout/view_equity_debt_graph_0", R.layout.view_equity_debt_graph);
      sKeys.put("layout/view_equity_debt_summary_0", R.layout.view_equity_debt_summary);
      sKeys.put("layout/view_equity_details_prompt_0", R.layout.view_equity_details_prompt);
      sKeys.put("layout/view_equity_header_0", R.layout.view_equity_header);
      sKeys.put("layout/view_error_retry_0", R.layout.view_error_retry);
      sKeys.put("layout/view_estimated_equity_0", R.layout.view_estimated_equity);
      sKeys.put("layout/view_find_agent_0", R.layout.view_find_agent);
      sKeys.put("layout/view_find_agent_comments_0", R.layout.view_find_agent_comments);
      sKeys.put("layout/view_find_agent_footer_0", R.layout.view_find_agent_footer);
      sKeys.put("layout/view_find_agent_header_view_0", R.layout.view_find_agent_header_view);
      sKeys.put("layout/view_find_agent_input_0", R.layout.view_find_agent_input);
      sKeys.put("layout/view_find_agent_phone_number_0", R.layout.view_find_agent_phone_number);
      sKeys.put("layout/view_find_agent_pre_approved_0", R.layout.view_find_agent_pre_approved);
      sKeys.put("layout/view_find_agent_saved_homes_selection_0", R.layout.view_find_agent_saved_homes_selection);
      sKeys.put("layout/view_find_agent_sell_price_0", R.layout.view_find_agent_sell_price);
      sKeys.put("layout/view_find_agent_sub_header_0", R.layout.view_find_agent_sub_header);
      sKeys.put("layout/view_gallery_photo_0", R.layout.view_gallery_photo);
      sKeys.put("layout/view_generic_error_retry_0", R.layout.view_generic_error_retry);
      sKeys.put("layout/view_grabber_0", R.layout.view_grabber);
      sKeys.put("layout/view_grid_photo_0", R.layout.view_grid_photo);
      sKeys.put("layout/view_heat_map_scale_0", R.layout.view_heat_map_scale);
      sKeys.put("layout/view_heatmap_card_0", R.layout.view_heatmap_card);
      sKeys.put("layout/view_heatmap_scale_item_0", R.layout.view_heatmap_scale_item);
      sKeys.put("layout/view_highlighted_selector_0", R.layout.view_highlighted_selector);
      sKeys.put("layout/view_highlighted_selector_bar_0", R.layout.view_highlighted_selector_bar);
      sKeys.put("layout/view_home_condition_not_selectable_0", R.layout.view_home_condition_not_selectable);
      sKeys.put("layout/view_home_improvement_adjusted_value_0", R.layout.view_home_improvement_adjusted_value);
      sKeys.put("layout/view_home_improvement_condition_0", R.layout.view_home_improvement_condition);
      sKeys.put("layout/view_home_improvement_header_0", R.layout.view_home_improvement_header);
      sKeys.put("layout/view_home_improvement_scenario_0", R.layout.view_home_improvement_scenario);
      sKeys.put("layout/view_home_improvement_sub_header_0", R.layout.view_home_improvement_sub_header);
      sKeys.put("layout/view_home_owner_date_detail_item_0", R.layout.view_home_owner_date_detail_item);
      sKeys.put("layout/view_home_owner_details_footer_0", R.layout.view_home_owner_details_footer);
      sKeys.put("layout/view_home_owner_details_header_0", R.layout.view_home_owner_details_header);
      sKeys.put("layout/view_home_owner_history_graph_0", R.layout.view_home_owner_history_graph);
      sKeys.put("layout/view_home_owner_home_value_card_0", R.layout.view_home_owner_home_value_card);
      sKeys.put("layout/view_home_owner_label_header_0", R.layout.view_home_owner_label_header);
      sKeys.put("layout/view_home_owner_loan_terms_detail_item_0", R.layout.view_home_owner_loan_terms_detail_item);
      sKeys.put("layout/view_home_owner_lock_0", R.layout.view_home_owner_lock);
      sKeys.put("layout/view_home_owner_lot_size_detail_item_0", R.layout.view_home_owner_lot_size_detail_item);
      sKeys.put("layout/view_home_owner_number_detail_item_0", R.layout.view_home_owner_number_detail_item);
      sKeys.put("layout/view_home_owner_percent_detail_item_0", R.layout.view_home_owner_percent_detail_item);
      sKeys.put("layout/view_home_owner_string_detail_item_0", R.layout.view_home_owner_string_detail_item);
      sKeys.put("layout/view_home_owner_sub_header_0", R.layout.view_home_owner_sub_header);
      sKeys.put("layout/view_home_owner_summary_0", R.layout.view_home_owner_summary);
      sKeys.put("layout/view_home_value_header_0", R.layout.view_home_value_header);
      sKeys.put("layout/view_home_value_line_chart_avm_0", R.layout.view_home_value_line_chart_avm);
      sKeys.put("layout/view_home_value_location_avm_0", R.layout.view_home_value_location_avm);
      sKeys.put("layout/view_home_value_pie_chart_avm_0", R.layout.view_home_value_pie_chart_avm);
      sKeys.put("layout/view_home_value_time_comparison_0", R.layout.view_home_value_time_comparison);
      sKeys.put("layout/view_homeowner_error_retry_0", R.layout.view_homeowner_error_retry);
      sKeys.put("layout/view_homeowner_toggle_0", R.layout.view_homeowner_toggle);
      sKeys.put("layout/view_homeowner_upsell_0", R.layout.view_homeowner_upsell);
      sKeys.put("layout/view_ignore_properties_button_0", R.layout.view_ignore_properties_button);
      sKeys.put("layout/view_improve_home_value_card_0", R.layout.view_improve_home_value_card);
      sKeys.put("layout/view_limited_mls_coverage_prompt_0", R.layout.view_limited_mls_coverage_prompt);
      sKeys.put("layout/view_limited_mls_coverage_prompt_simple_0", R.layout.view_limited_mls_coverage_prompt_simple);
      sKeys.put("layout/view_limited_mls_coverage_success_0", R.layout.view_limited_mls_coverage_success);
      sKeys.put("layout/view_line_chart_deep_dive_0", R.layout.view_line_chart_deep_dive);
      sKeys.put("layout/view_listing_agent_0", R.layout.view_listing_agent);
      sKeys.put("layout/view_listing_header_0", R.layout.view_listing_header);
      sKeys.put("layout/view_listing_price_card_0", R.layout.view_listing_price_card);
      sKeys.put("layout/view_loader_0", R.layout.view_loader);
      sKeys.put("layout/view_location_deep_dive_0", R.layout.view_location_deep_dive);
      sKeys.put("layout/view_map_alert_0", R.layout.view_map_alert);
      sKeys.put("layout/view_map_search_boundary_view_all_prompt_0", R.layout.view_map_search_boundary_view_all_prompt);
      // view_map_search_boundary_view sits here by name, matching its position among the puts in
      // INTERNAL_LAYOUT_ID_LOOKUP. In a HashMap that position has no effect.
      sKeys.put("layout/view_map_search_boundary_view_0", R.layout.view_map_search_boundary_view);
      sKeys.put("layout/view_map_toggle_0", R.layout.view_map_toggle);
      sKeys.put("layout/view_market_snapshot_0", R.layout.view_market_snapshot);
      sKeys.put("layout/view_market_snapshot_data_item_0", R.layout.view_market_snapshot_data_item);
      sKeys.put("layout/view_market_snapshot_error_0", R.layout.view_market_snapshot_error);
      sKeys.put("layout/view_market_snapshot_footer_0", R.layout.view_market_snapshot_footer);
      sKeys.put("layout/view_market_snapshot_header_0", R.layout.view_market_snapshot_header);
      sKeys.put("layout/view_mini_gallery_photo_0", R.layout.view_mini_gallery_photo);
      sKeys.put("layout/view_missing_data_0", R.layout.view_missing_data);
      sKeys.put("layout/view_mls_coverage_0", R.layout.view_mls_coverage);
      sKeys.put("layout/view_nearby_home_sales_card_0", R.layout.view_nearby_home_sales_card);
      sKeys.put("layout/view_nearby_home_sales_recent_activity_0", R.layout.view_nearby_home_sales_recent_activity);
      sKeys.put("layout/view_nearby_home_sales_recently_sold_0", R.layout.view_nearby_home_sales_recently_sold);
      sKeys.put("layout/view_nearby_homes_header_0", R.layout.view_nearby_homes_header);
      sKeys.put("layout/view_number_0", R.layout.view_number);
      sKeys.put("layout/view_onboarding_address_search_0", R.layout.view_onboarding_address_search);
      sKeys.put("layout/view_overview_details_0", R.layout.view_overview_details);
      sKeys.put("layout/view_overview_map_0", R.layout.view_overview_map);
      sKeys.put("layout/view_pdp_footer_0", R.layout.view_pdp_footer);
      sKeys.put("layout/view_pie_chart_deep_dive_0", R.layout.view_pie_chart_deep_dive);
      sKeys.put("layout/view_property_detail_item_0", R.layout.view_property_detail_item);
      sKeys.put("layout/view_property_detail_map_0", R.layout.view_property_detail_map);
      sKeys.put("layout/view_property_detail_overview_0", R.layout.view_property_detail_overview);
      sKeys.put("layout/view_property_details_0", R.layout.view_property_details);
      sKeys.put("layout/view_property_location_0", R.layout.view_property_location);
      sKeys.put("layout/view_property_open_houses_0", R.layout.view_property_open_houses);
      sKeys.put("layout/view_property_preview_0", R.layout.view_property_preview);
      sKeys.put("layout/view_property_status_detail_0", R.layout.view_property_status_detail);
      sKeys.put("layout/view_property_summary_0", R.layout.view_property_summary);
      sKeys.put("layout/view_question_0", R.layout.view_question);
      sKeys.put("layout/view_questionnaire_error_0", R.layout.view_questionnaire_error);
      sKeys.put("layout/view_questionnaire_finish_0", R.layout.view_questionnaire_finish);
      sKeys.put("layout/view_questionnaire_header_0", R.layout.view_questionnaire_header);
      sKeys.put("layout/view_questionnaire_question_0", R.layout.view_questionnaire_question);
      sKeys.put("layout/view_recent_search_0", R.layout.view_recent_search);
      sKeys.put("layout/view_recently_viewed_0", R.layout.view_recently_viewed);
      sKeys.put("layout/view_reduce_interest_card_0", R.layout.view_reduce_interest_card);
      sKeys.put("layout/view_reduce_interest_rate_header_0", R.layout.view_reduce_interest_rate_header);
      sKeys.put("layout/view_refinance_calculator_0", R.layout.view_refinance_calculator);
      sKeys.put("layout/view_refinance_equity_card_0", R.layout.view_refinance_equity_card);
      sKeys.put("layout/view_refinance_estimated_payment_0", R.layout.view_refinance_estimated_payment);
      sKeys.put("layout/view_refinance_footer_0", R.layout.view_refinance_footer);
      sKeys.put("layout/view_refinance_header_0", R.layout.view_refinance_header);
      sKeys.put("layout/view_save_on_expenses_card_0", R.layout.view_save_on_expenses_card);
      sKeys.put("layout/view_save_on_expenses_header_0", R.layout.view_save_on_expenses_header);
      sKeys.put("layout/view_saved_search_0", R.layout.view_saved_search);
      sKeys.put("layout/view_saved_search_item_0", R.layout.view_saved_search_item);
      sKeys.put("layout/view_search_section_divider_0", R.layout.view_search_section_divider);
      sKeys.put("layout/view_selector_0", R.layout.view_selector);
      sKeys.put("layout/view_settings_group_0", R.layout.view_settings_group);
      sKeys.put("layout/view_settings_header_0", R.layout.view_settings_header);
      sKeys.put("layout/view_settings_info_item_0", R.layout.view_settings_info_item);
      sKeys.put("layout/view_settings_navigation_item_0", R.layout.view_settings_navigation_item);
      sKeys.put("layout/view_settings_sign_out_0", R.layout.view_settings_sign_out);
      sKeys.put("layout/view_settings_sign_up_0", R.layout.view_settings_sign_up);
      sKeys.put("layout/view_settings_toggle_item_0", R.layout.view_settings_toggle_item);
      sKeys.put("layout/view_settings_version_0", R.layout.view_settings_version);
      sKeys.put("layout/view_shadow_0", R.layout.view_shadow);
      sKeys.put("layout/view_show_properties_0", R.layout.view_show_properties);
      sKeys.put("layout/view_square_foot_inputer_0", R.layout.view_square_foot_inputer);
      sKeys.put("layout/view_street_0", R.layout.view_street);
      sKeys.put("layout/view_tab_0", R.layout.view_tab);
      sKeys.put("layout/view_tab_bar_0", R.layout.view_tab_bar);
      sKeys.put("layout/view_test_adapter_item_0", R.layout.view_test_adapter_item);
      sKeys.put("layout/view_text_display_0", R.layout.view_text_display);
      sKeys.put("layout/view_this_home_dialog_0", R.layout.view_this_home_dialog);
      sKeys.put("layout/view_toast_0", R.layout.view_toast);
      sKeys.put("layout/view_tutorial_0", R.layout.view_tutorial);
      sKeys.put("layout/view_typical_home_dialog_0", R.layout.view_typical_home_dialog);
      sKeys.put("layout/view_unlock_cash_0", R.layout.view_unlock_cash);
      sKeys.put("layout/view_unlock_cash_header_0", R.layout.view_unlock_cash_header);
      sKeys.put("layout/view_value_0", R.layout.view_value);
      sKeys.put("layout/view_value_adjustment_0", R.layout.view_value_adjustment);
      sKeys.put("layout/view_value_detail_0", R.layout.view_value_detail);
      sKeys.put("layout/view_value_footer_0", R.layout.view_value_footer);
      sKeys.put("layout/view_value_header_0", R.layout.view_value_header);
      sKeys.put("layout/view_value_simple_0", R.layout.view_value_simple);
      sKeys.put("layout/view_vertical_number_scroller_0", R.layout.view_vertical_number_scroller);
      sKeys.put("layout/view_watch_list_save_button_0", R.layout.view_watch_list_save_button);
      // Last of the 230 tags. With one entry per LAYOUT_ constant, every layout can go from tag to
      // R.layout value here and back to a binding in getDataBinder.
      sKeys.put("layout/view_yelp_activity_0", R.layout.view_yelp_activity);
    }
  }
}

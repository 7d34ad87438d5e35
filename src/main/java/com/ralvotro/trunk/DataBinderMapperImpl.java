/*
 * Turns a layout resource id and an inflated root view into the matching binding object for that
 * layout, and answers the reverse lookups the data binding runtime asks for. A tag string read
 * from a view leads to a resource id through getLayoutId. INTERNAL_LAYOUT_ID_LOOKUP turns that
 * resource id into a small local number, and the local number picks the switch case in
 * getDataBinder, which checks the tag again and builds the binding. The static tables are filled
 * once, when their class is first initialized, and are only read afterwards. Each layout must
 * appear in every table with matching spellings, or the round trip from tag to binding breaks.
 */
package com.ralvotro.trunk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.databinding.ActivityAccountInfoBindingImpl;
import com.ralvotro.trunk.databinding.ActivityCommonDetailBindingImpl;
import com.ralvotro.trunk.databinding.ActivityCompletedDetailBindingImpl;
import com.ralvotro.trunk.databinding.ActivityIgnoredDetailBindingImpl;
import com.ralvotro.trunk.databinding.ActivityLeaderAllocatedPreviewMapBindingImpl;
import com.ralvotro.trunk.databinding.ActivityLeaderAllocationBindingImpl;
import com.ralvotro.trunk.databinding.ActivityLeaderInterceptingBindingImpl;
import com.ralvotro.trunk.databinding.ActivityLeaderNotInterceptDetailBindingImpl;
import com.ralvotro.trunk.databinding.ActivityLeaderUnallocatedDetailBindingImpl;
import com.ralvotro.trunk.databinding.ActivityMemberInterceptingBindingImpl;
import com.ralvotro.trunk.databinding.ActivityMemberNotInterceptDetailsBindingImpl;
import com.ralvotro.trunk.databinding.ActivityPreviewMapBindingImpl;
import com.ralvotro.trunk.databinding.ActivityProfileBindingImpl;
import com.ralvotro.trunk.databinding.ActivitySirDetailsBindingImpl;
import com.ralvotro.trunk.databinding.ActivitySirPreviewMapBindingImpl;
import com.ralvotro.trunk.databinding.ActivityUserLocationsBindingImpl;
import com.ralvotro.trunk.databinding.FragmentProfileBindingImpl;
import com.ralvotro.trunk.databinding.ItemAllocationBlueBindingImpl;
import com.ralvotro.trunk.databinding.ItemAllocationGreenBindingImpl;
import com.ralvotro.trunk.databinding.ItemAllocationOrangeBindingImpl;
import com.ralvotro.trunk.databinding.ItemAllocationPurpleBindingImpl;
import com.ralvotro.trunk.databinding.ItemCameraRecordBindingImpl;
import com.ralvotro.trunk.databinding.ItemCmyFirstBindingImpl;
import com.ralvotro.trunk.databinding.ItemCmyOtherBindingImpl;
import com.ralvotro.trunk.databinding.ItemCmySecondBindingImpl;
import com.ralvotro.trunk.databinding.ItemCmyThirdBindingImpl;
import com.ralvotro.trunk.databinding.ItemDrivingBindingImpl;
import com.ralvotro.trunk.databinding.ItemImageBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderIgnoredBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderInterceptedBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderInterceptingBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderNotInterceptBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderProfileBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedIllegalTimeBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedNoCertificateBindingImpl;
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedRouteErrorBindingImpl;
import com.ralvotro.trunk.databinding.ItemMemberInterceptedBindingImpl;
import com.ralvotro.trunk.databinding.ItemMemberInterceptingBindingImpl;
import com.ralvotro.trunk.databinding.ItemMemberNotInterceptBindingImpl;
import com.ralvotro.trunk.databinding.ItemMemberProfileBindingImpl;
import com.ralvotro.trunk.databinding.ItemRankBindingImpl;
import com.ralvotro.trunk.databinding.ItemResidentNotInterceptBindingImpl;
import com.ralvotro.trunk.databinding.ItemStaffBindingImpl;
import com.ralvotro.trunk.databinding.ItemTotalInterceptingBindingImpl;
import com.ralvotro.trunk.databinding.ItemTotalNotInterceptBindingImpl;
import com.ralvotro.trunk.databinding.ItemViolationImageBindingImpl;
import com.ralvotro.trunk.databinding.ViewViolationDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides a base method of DataBinderMapper, so callers reach this class
 * through that type. For a layout id or tag not listed here, the methods answer null or 0 instead
 * of throwing. The mappers returned by collectDependencies sit alongside this one for the entries
 * it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 48 with no gaps and no zero. SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder reads 0 as "not one of ours". A new layout needs the next unused
   * number, here 49. Reusing 0 would hide the layout, and reusing an existing value would make two
   * layouts share one switch case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;
  private static final int LAYOUT_ACTIVITYCOMMONDETAIL = 2;
  private static final int LAYOUT_ACTIVITYCOMPLETEDDETAIL = 3;
  private static final int LAYOUT_ACTIVITYIGNOREDDETAIL = 4;
  private static final int LAYOUT_ACTIVITYLEADERALLOCATEDPREVIEWMAP = 5;
  private static final int LAYOUT_ACTIVITYLEADERALLOCATION = 6;
  private static final int LAYOUT_ACTIVITYLEADERINTERCEPTING = 7;
  private static final int LAYOUT_ACTIVITYLEADERNOTINTERCEPTDETAIL = 8;
  private static final int LAYOUT_ACTIVITYLEADERUNALLOCATEDDETAIL = 9;
  private static final int LAYOUT_ACTIVITYMEMBERINTERCEPTING = 10;
  private static final int LAYOUT_ACTIVITYMEMBERNOTINTERCEPTDETAILS = 11;
  private static final int LAYOUT_ACTIVITYPREVIEWMAP = 12;
  private static final int LAYOUT_ACTIVITYPROFILE = 13;
  private static final int LAYOUT_ACTIVITYSIRDETAILS = 14;
  private static final int LAYOUT_ACTIVITYSIRPREVIEWMAP = 15;
  private static final int LAYOUT_ACTIVITYUSERLOCATIONS = 16;
  private static final int LAYOUT_FRAGMENTPROFILE = 17;
  private static final int LAYOUT_ITEMALLOCATIONBLUE = 18;
  private static final int LAYOUT_ITEMALLOCATIONGREEN = 19;
  private static final int LAYOUT_ITEMALLOCATIONORANGE = 20;
  private static final int LAYOUT_ITEMALLOCATIONPURPLE = 21;
  private static final int LAYOUT_ITEMCAMERARECORD = 22;
  private static final int LAYOUT_ITEMCMYFIRST = 23;
  /**
   * The numbers are assigned in sorted order of layout name, which puts item_cmy_other (24) before
   * item_cmy_second (25). They carry no meaning beyond selecting a case in getDataBinder.
   */
  private static final int LAYOUT_ITEMCMYOTHER = 24;
  private static final int LAYOUT_ITEMCMYSECOND = 25;
  private static final int LAYOUT_ITEMCMYTHIRD = 26;
  private static final int LAYOUT_ITEMDRIVING = 27;
  private static final int LAYOUT_ITEMIMAGE = 28;
  private static final int LAYOUT_ITEMLEADERIGNORED = 29;
  private static final int LAYOUT_ITEMLEADERINTERCEPTED = 30;
  private static final int LAYOUT_ITEMLEADERINTERCEPTING = 31;
  private static final int LAYOUT_ITEMLEADERNOTINTERCEPT = 32;
  private static final int LAYOUT_ITEMLEADERPROFILE = 33;
  private static final int LAYOUT_ITEMLEADERUNALLOCATED = 34;
  private static final int LAYOUT_ITEMLEADERUNALLOCATEDILLEGALTIME = 35;
  private static final int LAYOUT_ITEMLEADERUNALLOCATEDNOCERTIFICATE = 36;
  private static final int LAYOUT_ITEMLEADERUNALLOCATEDROUTEERROR = 37;
  private static final int LAYOUT_ITEMMEMBERINTERCEPTED = 38;
  private static final int LAYOUT_ITEMMEMBERINTERCEPTING = 39;
  private static final int LAYOUT_ITEMMEMBERNOTINTERCEPT = 40;
  private static final int LAYOUT_ITEMMEMBERPROFILE = 41;
  private static final int LAYOUT_ITEMRANK = 42;
  private static final int LAYOUT_ITEMRESIDENTNOTINTERCEPT = 43;
  private static final int LAYOUT_ITEMSTAFF = 44;
  private static final int LAYOUT_ITEMTOTALINTERCEPTING = 45;
  private static final int LAYOUT_ITEMTOTALNOTINTERCEPT = 46;
  private static final int LAYOUT_ITEMVIOLATIONIMAGE = 47;
  /**
   * This is the highest local number, and it equals the count of layouts. That count is also the
   * sizing hint passed to both lookup tables.
   */
  private static final int LAYOUT_VIEWVIOLATIONDETAIL = 48;
  /**
   * Keys are the app's R.layout resource ids and values are the local numbers above.
   * SparseIntArray finds keys by binary search over its sorted keys, so the order of the put calls
   * below does not matter. The 48 is only an initial capacity; more entries still fit because the
   * array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);
  static {
    // For example, with this entry get(R.layout.activity_account_info) returns 1, so getDataBinder
    // lands in case LAYOUT_ACTIVITYACCOUNTINFO. A resource id with no entry here returns 0, and
    // the method returns null without touching the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_common_detail, LAYOUT_ACTIVITYCOMMONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_completed_detail, LAYOUT_ACTIVITYCOMPLETEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_ignored_detail, LAYOUT_ACTIVITYIGNOREDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_leader_allocated_preview_map, LAYOUT_ACTIVITYLEADERALLOCATEDPREVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_leader_allocation, LAYOUT_ACTIVITYLEADERALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_leader_intercepting, LAYOUT_ACTIVITYLEADERINTERCEPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_leader_not_intercept_detail, LAYOUT_ACTIVITYLEADERNOTINTERCEPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_leader_unallocated_detail, LAYOUT_ACTIVITYLEADERUNALLOCATEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_member_intercepting, LAYOUT_ACTIVITYMEMBERINTERCEPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_member_not_intercept_details, LAYOUT_ACTIVITYMEMBERNOTINTERCEPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_preview_map, LAYOUT_ACTIVITYPREVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_sir_details, LAYOUT_ACTIVITYSIRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_sir_preview_map, LAYOUT_ACTIVITYSIRPREVIEWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.activity_user_locations, LAYOUT_ACTIVITYUSERLOCATIONS);
    // This is the only fragment-prefixed layout, and it is keyed and handled exactly like the
    // activity and item layouts. The mapper looks only at the resource id and the tag string, not
    // at what kind of screen uses the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_allocation_blue, LAYOUT_ITEMALLOCATIONBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_allocation_green, LAYOUT_ITEMALLOCATIONGREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_allocation_orange, LAYOUT_ITEMALLOCATIONORANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_allocation_purple, LAYOUT_ITEMALLOCATIONPURPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_camera_record, LAYOUT_ITEMCAMERARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_cmy_first, LAYOUT_ITEMCMYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_cmy_other, LAYOUT_ITEMCMYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_cmy_second, LAYOUT_ITEMCMYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_cmy_third, LAYOUT_ITEMCMYTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_driving, LAYOUT_ITEMDRIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_ignored, LAYOUT_ITEMLEADERIGNORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_intercepted, LAYOUT_ITEMLEADERINTERCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_intercepting, LAYOUT_ITEMLEADERINTERCEPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_not_intercept, LAYOUT_ITEMLEADERNOTINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_profile, LAYOUT_ITEMLEADERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_unallocated, LAYOUT_ITEMLEADERUNALLOCATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_unallocated_illegal_time, LAYOUT_ITEMLEADERUNALLOCATEDILLEGALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_unallocated_no_certificate, LAYOUT_ITEMLEADERUNALLOCATEDNOCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_leader_unallocated_route_error, LAYOUT_ITEMLEADERUNALLOCATEDROUTEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_member_intercepted, LAYOUT_ITEMMEMBERINTERCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_member_intercepting, LAYOUT_ITEMMEMBERINTERCEPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_member_not_intercept, LAYOUT_ITEMMEMBERNOTINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_member_profile, LAYOUT_ITEMMEMBERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_resident_not_intercept, LAYOUT_ITEMRESIDENTNOTINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_total_intercepting, LAYOUT_ITEMTOTALINTERCEPTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_total_not_intercept, LAYOUT_ITEMTOTALNOTINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.item_violation_image, LAYOUT_ITEMVIOLATIONIMAGE);
    // If a line is dropped here while its switch case stays, that case becomes unreachable,
    // because the lookup would then give 0 for that layout and the method would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvotro.trunk.R.layout.view_violation_detail, LAYOUT_VIEWVIOLATIONDETAIL);
  }
  /**
   * Builds the binding for a single-root layout from the resource id the caller inflated and the
   * root view. It translates the id to a local number, requires a non-null tag on the root, and
   * constructs the binding class whose tag string matches exactly. An unknown resource id yields
   * null. A known id with a missing or different tag throws, so a view passed with the wrong
   * layout id fails immediately instead of getting the wrong binding type.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 for a key that was never put, which is why no local number
    // uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids with no entry, such as layouts without bindings or ids from other modules, skip straight
    // to the final return null. The view and its tag are not read on that path, so a tagless view
    // is accepted there.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, once, and whichever case runs reuses it.
      final Object tag = view.getTag();
      // This check runs before the switch, so the cases below only ever see a real tag. Each case
      // calls equals on the string literal, so a null tag would not cause a NullPointerException
      // there anyway. The separate check gives a missing tag its own exception type,
      // RuntimeException, distinct from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds exactly one binding class. There is no
      // fallthrough between cases, because every case ends in either return or throw.
      switch(localizedLayoutId) {
        // Worked example: layoutId is R.layout.activity_account_info, so the lookup gives 1. If
        // the tag is "layout/activity_account_info_0", a new ActivityAccountInfoBindingImpl is
        // returned. If the tag is "layout/item_rank_0" instead, the same path throws
        // IllegalArgumentException naming activity_account_info and showing the received tag.
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          // The comparison is exact and case-sensitive. The tag does not have to be a String: any
          // other object type makes equals return false and leads to the throw below.
          if ("layout/activity_account_info_0".equals(tag)) {
            return new ActivityAccountInfoBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so a non-String tag appears through its toString.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONDETAIL: {
          if ("layout/activity_common_detail_0".equals(tag)) {
            return new ActivityCommonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEDDETAIL: {
          if ("layout/activity_completed_detail_0".equals(tag)) {
            return new ActivityCompletedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_completed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIGNOREDDETAIL: {
          if ("layout/activity_ignored_detail_0".equals(tag)) {
            return new ActivityIgnoredDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ignored_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERALLOCATEDPREVIEWMAP: {
          if ("layout/activity_leader_allocated_preview_map_0".equals(tag)) {
            return new ActivityLeaderAllocatedPreviewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_allocated_preview_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERALLOCATION: {
          if ("layout/activity_leader_allocation_0".equals(tag)) {
            return new ActivityLeaderAllocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_allocation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERINTERCEPTING: {
          if ("layout/activity_leader_intercepting_0".equals(tag)) {
            return new ActivityLeaderInterceptingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_intercepting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERNOTINTERCEPTDETAIL: {
          if ("layout/activity_leader_not_intercept_detail_0".equals(tag)) {
            return new ActivityLeaderNotInterceptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_not_intercept_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERUNALLOCATEDDETAIL: {
          if ("layout/activity_leader_unallocated_detail_0".equals(tag)) {
            return new ActivityLeaderUnallocatedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_unallocated_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINTERCEPTING: {
          if ("layout/activity_member_intercepting_0".equals(tag)) {
            return new ActivityMemberInterceptingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_intercepting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERNOTINTERCEPTDETAILS: {
          if ("layout/activity_member_not_intercept_details_0".equals(tag)) {
            return new ActivityMemberNotInterceptDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_not_intercept_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWMAP: {
          if ("layout/activity_preview_map_0".equals(tag)) {
            return new ActivityPreviewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIRDETAILS: {
          if ("layout/activity_sir_details_0".equals(tag)) {
            return new ActivitySirDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sir_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIRPREVIEWMAP: {
          if ("layout/activity_sir_preview_map_0".equals(tag)) {
            return new ActivitySirPreviewMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sir_preview_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOCATIONS: {
          if ("layout/activity_user_locations_0".equals(tag)) {
            return new ActivityUserLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOCATIONBLUE: {
          if ("layout/item_allocation_blue_0".equals(tag)) {
            return new ItemAllocationBlueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allocation_blue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOCATIONGREEN: {
          if ("layout/item_allocation_green_0".equals(tag)) {
            return new ItemAllocationGreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allocation_green is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOCATIONORANGE: {
          if ("layout/item_allocation_orange_0".equals(tag)) {
            return new ItemAllocationOrangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allocation_orange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLOCATIONPURPLE: {
          if ("layout/item_allocation_purple_0".equals(tag)) {
            return new ItemAllocationPurpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allocation_purple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERARECORD: {
          if ("layout/item_camera_record_0".equals(tag)) {
            return new ItemCameraRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMYFIRST: {
          if ("layout/item_cmy_first_0".equals(tag)) {
            return new ItemCmyFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmy_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMYOTHER: {
          if ("layout/item_cmy_other_0".equals(tag)) {
            return new ItemCmyOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmy_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMYSECOND: {
          if ("layout/item_cmy_second_0".equals(tag)) {
            return new ItemCmySecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmy_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMYTHIRD: {
          if ("layout/item_cmy_third_0".equals(tag)) {
            return new ItemCmyThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmy_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVING: {
          if ("layout/item_driving_0".equals(tag)) {
            return new ItemDrivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_driving is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERIGNORED: {
          if ("layout/item_leader_ignored_0".equals(tag)) {
            return new ItemLeaderIgnoredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_ignored is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERINTERCEPTED: {
          if ("layout/item_leader_intercepted_0".equals(tag)) {
            return new ItemLeaderInterceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_intercepted is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERINTERCEPTING: {
          if ("layout/item_leader_intercepting_0".equals(tag)) {
            return new ItemLeaderInterceptingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_intercepting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERNOTINTERCEPT: {
          if ("layout/item_leader_not_intercept_0".equals(tag)) {
            return new ItemLeaderNotInterceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_not_intercept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERPROFILE: {
          if ("layout/item_leader_profile_0".equals(tag)) {
            return new ItemLeaderProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_profile is invalid. Received: " + tag);
        }
        // item_leader_unallocated and its three suffixed variants below are separate layouts with
        // separate tags. Suppose a view inflated from item_leader_unallocated_route_error is
        // passed with the id of item_leader_unallocated. It lands in this case, and the
        // whole-string comparison fails, so it throws rather than binding.
        case  LAYOUT_ITEMLEADERUNALLOCATED: {
          if ("layout/item_leader_unallocated_0".equals(tag)) {
            return new ItemLeaderUnallocatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_unallocated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERUNALLOCATEDILLEGALTIME: {
          if ("layout/item_leader_unallocated_illegal_time_0".equals(tag)) {
            return new ItemLeaderUnallocatedIllegalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_unallocated_illegal_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERUNALLOCATEDNOCERTIFICATE: {
          if ("layout/item_leader_unallocated_no_certificate_0".equals(tag)) {
            return new ItemLeaderUnallocatedNoCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_unallocated_no_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERUNALLOCATEDROUTEERROR: {
          if ("layout/item_leader_unallocated_route_error_0".equals(tag)) {
            return new ItemLeaderUnallocatedRouteErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_unallocated_route_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERINTERCEPTED: {
          if ("layout/item_member_intercepted_0".equals(tag)) {
            return new ItemMemberInterceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_intercepted is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERINTERCEPTING: {
          if ("layout/item_member_intercepting_0".equals(tag)) {
            return new ItemMemberInterceptingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_intercepting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERNOTINTERCEPT: {
          if ("layout/item_member_not_intercept_0".equals(tag)) {
            return new ItemMemberNotInterceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_not_intercept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPROFILE: {
          if ("layout/item_member_profile_0".equals(tag)) {
            return new ItemMemberProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESIDENTNOTINTERCEPT: {
          if ("layout/item_resident_not_intercept_0".equals(tag)) {
            return new ItemResidentNotInterceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resident_not_intercept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFF: {
          if ("layout/item_staff_0".equals(tag)) {
            return new ItemStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALINTERCEPTING: {
          if ("layout/item_total_intercepting_0".equals(tag)) {
            return new ItemTotalInterceptingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_intercepting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALNOTINTERCEPT: {
          if ("layout/item_total_not_intercept_0".equals(tag)) {
            return new ItemTotalNotInterceptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_not_intercept is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIOLATIONIMAGE: {
          if ("layout/item_violation_image_0".equals(tag)) {
            return new ItemViolationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_violation_image is invalid. Received: " + tag);
        }
        // This is the final case, local number 48. Any new layout needs its own case added
        // alongside, with a tag literal identical to the key it gets in InnerLayoutIdLookup.
        case  LAYOUT_VIEWVIOLATIONDETAIL: {
          if ("layout/view_violation_detail_0".equals(tag)) {
            return new ViewViolationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_violation_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP. Every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant, given the layout's root views in order. For a null or empty array it
   * returns null before any lookup. For a known layout it requires a tag on views[0] and reads
   * nothing else. No layout here has a case in this overload, so every call that does not throw
   * ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes into an empty array or dereferences a
    // null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message and exception type as the single-view overload, so a missing tag
        // fails the same way through either entry point.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag strings that getDataBinder compares, mapping a tag such as
   * "layout/item_staff_0" to R.layout.item_staff. That lets a tag read from a view become the
   * layoutId the binding lookup expects. The result is 0 for a null tag or any unlisted string,
   * such as "layout/item_staff_1", so callers must treat 0 as no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, and none was put, so a null tag would also miss and give 0. This
    // early return simply skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer into the int return would throw NullPointerException, so a miss is
    // turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name using InnerBrLookup: 0 gives "_all", 1 gives
   * "model" and 2 gives "vm". Any other id returns null, because SparseArray.get returns null for
   * an absent key and the value is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list holding one new instance of the base adapters library's mapper.
   * This lets the runtime also consult the layouts and variable ids that library declares. The
   * list is created with room for exactly one element; another dependency needs another add call
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named fully qualified because its simple name is the same as this class's,
    // DataBinderMapperImpl, so an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's static table is built on the first access to sKeys, through convertBrIdToString,
   * not when the outer class loads. Java initializes a nested class only on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries. A new variable name needs an entry here under
     * its numeric id, or convertBrIdToString returns null for that id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all" rather than to a variable name; the two named variables follow at ids
      // 1 and 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table read only by getLayoutId. Like InnerBrLookup, it is filled
   * on first access, so a process that never resolves a tag never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that the switch in getDataBinder compares against. The 48 is
     * an initial capacity equal to the entry count, not a limit; the map resizes if more are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must be spelled exactly like the literal in the matching switch case. If
      // getLayoutId resolves a tag to an id whose case expects a different string, getDataBinder
      // throws IllegalArgumentException for that view.
      sKeys.put("layout/activity_account_info_0", com.ralvotro.trunk.R.layout.activity_account_info);
      sKeys.put("layout/activity_common_detail_0", com.ralvotro.trunk.R.layout.activity_common_detail);
      sKeys.put("layout/activity_completed_detail_0", com.ralvotro.trunk.R.layout.activity_completed_detail);
      sKeys.put("layout/activity_ignored_detail_0", com.ralvotro.trunk.R.layout.activity_ignored_detail);
      sKeys.put("layout/activity_leader_allocated_preview_map_0", com.ralvotro.trunk.R.layout.activity_leader_allocated_preview_map);
      sKeys.put("layout/activity_leader_allocation_0", com.ralvotro.trunk.R.layout.activity_leader_allocation);
      sKeys.put("layout/activity_leader_intercepting_0", com.ralvotro.trunk.R.layout.activity_leader_intercepting);
      sKeys.put("layout/activity_leader_not_intercept_detail_0", com.ralvotro.trunk.R.layout.activity_leader_not_intercept_detail);
      sKeys.put("layout/activity_leader_unallocated_detail_0", com.ralvotro.trunk.R.layout.activity_leader_unallocated_detail);
      sKeys.put("layout/activity_member_intercepting_0", com.ralvotro.trunk.R.layout.activity_member_intercepting);
      sKeys.put("layout/activity_member_not_intercept_details_0", com.ralvotro.trunk.R.layout.activity_member_not_intercept_details);
      sKeys.put("layout/activity_preview_map_0", com.ralvotro.trunk.R.layout.activity_preview_map);
      sKeys.put("layout/activity_profile_0", com.ralvotro.trunk.R.layout.activity_profile);
      sKeys.put("layout/activity_sir_details_0", com.ralvotro.trunk.R.layout.activity_sir_details);
      sKeys.put("layout/activity_sir_preview_map_0", com.ralvotro.trunk.R.layout.activity_sir_preview_map);
      sKeys.put("layout/activity_user_locations_0", com.ralvotro.trunk.R.layout.activity_user_locations);
      sKeys.put("layout/fragment_profile_0", com.ralvotro.trunk.R.layout.fragment_profile);
      sKeys.put("layout/item_allocation_blue_0", com.ralvotro.trunk.R.layout.item_allocation_blue);
      sKeys.put("layout/item_allocation_green_0", com.ralvotro.trunk.R.layout.item_allocation_green);
      sKeys.put("layout/item_allocation_orange_0", com.ralvotro.trunk.R.layout.item_allocation_orange);
      sKeys.put("layout/item_allocation_purple_0", com.ralvotro.trunk.R.layout.item_allocation_purple);
      sKeys.put("layout/item_camera_record_0", com.ralvotro.trunk.R.layout.item_camera_record);
      sKeys.put("layout/item_cmy_first_0", com.ralvotro.trunk.R.layout.item_cmy_first);
      sKeys.put("layout/item_cmy_other_0", com.ralvotro.trunk.R.layout.item_cmy_other);
      sKeys.put("layout/item_cmy_second_0", com.ralvotro.trunk.R.layout.item_cmy_second);
      sKeys.put("layout/item_cmy_third_0", com.ralvotro.trunk.R.layout.item_cmy_third);
      sKeys.put("layout/item_driving_0", com.ralvotro.trunk.R.layout.item_driving);
      sKeys.put("layout/item_image_0", com.ralvotro.trunk.R.layout.item_image);
      sKeys.put("layout/item_leader_ignored_0", com.ralvotro.trunk.R.layout.item_leader_ignored);
      sKeys.put("layout/item_leader_intercepted_0", com.ralvotro.trunk.R.layout.item_leader_intercepted);
      sKeys.put("layout/item_leader_intercepting_0", com.ralvotro.trunk.R.layout.item_leader_intercepting);
      sKeys.put("layout/item_leader_not_intercept_0", com.ralvotro.trunk.R.layout.item_leader_not_intercept);
      sKeys.put("layout/item_leader_profile_0", com.ralvotro.trunk.R.layout.item_leader_profile);
      sKeys.put("layout/item_leader_unallocated_0", com.ralvotro.trunk.R.layout.item_leader_unallocated);
      sKeys.put("layout/item_leader_unallocated_illegal_time_0", com.ralvotro.trunk.R.layout.item_leader_unallocated_illegal_time);
      sKeys.put("layout/item_leader_unallocated_no_certificate_0", com.ralvotro.trunk.R.layout.item_leader_unallocated_no_certificate);
      sKeys.put("layout/item_leader_unallocated_route_error_0", com.ralvotro.trunk.R.layout.item_leader_unallocated_route_error);
      sKeys.put("layout/item_member_intercepted_0", com.ralvotro.trunk.R.layout.item_member_intercepted);
      sKeys.put("layout/item_member_intercepting_0", com.ralvotro.trunk.R.layout.item_member_intercepting);
      sKeys.put("layout/item_member_not_intercept_0", com.ralvotro.trunk.R.layout.item_member_not_intercept);
      sKeys.put("layout/item_member_profile_0", com.ralvotro.trunk.R.layout.item_member_profile);
      sKeys.put("layout/item_rank_0", com.ralvotro.trunk.R.layout.item_rank);
      sKeys.put("layout/item_resident_not_intercept_0", com.ralvotro.trunk.R.layout.item_resident_not_intercept);
      sKeys.put("layout/item_staff_0", com.ralvotro.trunk.R.layout.item_staff);
      sKeys.put("layout/item_total_intercepting_0", com.ralvotro.trunk.R.layout.item_total_intercepting);
      sKeys.put("layout/item_total_not_intercept_0", com.ralvotro.trunk.R.layout.item_total_not_intercept);
      sKeys.put("layout/item_violation_image_0", com.ralvotro.trunk.R.layout.item_violation_image);
      // This is the last of 48 entries, one for each local number from 1 to 48. Suppose a layout
      // is listed in INTERNAL_LAYOUT_ID_LOOKUP but missing here. It still binds when the caller
      // already has the resource id, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_violation_detail_0", com.ralvotro.trunk.R.layout.view_violation_detail);
    }
  }
}

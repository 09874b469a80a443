/*
 * Binds the views of the activity_map_find_house layout to typed final fields so callers skip
 * repeated findViewById calls. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child id in a fixed order and throws
 * NullPointerException naming the first one absent. Only bind calls the private constructor, so an
 * instance exists only once every field has been found. The binding holds references only: it
 * registers no listeners and forwards no lifecycle calls, so the map, pager and tabs are set up by
 * whoever owns it.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.map.FreeHandView;
import com.quatalio.agentport.view.xtab.XTabLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityMapFindHouseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so binding a view of another type throws ClassCastException before any
   * instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FreeHandView fhView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * The two Group fields are ConstraintLayout helpers with no content of their own. Changing a
   * Group's visibility applies it to every view the layout lists under that group.
   */
  @NonNull
  public final Group groupFhView;

  @NonNull
  public final Group groupMenuBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final ImageView ivMapQuanClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBackLayout;

  @NonNull
  public final QMUIRoundLinearLayout llDrawCircleFindHouse;

  @NonNull
  public final LinearLayout llFindHouse;

  @NonNull
  public final QMUIRoundLinearLayout llMetroFindHouse;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final LinearLayout llTittleBar;

  /**
   * Held as a plain reference; nothing in this class calls the map's own lifecycle methods.
   */
  @NonNull
  public final MapView mvFindHouse;

  @NonNull
  public final TextView tvMtro;

  @NonNull
  public final ViewPager vpScreen;

  @NonNull
  public final XTabLayout xTabScreenLayout;

  /**
   * Private, so bind is the only path to an instance; it stores the arguments unchanged and checks
   * none of them itself.
   */
  private ActivityMapFindHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreeHandView fhView, @NonNull FrameLayout fragmentLayout,
      @NonNull Group groupFhView, @NonNull Group groupMenuBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapLocation, @NonNull ImageView ivMapQuanClose,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBackLayout,
      @NonNull QMUIRoundLinearLayout llDrawCircleFindHouse, @NonNull LinearLayout llFindHouse,
      @NonNull QMUIRoundLinearLayout llMetroFindHouse, @NonNull LinearLayout llSearchLayout,
      @NonNull LinearLayout llTittleBar, @NonNull MapView mvFindHouse, @NonNull TextView tvMtro,
      @NonNull ViewPager vpScreen, @NonNull XTabLayout xTabScreenLayout) {
    this.rootView = rootView;
    this.fhView = fhView;
    this.fragmentLayout = fragmentLayout;
    this.groupFhView = groupFhView;
    this.groupMenuBtn = groupMenuBtn;
    this.ivBack = ivBack;
    this.ivMapLocation = ivMapLocation;
    this.ivMapQuanClose = ivMapQuanClose;
    this.ivSearch = ivSearch;
    this.llBackLayout = llBackLayout;
    this.llDrawCircleFindHouse = llDrawCircleFindHouse;
    this.llFindHouse = llFindHouse;
    this.llMetroFindHouse = llMetroFindHouse;
    this.llSearchLayout = llSearchLayout;
    this.llTittleBar = llTittleBar;
    this.mvFindHouse = mvFindHouse;
    this.tvMtro = tvMtro;
    this.vpScreen = vpScreen;
    this.xTabScreenLayout = xTabScreenLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent without adding the view; adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_map_find_house, parent, false);
    // A true flag with a null parent fails here with NullPointerException, since parent.addView is
    // called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFindHouseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    // Each lookup writes its id before searching, so when the block is left early, id names
    // exactly the view that failed. Falling through to the return means every lookup succeeded.
    missingId: {
      // Lookups run in field order and stop at the first absent id: if both ivBack and tvMtro were
      // missing, only ivBack would be reported.
      id = R.id.fhView;
      FreeHandView fhView = ViewBindings.findChildViewById(rootView, id);
      if (fhView == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.groupFhView;
      Group groupFhView = ViewBindings.findChildViewById(rootView, id);
      if (groupFhView == null) {
        break missingId;
      }

      id = R.id.groupMenuBtn;
      Group groupMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMapLocation;
      ImageView ivMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.ivMapQuanClose;
      ImageView ivMapQuanClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMapQuanClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llBackLayout;
      LinearLayout llBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBackLayout == null) {
        break missingId;
      }

      id = R.id.llDrawCircleFindHouse;
      QMUIRoundLinearLayout llDrawCircleFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (llDrawCircleFindHouse == null) {
        break missingId;
      }

      id = R.id.llFindHouse;
      LinearLayout llFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (llFindHouse == null) {
        break missingId;
      }

      id = R.id.llMetroFindHouse;
      QMUIRoundLinearLayout llMetroFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (llMetroFindHouse == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.llTittleBar;
      LinearLayout llTittleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTittleBar == null) {
        break missingId;
      }

      id = R.id.mvFindHouse;
      MapView mvFindHouse = ViewBindings.findChildViewById(rootView, id);
      if (mvFindHouse == null) {
        break missingId;
      }

      id = R.id.tvMtro;
      TextView tvMtro = ViewBindings.findChildViewById(rootView, id);
      if (tvMtro == null) {
        break missingId;
      }

      id = R.id.vpScreen;
      ViewPager vpScreen = ViewBindings.findChildViewById(rootView, id);
      if (vpScreen == null) {
        break missingId;
      }

      id = R.id.xTabScreenLayout;
      XTabLayout xTabScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabScreenLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups found a view; the root itself is not looked
      // up, only cast.
      return new ActivityMapFindHouseBinding((ConstraintLayout) rootView, fhView, fragmentLayout,
          groupFhView, groupMenuBtn, ivBack, ivMapLocation, ivMapQuanClose, ivSearch, llBackLayout,
          llDrawCircleFindHouse, llFindHouse, llMetroFindHouse, llSearchLayout, llTittleBar,
          mvFindHouse, tvMtro, vpScreen, xTabScreenLayout);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so a missing
    // ivMapLocation produces a message ending in :id/ivMapLocation rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

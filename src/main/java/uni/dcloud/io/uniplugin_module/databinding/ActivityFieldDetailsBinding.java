/*
 * Gives typed access to the views of the activity_field_details layout, including a nested binding
 * for an included top bar. Either inflate overload builds the tree and passes it to bind. bind
 * finds each required child by id in a fixed order, wraps the top bar view in a
 * TopBarWhiteBinding, and passes everything to the private constructor. The first id that cannot
 * be found stops the process with a NullPointerException naming it, so a returned binding never
 * holds a null field.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

/**
 * Instances can only be made through bind, because the constructor is private, and bind calls it
 * only after every lookup has succeeded.
 */
public final class ActivityFieldDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root must
   * be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnFieldState;

  @NonNull
  public final QMUIRadiusImageView ivBackSignPic;

  @NonNull
  public final QMUIRadiusImageView ivSignPic;

  @NonNull
  public final LinearLayout llBackSign;

  @NonNull
  public final LinearLayout llFieldSign;

  /**
   * Holds a nested binding rather than a raw View, so the top bar's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  @NonNull
  public final TextView tvBackIsTimeIn;

  @NonNull
  public final TextView tvBackRemark;

  @NonNull
  public final TextView tvBackSignDistance;

  @NonNull
  public final TextView tvBackSignState;

  @NonNull
  public final TextView tvBackSignTime;

  @NonNull
  public final TextView tvFieldAddress;

  @NonNull
  public final TextView tvFieldEndTime;

  @NonNull
  public final TextView tvFieldJob;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldRemark;

  @NonNull
  public final TextView tvFieldStartTime;

  @NonNull
  public final TextView tvFieldTime;

  @NonNull
  public final TextView tvIsTimeIn;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSignDistance;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Parameters are positional and twenty-one of them share a view type (eighteen TextView, two
   * QMUIRadiusImageView, two LinearLayout counting the pairs), so the argument order in bind must
   * match this list exactly; a swap would compile but point fields such as tvSignTime and
   * tvBackSignTime at each other's views.
   */
  private ActivityFieldDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnFieldState, @NonNull QMUIRadiusImageView ivBackSignPic,
      @NonNull QMUIRadiusImageView ivSignPic, @NonNull LinearLayout llBackSign,
      @NonNull LinearLayout llFieldSign, @NonNull TopBarWhiteBinding topBarLayout,
      @NonNull TextView tvBackIsTimeIn, @NonNull TextView tvBackRemark,
      @NonNull TextView tvBackSignDistance, @NonNull TextView tvBackSignState,
      @NonNull TextView tvBackSignTime, @NonNull TextView tvFieldAddress,
      @NonNull TextView tvFieldEndTime, @NonNull TextView tvFieldJob, @NonNull TextView tvFieldName,
      @NonNull TextView tvFieldRemark, @NonNull TextView tvFieldStartTime,
      @NonNull TextView tvFieldTime, @NonNull TextView tvIsTimeIn, @NonNull TextView tvRemark,
      @NonNull TextView tvSignDistance, @NonNull TextView tvSignState,
      @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.btnFieldState = btnFieldState;
    this.ivBackSignPic = ivBackSignPic;
    this.ivSignPic = ivSignPic;
    this.llBackSign = llBackSign;
    this.llFieldSign = llFieldSign;
    this.topBarLayout = topBarLayout;
    this.tvBackIsTimeIn = tvBackIsTimeIn;
    this.tvBackRemark = tvBackRemark;
    this.tvBackSignDistance = tvBackSignDistance;
    this.tvBackSignState = tvBackSignState;
    this.tvBackSignTime = tvBackSignTime;
    this.tvFieldAddress = tvFieldAddress;
    this.tvFieldEndTime = tvFieldEndTime;
    this.tvFieldJob = tvFieldJob;
    this.tvFieldName = tvFieldName;
    this.tvFieldRemark = tvFieldRemark;
    this.tvFieldStartTime = tvFieldStartTime;
    this.tvFieldTime = tvFieldTime;
    this.tvIsTimeIn = tvIsTimeIn;
    this.tvRemark = tvRemark;
    this.tvSignDistance = tvSignDistance;
    this.tvSignState = tvSignState;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityFieldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root instead of the
    // parent; the parent still supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_field_details, parent, false);
    // A true attachToParent requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all twenty-three ids to be present beneath rootView, where
   * ViewBindings.findChildViewById searches.
   */
  @NonNull
  public static ActivityFieldDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnFieldState;
      QMUIRoundButton btnFieldState = ViewBindings.findChildViewById(rootView, id);
      if (btnFieldState == null) {
        break missingId;
      }

      id = R.id.ivBackSignPic;
      QMUIRadiusImageView ivBackSignPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSignPic == null) {
        break missingId;
      }

      id = R.id.ivSignPic;
      QMUIRadiusImageView ivSignPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPic == null) {
        break missingId;
      }

      id = R.id.llBackSign;
      LinearLayout llBackSign = ViewBindings.findChildViewById(rootView, id);
      if (llBackSign == null) {
        break missingId;
      }

      id = R.id.llFieldSign;
      LinearLayout llFieldSign = ViewBindings.findChildViewById(rootView, id);
      if (llFieldSign == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View because it is not stored directly; only the nested binding built
      // from it is kept.
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, before the tv views are checked, so a failure inside
      // the nested bind surfaces ahead of any later missing id here.
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      id = R.id.tvBackIsTimeIn;
      TextView tvBackIsTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackIsTimeIn == null) {
        break missingId;
      }

      id = R.id.tvBackRemark;
      TextView tvBackRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRemark == null) {
        break missingId;
      }

      id = R.id.tvBackSignDistance;
      TextView tvBackSignDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSignDistance == null) {
        break missingId;
      }

      id = R.id.tvBackSignState;
      TextView tvBackSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSignState == null) {
        break missingId;
      }

      id = R.id.tvBackSignTime;
      TextView tvBackSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBackSignTime == null) {
        break missingId;
      }

      id = R.id.tvFieldAddress;
      TextView tvFieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldAddress == null) {
        break missingId;
      }

      id = R.id.tvFieldEndTime;
      TextView tvFieldEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldEndTime == null) {
        break missingId;
      }

      id = R.id.tvFieldJob;
      TextView tvFieldJob = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldJob == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvFieldRemark;
      TextView tvFieldRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldRemark == null) {
        break missingId;
      }

      id = R.id.tvFieldStartTime;
      TextView tvFieldStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldStartTime == null) {
        break missingId;
      }

      id = R.id.tvFieldTime;
      TextView tvFieldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTime == null) {
        break missingId;
      }

      id = R.id.tvIsTimeIn;
      TextView tvIsTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTimeIn == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSignDistance;
      TextView tvSignDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDistance == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every field of the new object is set.
      return new ActivityFieldDetailsBinding((LinearLayout) rootView, btnFieldState, ivBackSignPic,
          ivSignPic, llBackSign, llFieldSign, binding_topBarLayout, tvBackIsTimeIn, tvBackRemark,
          tvBackSignDistance, tvBackSignState, tvBackSignTime, tvFieldAddress, tvFieldEndTime,
          tvFieldJob, tvFieldName, tvFieldRemark, tvFieldStartTime, tvFieldTime, tvIsTimeIn,
          tvRemark, tvSignDistance, tvSignState, tvSignTime);
    }
    // Example: if btnFieldState through llFieldSign are found but the topBarLayout view is absent,
    // id still holds R.id.topBarLayout and its full resource name ends up in the exception
    // message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

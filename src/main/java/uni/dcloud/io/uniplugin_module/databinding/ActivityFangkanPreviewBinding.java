/*
 * Gives typed access to the views of the activity_fangkan_preview layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order and hands the results to the private constructor, which only stores them. bind also works
 * on a tree that is already inflated. If any id is absent it throws a NullPointerException naming
 * that id, so a binding object either holds every view or is never created.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.fk.DiscreteScrollView;

import uni.dcloud.io.uniplugin_module.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate, and every field below refers to a view that was found.
 */
public final class ActivityFangkanPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as ConstraintLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout checkLayout;

  @NonNull
  public final TextView checkRemark;

  @NonNull
  public final TextView checkResult;

  @NonNull
  public final DiscreteScrollView dslFangKanImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RecyclerView rlBottomType;

  @NonNull
  public final TextView shootFacility;

  @NonNull
  public final TextView shootLocation;

  @NonNull
  public final TextView shootName;

  @NonNull
  public final TextView shootTime;

  @NonNull
  public final TextView tvTittle;

  /**
   * Assigns fields in the order bind passes its arguments; several parameters share the TextView
   * type, so swapping two of them would still compile but wire fields to the wrong views.
   */
  private ActivityFangkanPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundLinearLayout checkLayout, @NonNull TextView checkRemark,
      @NonNull TextView checkResult, @NonNull DiscreteScrollView dslFangKanImage,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull RecyclerView rlBottomType,
      @NonNull TextView shootFacility, @NonNull TextView shootLocation, @NonNull TextView shootName,
      @NonNull TextView shootTime, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkRemark = checkRemark;
    this.checkResult = checkResult;
    this.dslFangKanImage = dslFangKanImage;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.rlBottomType = rlBottomType;
    this.shootFacility = shootFacility;
    this.shootLocation = shootLocation;
    this.shootName = shootName;
    this.shootTime = shootTime;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root view gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFangkanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFangkanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // the parent is still passed so the root's layout attributes can become layout params.
    View root = inflater.inflate(R.layout.activity_fangkan_preview, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids must sit on descendants of rootView, since ViewBindings.findChildViewById searches
   * below it.
   */
  @NonNull
  public static ActivityFangkanPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkLayout;
      QMUIRoundLinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkRemark;
      TextView checkRemark = ViewBindings.findChildViewById(rootView, id);
      if (checkRemark == null) {
        break missingId;
      }

      id = R.id.checkResult;
      TextView checkResult = ViewBindings.findChildViewById(rootView, id);
      if (checkResult == null) {
        break missingId;
      }

      id = R.id.dslFangKanImage;
      DiscreteScrollView dslFangKanImage = ViewBindings.findChildViewById(rootView, id);
      if (dslFangKanImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.rlBottomType;
      RecyclerView rlBottomType = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomType == null) {
        break missingId;
      }

      id = R.id.shootFacility;
      TextView shootFacility = ViewBindings.findChildViewById(rootView, id);
      if (shootFacility == null) {
        break missingId;
      }

      id = R.id.shootLocation;
      TextView shootLocation = ViewBindings.findChildViewById(rootView, id);
      if (shootLocation == null) {
        break missingId;
      }

      id = R.id.shootName;
      TextView shootName = ViewBindings.findChildViewById(rootView, id);
      if (shootName == null) {
        break missingId;
      }

      id = R.id.shootTime;
      TextView shootTime = ViewBindings.findChildViewById(rootView, id);
      if (shootTime == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so no constructor argument is null.
      return new ActivityFangkanPreviewBinding((ConstraintLayout) rootView, checkLayout,
          checkRemark, checkResult, dslFangKanImage, ivBack, ivDownload, rlBottomType,
          shootFacility, shootLocation, shootName, shootTime, tvTittle);
    }
    // Example: if the first three views are found but dslFangKanImage is not, id still holds
    // R.id.dslFangKanImage and its full resource name goes into the message; only the first
    // missing id in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

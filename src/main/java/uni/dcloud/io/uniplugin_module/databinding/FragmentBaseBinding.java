/*
 * Binds the fragment_base layout: one RelativeLayout, contentBaseLibraryUJ, under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which returns a binding
 * only when that child is found and otherwise throws naming its id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentBaseLibraryUJ;

  private FragmentBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentBaseLibraryUJ) {
    this.rootView = rootView;
    this.contentBaseLibraryUJ = contentBaseLibraryUJ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the parent only supplies layout params; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With one lookup, a missing contentBaseLibraryUJ is the only failure reported by name.
    missingId: {
      id = R.id.contentBaseLibraryUJ;
      RelativeLayout contentBaseLibraryUJ = ViewBindings.findChildViewById(rootView, id);
      if (contentBaseLibraryUJ == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a wrong root type fails with ClassCastException
      // only when the child exists.
      return new FragmentBaseBinding((ConstraintLayout) rootView, contentBaseLibraryUJ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

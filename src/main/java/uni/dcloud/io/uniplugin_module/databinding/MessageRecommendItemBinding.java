/*
 * Binds the message_recommend_item layout, a LinearLayout root, to seventeen typed children: a
 * QMUIRoundButton, two ImageViews, a LinearLayout, a QMUIRoundLinearLayout, a RecyclerView and
 * eleven TextViews. Both inflate overloads end in bind, which searches for each child by ID in
 * declaration order. bind returns a binding only when all seventeen are found. The first absent ID
 * stops the search and becomes the message of a NullPointerException, so later children are never
 * checked.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class MessageRecommendItemBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and bind sets it by casting the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final QMUIRoundButton btnSjcLabel;
    @NonNull
    public final ImageView imageHouse;
    @NonNull
    public final ImageView imageVideoLogo;
    /**
     * A nested LinearLayout found by ID, separate from rootView even though both have the same
     * type.
     */
    @NonNull
    public final LinearLayout layoutFocus;
    @NonNull
    public final QMUIRoundLinearLayout layoutUnJJW;
    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycleViewTag;
    @NonNull
    public final TextView textAllowTime;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textDeptAndEmpName;
    @NonNull
    public final TextView textEstateName;
    @NonNull
    public final TextView textFocusHour;
    @NonNull
    public final TextView textFocusMinute;
    @NonNull
    public final TextView textFocusSecond;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textPriceUnit;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textUnit;

    /**
     * Takes every child already resolved. The constructor is private, so bind is the only way to
     * get an instance, and nothing is null-checked here because bind ensures each argument is
     * non-null.
     */
    private MessageRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnSjcLabel, @NonNull ImageView imageHouse, @NonNull ImageView imageVideoLogo, @NonNull LinearLayout layoutFocus, @NonNull QMUIRoundLinearLayout layoutUnJJW, @NonNull RecyclerView recycleViewTag, @NonNull TextView textAllowTime, @NonNull TextView textContent, @NonNull TextView textDeptAndEmpName, @NonNull TextView textEstateName, @NonNull TextView textFocusHour, @NonNull TextView textFocusMinute, @NonNull TextView textFocusSecond, @NonNull TextView textPrice, @NonNull TextView textPriceUnit, @NonNull TextView textTime, @NonNull TextView textUnit) {
        this.rootView = rootView;
        this.btnSjcLabel = btnSjcLabel;
        this.imageHouse = imageHouse;
        this.imageVideoLogo = imageVideoLogo;
        this.layoutFocus = layoutFocus;
        this.layoutUnJJW = layoutUnJJW;
        this.recycleViewTag = recycleViewTag;
        this.textAllowTime = textAllowTime;
        this.textContent = textContent;
        this.textDeptAndEmpName = textDeptAndEmpName;
        this.textEstateName = textEstateName;
        this.textFocusHour = textFocusHour;
        this.textFocusMinute = textFocusMinute;
        this.textFocusSecond = textFocusSecond;
        this.textPrice = textPrice;
        this.textPriceUnit = textPriceUnit;
        this.textTime = textTime;
        this.textUnit = textUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the inflater creates no layout parameters from
        // the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout parameters for the root, while the false
        // flag keeps it detached. Attaching happens only in the next step and needs a non-null
        // parent: a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.message_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageRecommendItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // With seventeen lookups, a layout lacking textFocusMinute makes bind throw with that ID
        // even though textFocusHour and everything before it were found. textFocusSecond and all
        // later children are not looked up.
        missingId: {
            id = R.id.btnSjcLabel;
            // The generic lookup takes on the declared type, so a view with this ID of an
            // unexpected class throws ClassCastException at assignment instead of breaking out.
            QMUIRoundButton btnSjcLabel = ViewBindings.findChildViewById(rootView, id);
            if (btnSjcLabel == null) {
                break missingId;
            }

            id = R.id.imageHouse;
            ImageView imageHouse = ViewBindings.findChildViewById(rootView, id);
            if (imageHouse == null) {
                break missingId;
            }

            id = R.id.imageVideoLogo;
            ImageView imageVideoLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageVideoLogo == null) {
                break missingId;
            }

            id = R.id.layoutFocus;
            // Searched by ID below the root, so this nested LinearLayout is found even when it is
            // not a direct child; the root itself is never matched.
            LinearLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
            if (layoutFocus == null) {
                break missingId;
            }

            id = R.id.layoutUnJJW;
            QMUIRoundLinearLayout layoutUnJJW = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnJJW == null) {
                break missingId;
            }

            id = R.id.recycleViewTag;
            RecyclerView recycleViewTag = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewTag == null) {
                break missingId;
            }

            id = R.id.textAllowTime;
            TextView textAllowTime = ViewBindings.findChildViewById(rootView, id);
            if (textAllowTime == null) {
                break missingId;
            }

            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.textDeptAndEmpName;
            TextView textDeptAndEmpName = ViewBindings.findChildViewById(rootView, id);
            if (textDeptAndEmpName == null) {
                break missingId;
            }

            id = R.id.textEstateName;
            TextView textEstateName = ViewBindings.findChildViewById(rootView, id);
            if (textEstateName == null) {
                break missingId;
            }

            id = R.id.textFocusHour;
            TextView textFocusHour = ViewBindings.findChildViewById(rootView, id);
            if (textFocusHour == null) {
                break missingId;
            }

            id = R.id.textFocusMinute;
            TextView textFocusMinute = ViewBindings.findChildViewById(rootView, id);
            if (textFocusMinute == null) {
                break missingId;
            }

            id = R.id.textFocusSecond;
            TextView textFocusSecond = ViewBindings.findChildViewById(rootView, id);
            if (textFocusSecond == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.textPriceUnit;
            TextView textPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (textPriceUnit == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textUnit;
            TextView textUnit = ViewBindings.findChildViewById(rootView, id);
            if (textUnit == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The argument order must match the
            // constructor's parameter order, because many neighbours share the TextView type and a
            // swap would still compile.
            return new MessageRecommendItemBinding((LinearLayout) rootView, btnSjcLabel, imageHouse, imageVideoLogo,
                    layoutFocus, layoutUnJJW, recycleViewTag, textAllowTime, textContent, textDeptAndEmpName,
                    textEstateName, textFocusHour, textFocusMinute, textFocusSecond, textPrice, textPriceUnit, textTime,
                    textUnit);
        }
        // Runs only through a break, when id holds the ID of the lookup that returned null.
        // getResourceName turns that ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the news_dialog_share_layout resource into one object whose public final
 * fields give typed access to each child. Callers get an instance from inflate, which inflates the
 * layout and optionally attaches it to a parent, or from bind, which takes a view tree that is
 * already inflated. Both paths end in bind, which looks up each required id in a fixed order and
 * throws on the first one it cannot find. The root must be a FrameLayout, and that same object is
 * exposed both as the root and as flContent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * Instances are built only inside bind, after every lookup has succeeded, so every field is
 * non-null once an instance exists.
 */
public final class NewsDialogShareLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as plain View, so callers can only use View methods on it, and on flShareCardLast,
     * without a cast.
     */
    @NonNull
    public final View flShareCard;

    @NonNull
    public final View flShareCardLast;

    @NonNull
    public final ImageView imgChooseLast;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgLeftChoose;

    @NonNull
    public final ImageView imgRightChoose;

    @NonNull
    public final ImageView imgShareCard;

    @NonNull
    public final ImageView imgShareCardLast;

    @NonNull
    public final LinearLayout llCardLast;

    @NonNull
    public final LinearLayout llCardLeft;

    @NonNull
    public final LinearLayout llCardRight;

    @NonNull
    public final LinearLayout llShareCard;

    @NonNull
    public final RecyclerView topRecyclerView;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvShareLinkTypeFrom;

    @NonNull
    public final RoundTextView tvShareLinkTypeTitle;

    @NonNull
    public final View viewLastSpace;

    /**
     * Private so that the only way to get an instance is through bind, which has already checked
     * each argument for null.
     */
    private NewsDialogShareLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView bottomRecyclerView, @NonNull FrameLayout flContent,
            @NonNull View flShareCard, @NonNull View flShareCardLast,
            @NonNull ImageView imgChooseLast, @NonNull ImageView imgIcon,
            @NonNull ImageView imgLeftChoose, @NonNull ImageView imgRightChoose,
            @NonNull ImageView imgShareCard, @NonNull ImageView imgShareCardLast,
            @NonNull LinearLayout llCardLast, @NonNull LinearLayout llCardLeft,
            @NonNull LinearLayout llCardRight, @NonNull LinearLayout llShareCard,
            @NonNull RecyclerView topRecyclerView, @NonNull RoundTextView tvCancel,
            @NonNull RoundTextView tvShareLinkTypeFrom,
            @NonNull RoundTextView tvShareLinkTypeTitle, @NonNull View viewLastSpace) {
        this.rootView = rootView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.flContent = flContent;
        this.flShareCard = flShareCard;
        this.flShareCardLast = flShareCardLast;
        this.imgChooseLast = imgChooseLast;
        this.imgIcon = imgIcon;
        this.imgLeftChoose = imgLeftChoose;
        this.imgRightChoose = imgRightChoose;
        this.imgShareCard = imgShareCard;
        this.imgShareCardLast = imgShareCardLast;
        this.llCardLast = llCardLast;
        this.llCardLeft = llCardLeft;
        this.llCardRight = llCardRight;
        this.llShareCard = llShareCard;
        this.topRecyclerView = topRecyclerView;
        this.tvCancel = tvCancel;
        this.tvShareLinkTypeFrom = tvShareLinkTypeFrom;
        this.tvShareLinkTypeTitle = tvShareLinkTypeTitle;
        this.viewLastSpace = viewLastSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
        // against any container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is wanted, so the call returns the
        // layout root rather than the parent. The root still gets layout params generated by
        // parent, and bind then receives the root it needs.
        View root = inflater.inflate(R.layout.news_dialog_share_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDialogShareLayoutBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        // Breaking out of the labeled block skips the return and lands on the throw. Only the
        // first missing id in lookup order is reported. For example, if img_icon and tv_cancel are
        // both absent, id is left at R.id.img_icon and the later lookups never run.
        missingId: {
            id = R.id.bottomRecyclerView;
            RecyclerView bottomRecyclerView = rootView.findViewById(id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            // Needs no lookup or null check because it is the root itself. If the root is not a
            // FrameLayout, this cast fails before any later lookup runs.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.fl_shareCard;
            View flShareCard = rootView.findViewById(id);
            if (flShareCard == null) {
                break missingId;
            }

            id = R.id.fl_shareCardLast;
            View flShareCardLast = rootView.findViewById(id);
            if (flShareCardLast == null) {
                break missingId;
            }

            id = R.id.img_ChooseLast;
            ImageView imgChooseLast = rootView.findViewById(id);
            if (imgChooseLast == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_leftChoose;
            ImageView imgLeftChoose = rootView.findViewById(id);
            if (imgLeftChoose == null) {
                break missingId;
            }

            id = R.id.img_rightChoose;
            ImageView imgRightChoose = rootView.findViewById(id);
            if (imgRightChoose == null) {
                break missingId;
            }

            id = R.id.img_shareCard;
            ImageView imgShareCard = rootView.findViewById(id);
            if (imgShareCard == null) {
                break missingId;
            }

            id = R.id.img_shareCardLast;
            ImageView imgShareCardLast = rootView.findViewById(id);
            if (imgShareCardLast == null) {
                break missingId;
            }

            id = R.id.ll_cardLast;
            LinearLayout llCardLast = rootView.findViewById(id);
            if (llCardLast == null) {
                break missingId;
            }

            id = R.id.ll_cardLeft;
            LinearLayout llCardLeft = rootView.findViewById(id);
            if (llCardLeft == null) {
                break missingId;
            }

            id = R.id.ll_cardRight;
            LinearLayout llCardRight = rootView.findViewById(id);
            if (llCardRight == null) {
                break missingId;
            }

            id = R.id.ll_shareCard;
            LinearLayout llShareCard = rootView.findViewById(id);
            if (llShareCard == null) {
                break missingId;
            }

            id = R.id.topRecyclerView;
            RecyclerView topRecyclerView = rootView.findViewById(id);
            if (topRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_shareLinkTypeFrom;
            RoundTextView tvShareLinkTypeFrom = rootView.findViewById(id);
            if (tvShareLinkTypeFrom == null) {
                break missingId;
            }

            id = R.id.tv_shareLinkTypeTitle;
            RoundTextView tvShareLinkTypeTitle = rootView.findViewById(id);
            if (tvShareLinkTypeTitle == null) {
                break missingId;
            }

            id = R.id.viewLastSpace;
            View viewLastSpace = rootView.findViewById(id);
            if (viewLastSpace == null) {
                break missingId;
            }

            // Reached only when every findViewById returned non-null, so all constructor arguments
            // satisfy their NonNull annotations.
            return new NewsDialogShareLayoutBinding((FrameLayout) rootView, bottomRecyclerView,
                    flContent, flShareCard, flShareCardLast, imgChooseLast, imgIcon, imgLeftChoose,
                    imgRightChoose, imgShareCard, imgShareCardLast, llCardLast, llCardLeft,
                    llCardRight, llShareCard, topRecyclerView, tvCancel, tvShareLinkTypeFrom,
                    tvShareLinkTypeTitle, viewLastSpace);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

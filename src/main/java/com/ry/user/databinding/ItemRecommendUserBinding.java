/*
 * Gives typed, non-null access to the views of the item_recommend_user layout: a ConstraintLayout
 * root with fourteen children, namely a LinearLayoutCompat, a ShapeableImageView, seven
 * AppCompatImageViews, a RecyclerView, a plain View and three AppCompatTextViews. Both inflate
 * overloads inflate the layout, attach it if asked, and pass the root to bind. bind looks up every
 * child by id in a fixed order and calls the private constructor only after all of them are found.
 * The constructor just stores the references, so each public field holds the same view for the
 * whole life of the binding.
 */
package com.ry.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ry.user.R;

public final class ItemRecommendUserBinding implements ViewBinding {
  /**
   * The top view of the layout; it stays private and callers reach it only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardChat;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarTag;

  @NonNull
  public final AppCompatImageView ivCardChat;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLabelLevel;

  @NonNull
  public final AppCompatImageView ivLabelWealthLevel;

  @NonNull
  public final AppCompatImageView ivRealAvatarAuth;

  @NonNull
  public final RecyclerView layoutDynamic;

  @NonNull
  public final AppCompatImageView layoutLabel;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast it
   * themselves.
   */
  @NonNull
  public final View layoutOnlineLabel;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ItemRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardChat, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivAvatarTag, @NonNull AppCompatImageView ivCardChat,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivLabelLevel,
      @NonNull AppCompatImageView ivLabelWealthLevel, @NonNull AppCompatImageView ivRealAvatarAuth,
      @NonNull RecyclerView layoutDynamic, @NonNull AppCompatImageView layoutLabel,
      @NonNull View layoutOnlineLabel, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvUserInfo) {
    this.rootView = rootView;
    this.cardChat = cardChat;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTag = ivAvatarTag;
    this.ivCardChat = ivCardChat;
    this.ivLabel = ivLabel;
    this.ivLabelLevel = ivLabelLevel;
    this.ivLabelWealthLevel = ivLabelWealthLevel;
    this.ivRealAvatarAuth = ivRealAvatarAuth;
    this.layoutDynamic = layoutDynamic;
    this.layoutLabel = layoutLabel;
    this.layoutOnlineLabel = layoutOnlineLabel;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // layout params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; false keeps
    // the inflater from attaching, and the optional addView below does that instead. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of the labeled
    // block with id still naming that view. For example, if cardChat and ivAvatar are found but
    // ivAvatarTag is not, the break leaves id equal to R.id.ivAvatarTag, and the remaining eleven
    // ids are never searched.
    missingId: {
      id = R.id.cardChat;
      // findChildViewById returns a generic type, so a child that has this id but a different
      // class fails here with ClassCastException rather than coming back as null.
      LinearLayoutCompat cardChat = ViewBindings.findChildViewById(rootView, id);
      if (cardChat == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarTag;
      AppCompatImageView ivAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTag == null) {
        break missingId;
      }

      id = R.id.ivCardChat;
      AppCompatImageView ivCardChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCardChat == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLabelLevel;
      AppCompatImageView ivLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelLevel == null) {
        break missingId;
      }

      id = R.id.ivLabelWealthLevel;
      AppCompatImageView ivLabelWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelWealthLevel == null) {
        break missingId;
      }

      id = R.id.ivRealAvatarAuth;
      AppCompatImageView ivRealAvatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatarAuth == null) {
        break missingId;
      }

      id = R.id.layoutDynamic;
      RecyclerView layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = R.id.layoutLabel;
      AppCompatImageView layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layoutOnlineLabel;
      View layoutOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemRecommendUserBinding((ConstraintLayout) rootView, cardChat, ivAvatar,
          ivAvatarTag, ivCardChat, ivLabel, ivLabelLevel, ivLabelWealthLevel, ivRealAvatarAuth,
          layoutDynamic, layoutLabel, layoutOnlineLabel, tvIntro, tvNickname, tvUserInfo);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

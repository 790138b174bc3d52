/*
 * Holds typed references to the views of the fragment_main_my layout, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind can also be called directly on a tree the caller already has. bind resolves
 * thirty-eight child ids in a fixed order and passes the found views, with the root cast to
 * LinearLayout, to the private constructor. An instance therefore exists only when every lookup
 * succeeded; if any id is absent, bind throws instead of returning a partly filled object.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;

import ph.com.TelbeBex.www.R;

public final class FragmentMainMyBinding implements ViewBinding {
  /**
   * Top of the tree, handed back by getRoot and kept private, unlike the child fields. bind casts
   * whatever view it receives to this type, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final AppCompatTextView coinNum;

  /**
   * income is a plain TextView while most text fields here are AppCompatTextView. The lookup in
   * bind assigns to the same type, so the view under this id must be assignable to TextView.
   */
  @NonNull
  public final TextView income;

  @NonNull
  public final ConstraintLayout inviteLayout;

  /**
   * An SVGAImageView from the SVGA player library. The layout must declare that class under this
   * id, or the typed assignment in bind fails.
   */
  @NonNull
  public final SVGAImageView inviteNow;

  @NonNull
  public final AppCompatTextView inviteSubTitle;

  @NonNull
  public final AppCompatTextView inviteTitle;

  @NonNull
  public final AppCompatTextView loginReg;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView notificationClose;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final AppCompatTextView notificationOpen;

  @NonNull
  public final AppCompatImageView orderArrow;

  @NonNull
  public final AppCompatTextView orderCenter;

  @NonNull
  public final ConstraintLayout orderLayout;

  /**
   * This is one of three RecyclerView references. Nothing in this class sets an adapter or layout
   * manager; it only holds the view.
   */
  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final FrameLayout phoneLayout;

  @NonNull
  public final AppCompatTextView phoneNum;

  @NonNull
  public final AppCompatTextView phoneTip;

  @NonNull
  public final AppCompatImageView rechargeArrow;

  @NonNull
  public final AppCompatTextView rechargeCenter;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  @NonNull
  public final AppCompatTextView rechargeNow;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final AppCompatTextView rechargeTitle;

  /**
   * Found as a descendant of the root rather than being the root itself, so getRoot and
   * refreshLayout are different views.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final AppCompatTextView scoreNum;

  @NonNull
  public final AppCompatTextView scoreTitle;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final AppCompatTextView serviceTitle;

  /**
   * A Space view, held like the others because it carries an id that bind requires to be present.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout vitaminLayout;

  @NonNull
  public final AppCompatTextView vitaminNum;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * bind passes only views it has checked for null. The parameter order must match the argument
   * list of the call at the end of bind.
   */
  private FragmentMainMyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout balanceLayout,
      @NonNull LinearLayout coinLayout, @NonNull AppCompatTextView coinNum,
      @NonNull TextView income, @NonNull ConstraintLayout inviteLayout,
      @NonNull SVGAImageView inviteNow, @NonNull AppCompatTextView inviteSubTitle,
      @NonNull AppCompatTextView inviteTitle, @NonNull AppCompatTextView loginReg,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatImageView notificationClose,
      @NonNull ConstraintLayout notificationLayout, @NonNull AppCompatTextView notificationOpen,
      @NonNull AppCompatImageView orderArrow, @NonNull AppCompatTextView orderCenter,
      @NonNull ConstraintLayout orderLayout, @NonNull RecyclerView orderRecyclerView,
      @NonNull AppCompatTextView orderTitle, @NonNull FrameLayout phoneLayout,
      @NonNull AppCompatTextView phoneNum, @NonNull AppCompatTextView phoneTip,
      @NonNull AppCompatImageView rechargeArrow, @NonNull AppCompatTextView rechargeCenter,
      @NonNull ConstraintLayout rechargeLayout, @NonNull AppCompatTextView rechargeNow,
      @NonNull RecyclerView rechargeRecyclerView, @NonNull AppCompatTextView rechargeTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout scoreLayout,
      @NonNull AppCompatTextView scoreNum, @NonNull AppCompatTextView scoreTitle,
      @NonNull ConstraintLayout serviceLayout, @NonNull RecyclerView serviceRecyclerView,
      @NonNull AppCompatTextView serviceTitle, @NonNull Space space,
      @NonNull LinearLayout vitaminLayout, @NonNull AppCompatTextView vitaminNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.balanceLayout = balanceLayout;
    this.coinLayout = coinLayout;
    this.coinNum = coinNum;
    this.income = income;
    this.inviteLayout = inviteLayout;
    this.inviteNow = inviteNow;
    this.inviteSubTitle = inviteSubTitle;
    this.inviteTitle = inviteTitle;
    this.loginReg = loginReg;
    this.nickname = nickname;
    this.notificationClose = notificationClose;
    this.notificationLayout = notificationLayout;
    this.notificationOpen = notificationOpen;
    this.orderArrow = orderArrow;
    this.orderCenter = orderCenter;
    this.orderLayout = orderLayout;
    this.orderRecyclerView = orderRecyclerView;
    this.orderTitle = orderTitle;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.phoneTip = phoneTip;
    this.rechargeArrow = rechargeArrow;
    this.rechargeCenter = rechargeCenter;
    this.rechargeLayout = rechargeLayout;
    this.rechargeNow = rechargeNow;
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.rechargeTitle = rechargeTitle;
    this.refreshLayout = refreshLayout;
    this.scoreLayout = scoreLayout;
    this.scoreNum = scoreNum;
    this.scoreTitle = scoreTitle;
    this.serviceLayout = serviceLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.serviceTitle = serviceTitle;
    this.space = space;
    this.vitaminLayout = vitaminLayout;
    this.vitaminNum = vitaminNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. With no parent, the root's layout_ attributes get no LayoutParams
    // from a container, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent. A non-null parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.fragment_main_my, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only step that checks the tree, so a layout lacking any required id fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentMainMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches beneath rootView and returns null when no matching child
      // exists. Its result is assigned to the declared local type, so a view of the wrong class
      // under this id raises ClassCastException instead of yielding null.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, and only the first missing id is reported. Example: if
      // avatar is found but balanceLayout is not, the break here leaves id equal to
      // R.id.balanceLayout, and the later ids are never checked.
      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinNum;
      AppCompatTextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteNow;
      SVGAImageView inviteNow = ViewBindings.findChildViewById(rootView, id);
      if (inviteNow == null) {
        break missingId;
      }

      id = R.id.inviteSubTitle;
      AppCompatTextView inviteSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSubTitle == null) {
        break missingId;
      }

      id = R.id.inviteTitle;
      AppCompatTextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.loginReg;
      AppCompatTextView loginReg = ViewBindings.findChildViewById(rootView, id);
      if (loginReg == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.notificationClose;
      AppCompatImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationOpen;
      AppCompatTextView notificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (notificationOpen == null) {
        break missingId;
      }

      id = R.id.orderArrow;
      AppCompatImageView orderArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderArrow == null) {
        break missingId;
      }

      id = R.id.orderCenter;
      AppCompatTextView orderCenter = ViewBindings.findChildViewById(rootView, id);
      if (orderCenter == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      FrameLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      AppCompatTextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.phoneTip;
      AppCompatTextView phoneTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneTip == null) {
        break missingId;
      }

      id = R.id.rechargeArrow;
      AppCompatImageView rechargeArrow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeArrow == null) {
        break missingId;
      }

      id = R.id.rechargeCenter;
      AppCompatTextView rechargeCenter = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCenter == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      ConstraintLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.rechargeNow;
      AppCompatTextView rechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNow == null) {
        break missingId;
      }

      id = R.id.rechargeRecyclerView;
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rechargeTitle;
      AppCompatTextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // Reaching this point means the twenty-eight lookups above it all returned views.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreNum;
      AppCompatTextView scoreNum = ViewBindings.findChildViewById(rootView, id);
      if (scoreNum == null) {
        break missingId;
      }

      id = R.id.scoreTitle;
      AppCompatTextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vitaminLayout;
      LinearLayout vitaminLayout = ViewBindings.findChildViewById(rootView, id);
      if (vitaminLayout == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirty-eight lookups returned non-null views.
      id = R.id.vitaminNum;
      AppCompatTextView vitaminNum = ViewBindings.findChildViewById(rootView, id);
      if (vitaminNum == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed. A tree missing an id therefore
      // reports that id, even if its root is also not a LinearLayout.
      return new FragmentMainMyBinding((LinearLayout) rootView, avatar, balanceLayout, coinLayout,
          coinNum, income, inviteLayout, inviteNow, inviteSubTitle, inviteTitle, loginReg, nickname,
          notificationClose, notificationLayout, notificationOpen, orderArrow, orderCenter,
          orderLayout, orderRecyclerView, orderTitle, phoneLayout, phoneNum, phoneTip, rechargeArrow,
          rechargeCenter, rechargeLayout, rechargeNow, rechargeRecyclerView, rechargeTitle,
          refreshLayout, scoreLayout, scoreNum, scoreTitle, serviceLayout, serviceRecyclerView,
          serviceTitle, space, vitaminLayout, vitaminNum);
    }
    // The local name missingId is legal next to the label of the same name, because labels live in
    // a separate namespace. getResourceName turns the numeric id into its full name, in the form
    // package:id/entry. It throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract of bind. The message names only the first
    // missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

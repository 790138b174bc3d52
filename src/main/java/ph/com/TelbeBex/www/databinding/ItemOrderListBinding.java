/*
 * Exposes the views of the item_order_list layout: fifteen children under a ConstraintLayout root.
 * They include a FlexboxLayout, a RecyclerView for the order's goods and a GroupTimeView from the
 * app's own view package. inflate loads the layout, optionally adds it to a parent, and passes the
 * root to bind, which finds each child by ID in a fixed order and only then calls the private
 * constructor. The holder keeps no other state, and a layout missing any of the fifteen IDs makes
 * bind throw with that ID's name.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.view.common.GroupTimeView;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final View goodsLine;

  @NonNull
  public final AppCompatTextView goodsNum;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final GroupTimeView groupTime;

  @NonNull
  public final View idLine;

  @NonNull
  public final AppCompatTextView leftPerson;

  @NonNull
  public final AppCompatTextView leftTime;

  /**
   * orderGoods is only the RecyclerView reference; no adapter or layout manager is set here, so
   * the caller must supply them before any items show.
   */
  @NonNull
  public final RecyclerView orderGoods;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView orderState;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final View priceLine;

  @NonNull
  public final AppCompatTextView priceTips;

  @NonNull
  public final AppCompatTextView priceTitle;

  /**
   * Private: bind is the only path that creates a holder, which keeps every field non-null.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull View goodsLine,
      @NonNull AppCompatTextView goodsNum, @NonNull LinearLayout groupLayout,
      @NonNull GroupTimeView groupTime, @NonNull View idLine, @NonNull AppCompatTextView leftPerson,
      @NonNull AppCompatTextView leftTime, @NonNull RecyclerView orderGoods,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView orderState,
      @NonNull AppCompatTextView price, @NonNull View priceLine,
      @NonNull AppCompatTextView priceTips, @NonNull AppCompatTextView priceTitle) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.goodsLine = goodsLine;
    this.goodsNum = goodsNum;
    this.groupLayout = groupLayout;
    this.groupTime = groupTime;
    this.idLine = idLine;
    this.leftPerson = leftPerson;
    this.leftTime = leftTime;
    this.orderGoods = orderGoods;
    this.orderId = orderId;
    this.orderState = orderState;
    this.price = price;
    this.priceLine = priceLine;
    this.priceTips = priceTips;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the item's own root, which bind
    // needs. Passing parent still lets its LayoutParams type apply to that root.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so a break leaves the first missing ID there. For
    // example, with flexbox present but goodsLine absent, the chain stops at the second lookup and
    // the message names goodsLine, even if later views are also missing.
    missingId: {
      id = R.id.flexbox;
      // findChildViewById is generic, so a view whose real class differs from the declared type
      // fails with ClassCastException at this assignment rather than being reported as missing.
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.goodsLine;
      View goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      id = R.id.goodsNum;
      AppCompatTextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupTime;
      GroupTimeView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.idLine;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.leftPerson;
      AppCompatTextView leftPerson = ViewBindings.findChildViewById(rootView, id);
      if (leftPerson == null) {
        break missingId;
      }

      id = R.id.leftTime;
      AppCompatTextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.orderGoods;
      RecyclerView orderGoods = ViewBindings.findChildViewById(rootView, id);
      if (orderGoods == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderState;
      AppCompatTextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLine;
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.priceTips;
      AppCompatTextView priceTips = ViewBindings.findChildViewById(rootView, id);
      if (priceTips == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // All fifteen references are non-null at this point; only the cast of the root to
      // ConstraintLayout remains unchecked.
      return new ItemOrderListBinding((ConstraintLayout) rootView, flexbox, goodsLine, goodsNum,
          groupLayout, groupTime, idLine, leftPerson, leftTime, orderGoods, orderId, orderState,
          price, priceLine, priceTips, priceTitle);
    }
    // getResourceName maps the numeric ID back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

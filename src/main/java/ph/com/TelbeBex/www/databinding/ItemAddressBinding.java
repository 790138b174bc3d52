/*
 * Gives typed access to the nine child views of one item_address layout, whose root is a
 * ConstraintLayout. inflate builds a fresh tree from the layout and passes it to bind. bind on its
 * own can wrap a tree inflated elsewhere. It looks the ids up in a fixed order, and the first
 * absent one aborts construction with an exception naming that id.
 */
package ph.com.TelbeBex.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.TelbeBex.www.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final AppCompatImageView addressSelect;

  @NonNull
  public final TextView defaultTag;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * line is typed as plain View, so any view class under that id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView typeTag;

  /**
   * The constructor is private and reached only from bind after all nine lookups have returned
   * views, so no public field is ever null. The argument order here must match the call in bind.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressDetail,
      @NonNull AppCompatImageView addressSelect, @NonNull TextView defaultTag,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView edit, @NonNull View line,
      @NonNull TextView nickname, @NonNull TextView phone, @NonNull TextView typeTag) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressSelect = addressSelect;
    this.defaultTag = defaultTag;
    this.delete = delete;
    this.edit = edit;
    this.line = line;
    this.nickname = nickname;
    this.phone = phone;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root. A given parent only supplies
    // LayoutParams unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the error path knows which one failed. Example: if
    // addressDetail through edit are found but line is not, the break leaves id equal to
    // R.id.line, and nickname, phone and typeTag are never looked up.
    missingId: {
      id = R.id.addressDetail;
      // findChildViewById returns null when no child beneath rootView carries the id. A child of
      // the wrong class fails the typed assignment instead.
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressSelect;
      AppCompatImageView addressSelect = ViewBindings.findChildViewById(rootView, id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.defaultTag;
      TextView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.typeTag;
      TextView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a missing id is
      // reported before any root type mismatch.
      return new ItemAddressBinding((ConstraintLayout) rootView, addressDetail, addressSelect,
          defaultTag, delete, edit, line, nickname, phone, typeTag);
    }
    // getResourceName yields the id's full name, in the form package:id/entry, for the message. It
    // throws Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the turntable screen's views into fields of TurntableActivity, wires its play button to
 * the activity's click handler, and releases all of it again on unbind. Construction starts either
 * from the activity alone, using its window's decor view as the root, or from an explicit root
 * view. The superclass binds its own fields first. Every lookup goes through Butter Knife's Utils,
 * which throws when an id is missing or its view has another type, so the layout must contain
 * every id listed here. The binding keeps the target and the play button view so that unbind can
 * null the activity's fields, detach the listener and then hand over to the superclass, once only.
 */
package com.dalberio.dayuwen_student.mvp.turntable;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurntableActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks a binding that
   * has already been released, which makes a second unbind throw.
   */
  private TurntableActivity target;

  /**
   * Kept apart from target.turntablePlayBtn so that unbind can still remove the click listener
   * after it has already set the activity's field to null.
   */
  private View turntablePlayBtnView;

  @UiThread
  public TurntableActivity_ViewBinding(TurntableActivity target) {
    // The decor view makes every id be searched across the whole window hierarchy, so the
    // activity's content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurntableActivity_ViewBinding(final TurntableActivity target, View view) {
    // Runs first so the superclass binds its own fields on the same root before this class fills
    // in the turntable fields.
    super(target, view);

    this.target = target;

    // findRequiredViewAsType looks the id up under view and casts it to the given class; the
    // quoted text is used only in the exception message when the id is absent or the type differs.
    target.turntableTimer = Utils.findRequiredViewAsType(view, R.id.turntable_timer, "field 'turntableTimer'", TextView.class);
    // The play button is looked up once as a plain View because it serves two bindings, the field
    // and the click handler, as the message text names both.
    View playBtnView = Utils.findRequiredView(view, R.id.turntable_play_btn, "field 'turntablePlayBtn' and method 'onViewClicked'");
    // castView throws if the view found for this id is not an ImageView, so the button's layout
    // type must stay an ImageView or subclass.
    target.turntablePlayBtn = Utils.castView(playBtnView, R.id.turntable_play_btn, "field 'turntablePlayBtn'", ImageView.class);
    // Stored before the listener is attached so that unbind holds the same view instance the
    // listener was set on.
    turntablePlayBtnView = playBtnView;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run, so a burst of taps yields one onViewClicked call rather than several.
    playBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not this.target, so the listener would
        // keep reaching the activity after unbind nulls the field; unbind therefore removes the
        // listener explicitly.
        target.onViewClicked();
      }
    });
    // The sixteen selection views are bound in the order 1 to 5, 16, 6, 15, 7, 14, 8, 13, 12, 11,
    // 10, 9; each field is chosen by its id alone, so this order does not change which view lands
    // where.
    target.iv1Selected = Utils.findRequiredViewAsType(view, R.id.iv1_selected, "field 'iv1Selected'", ImageView.class);
    target.iv2Selected = Utils.findRequiredViewAsType(view, R.id.iv2_selected, "field 'iv2Selected'", ImageView.class);
    target.iv3Selected = Utils.findRequiredViewAsType(view, R.id.iv3_selected, "field 'iv3Selected'", ImageView.class);
    target.iv4Selected = Utils.findRequiredViewAsType(view, R.id.iv4_selected, "field 'iv4Selected'", ImageView.class);
    target.iv5Selected = Utils.findRequiredViewAsType(view, R.id.iv5_selected, "field 'iv5Selected'", ImageView.class);
    target.iv16Selected = Utils.findRequiredViewAsType(view, R.id.iv16_selected, "field 'iv16Selected'", ImageView.class);
    target.iv6Selected = Utils.findRequiredViewAsType(view, R.id.iv6_selected, "field 'iv6Selected'", ImageView.class);
    target.iv15Selected = Utils.findRequiredViewAsType(view, R.id.iv15_selected, "field 'iv15Selected'", ImageView.class);
    target.iv7Selected = Utils.findRequiredViewAsType(view, R.id.iv7_selected, "field 'iv7Selected'", ImageView.class);
    target.iv14Selected = Utils.findRequiredViewAsType(view, R.id.iv14_selected, "field 'iv14Selected'", ImageView.class);
    target.iv8Selected = Utils.findRequiredViewAsType(view, R.id.iv8_selected, "field 'iv8Selected'", ImageView.class);
    target.iv13Selected = Utils.findRequiredViewAsType(view, R.id.iv13_selected, "field 'iv13Selected'", ImageView.class);
    target.iv12Selected = Utils.findRequiredViewAsType(view, R.id.iv12_selected, "field 'iv12Selected'", ImageView.class);
    target.iv11Selected = Utils.findRequiredViewAsType(view, R.id.iv11_selected, "field 'iv11Selected'", ImageView.class);
    target.iv10Selected = Utils.findRequiredViewAsType(view, R.id.iv10_selected, "field 'iv10Selected'", ImageView.class);
    target.iv9Selected = Utils.findRequiredViewAsType(view, R.id.iv9_selected, "field 'iv9Selected'", ImageView.class);
    // Each numbered cell has an image view, a text view and a goods-name text view whose ids all
    // carry that cell's number; renaming one id in the layout breaks binding for the whole screen.
    target.iv1Iv = Utils.findRequiredViewAsType(view, R.id.iv1_iv, "field 'iv1Iv'", ImageView.class);
    target.iv1Tv = Utils.findRequiredViewAsType(view, R.id.iv1_tv, "field 'iv1Tv'", TextView.class);
    target.iv1GoodsName = Utils.findRequiredViewAsType(view, R.id.iv1_goods_name, "field 'iv1GoodsName'", TextView.class);
    target.iv2Iv = Utils.findRequiredViewAsType(view, R.id.iv2_iv, "field 'iv2Iv'", ImageView.class);
    target.iv2Tv = Utils.findRequiredViewAsType(view, R.id.iv2_tv, "field 'iv2Tv'", TextView.class);
    target.iv2GoodsName = Utils.findRequiredViewAsType(view, R.id.iv2_goods_name, "field 'iv2GoodsName'", TextView.class);
    target.iv3Iv = Utils.findRequiredViewAsType(view, R.id.iv3_iv, "field 'iv3Iv'", ImageView.class);
    target.iv3Tv = Utils.findRequiredViewAsType(view, R.id.iv3_tv, "field 'iv3Tv'", TextView.class);
    target.iv3GoodsName = Utils.findRequiredViewAsType(view, R.id.iv3_goods_name, "field 'iv3GoodsName'", TextView.class);
    target.iv4Iv = Utils.findRequiredViewAsType(view, R.id.iv4_iv, "field 'iv4Iv'", ImageView.class);
    target.iv4Tv = Utils.findRequiredViewAsType(view, R.id.iv4_tv, "field 'iv4Tv'", TextView.class);
    target.iv4GoodsName = Utils.findRequiredViewAsType(view, R.id.iv4_goods_name, "field 'iv4GoodsName'", TextView.class);
    target.iv5Iv = Utils.findRequiredViewAsType(view, R.id.iv5_iv, "field 'iv5Iv'", ImageView.class);
    target.iv5Tv = Utils.findRequiredViewAsType(view, R.id.iv5_tv, "field 'iv5Tv'", TextView.class);
    target.iv5GoodsName = Utils.findRequiredViewAsType(view, R.id.iv5_goods_name, "field 'iv5GoodsName'", TextView.class);
    target.iv16Iv = Utils.findRequiredViewAsType(view, R.id.iv16_iv, "field 'iv16Iv'", ImageView.class);
    target.iv16Tv = Utils.findRequiredViewAsType(view, R.id.iv16_tv, "field 'iv16Tv'", TextView.class);
    target.iv16GoodsName = Utils.findRequiredViewAsType(view, R.id.iv16_goods_name, "field 'iv16GoodsName'", TextView.class);
    target.iv6Iv = Utils.findRequiredViewAsType(view, R.id.iv6_iv, "field 'iv6Iv'", ImageView.class);
    target.iv6Tv = Utils.findRequiredViewAsType(view, R.id.iv6_tv, "field 'iv6Tv'", TextView.class);
    target.iv6GoodsName = Utils.findRequiredViewAsType(view, R.id.iv6_goods_name, "field 'iv6GoodsName'", TextView.class);
    target.iv15Iv = Utils.findRequiredViewAsType(view, R.id.iv15_iv, "field 'iv15Iv'", ImageView.class);
    target.iv15Tv = Utils.findRequiredViewAsType(view, R.id.iv15_tv, "field 'iv15Tv'", TextView.class);
    target.iv15GoodsName = Utils.findRequiredViewAsType(view, R.id.iv15_goods_name, "field 'iv15GoodsName'", TextView.class);
    target.iv7Iv = Utils.findRequiredViewAsType(view, R.id.iv7_iv, "field 'iv7Iv'", ImageView.class);
    target.iv7Tv = Utils.findRequiredViewAsType(view, R.id.iv7_tv, "field 'iv7Tv'", TextView.class);
    target.iv7GoodsName = Utils.findRequiredViewAsType(view, R.id.iv7_goods_name, "field 'iv7GoodsName'", TextView.class);
    target.iv14Iv = Utils.findRequiredViewAsType(view, R.id.iv14_iv, "field 'iv14Iv'", ImageView.class);
    target.iv14Tv = Utils.findRequiredViewAsType(view, R.id.iv14_tv, "field 'iv14Tv'", TextView.class);
    target.iv14GoodsName = Utils.findRequiredViewAsType(view, R.id.iv14_goods_name, "field 'iv14GoodsName'", TextView.class);
    target.iv8Iv = Utils.findRequiredViewAsType(view, R.id.iv8_iv, "field 'iv8Iv'", ImageView.class);
    target.iv8Tv = Utils.findRequiredViewAsType(view, R.id.iv8_tv, "field 'iv8Tv'", TextView.class);
    target.iv8GoodsName = Utils.findRequiredViewAsType(view, R.id.iv8_goods_name, "field 'iv8GoodsName'", TextView.class);
    target.iv13Iv = Utils.findRequiredViewAsType(view, R.id.iv13_iv, "field 'iv13Iv'", ImageView.class);
    target.iv13Tv = Utils.findRequiredViewAsType(view, R.id.iv13_tv, "field 'iv13Tv'", TextView.class);
    target.iv13GoodsName = Utils.findRequiredViewAsType(view, R.id.iv13_goods_name, "field 'iv13GoodsName'", TextView.class);
    target.iv12Iv = Utils.findRequiredViewAsType(view, R.id.iv12_iv, "field 'iv12Iv'", ImageView.class);
    target.iv12Tv = Utils.findRequiredViewAsType(view, R.id.iv12_tv, "field 'iv12Tv'", TextView.class);
    target.iv12GoodsName = Utils.findRequiredViewAsType(view, R.id.iv12_goods_name, "field 'iv12GoodsName'", TextView.class);
    target.iv11Iv = Utils.findRequiredViewAsType(view, R.id.iv11_iv, "field 'iv11Iv'", ImageView.class);
    target.iv11Tv = Utils.findRequiredViewAsType(view, R.id.iv11_tv, "field 'iv11Tv'", TextView.class);
    target.iv11GoodsName = Utils.findRequiredViewAsType(view, R.id.iv11_goods_name, "field 'iv11GoodsName'", TextView.class);
    target.iv10Iv = Utils.findRequiredViewAsType(view, R.id.iv10_iv, "field 'iv10Iv'", ImageView.class);
    target.iv10Tv = Utils.findRequiredViewAsType(view, R.id.iv10_tv, "field 'iv10Tv'", TextView.class);
    target.iv10GoodsName = Utils.findRequiredViewAsType(view, R.id.iv10_goods_name, "field 'iv10GoodsName'", TextView.class);
    target.iv9Iv = Utils.findRequiredViewAsType(view, R.id.iv9_iv, "field 'iv9Iv'", ImageView.class);
    target.iv9Tv = Utils.findRequiredViewAsType(view, R.id.iv9_tv, "field 'iv9Tv'", TextView.class);
    target.iv9GoodsName = Utils.findRequiredViewAsType(view, R.id.iv9_goods_name, "field 'iv9GoodsName'", TextView.class);
    // The sixteen background images follow the same cell order as the selection views above.
    target.iv1Bg = Utils.findRequiredViewAsType(view, R.id.iv1_bg, "field 'iv1Bg'", ImageView.class);
    target.iv2Bg = Utils.findRequiredViewAsType(view, R.id.iv2_bg, "field 'iv2Bg'", ImageView.class);
    target.iv3Bg = Utils.findRequiredViewAsType(view, R.id.iv3_bg, "field 'iv3Bg'", ImageView.class);
    target.iv4Bg = Utils.findRequiredViewAsType(view, R.id.iv4_bg, "field 'iv4Bg'", ImageView.class);
    target.iv5Bg = Utils.findRequiredViewAsType(view, R.id.iv5_bg, "field 'iv5Bg'", ImageView.class);
    target.iv16Bg = Utils.findRequiredViewAsType(view, R.id.iv16_bg, "field 'iv16Bg'", ImageView.class);
    target.iv6Bg = Utils.findRequiredViewAsType(view, R.id.iv6_bg, "field 'iv6Bg'", ImageView.class);
    target.iv15Bg = Utils.findRequiredViewAsType(view, R.id.iv15_bg, "field 'iv15Bg'", ImageView.class);
    target.iv7Bg = Utils.findRequiredViewAsType(view, R.id.iv7_bg, "field 'iv7Bg'", ImageView.class);
    target.iv14Bg = Utils.findRequiredViewAsType(view, R.id.iv14_bg, "field 'iv14Bg'", ImageView.class);
    target.iv8Bg = Utils.findRequiredViewAsType(view, R.id.iv8_bg, "field 'iv8Bg'", ImageView.class);
    target.iv13Bg = Utils.findRequiredViewAsType(view, R.id.iv13_bg, "field 'iv13Bg'", ImageView.class);
    target.iv12Bg = Utils.findRequiredViewAsType(view, R.id.iv12_bg, "field 'iv12Bg'", ImageView.class);
    target.iv11Bg = Utils.findRequiredViewAsType(view, R.id.iv11_bg, "field 'iv11Bg'", ImageView.class);
    target.iv10Bg = Utils.findRequiredViewAsType(view, R.id.iv10_bg, "field 'iv10Bg'", ImageView.class);
    target.iv9Bg = Utils.findRequiredViewAsType(view, R.id.iv9_bg, "field 'iv9Bg'", ImageView.class);
    // The refresh header, the refresh layout and the prompt layout are required as well; if any is
    // missing, binding throws here after every cell field above has already been assigned.
    target.materialHeader = Utils.findRequiredViewAsType(view, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.plTip = Utils.findRequiredViewAsType(view, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the check below and the clearing
    // that follows work on one value.
    TurntableActivity target = this.target;
    // A repeated unbind fails loudly instead of doing nothing, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this class assigned, in binding order, so the activity holds no view
    // references from this class after unbind; fields bound by the superclass are left to
    // super.unbind.
    target.turntableTimer = null;
    target.turntablePlayBtn = null;
    target.iv1Selected = null;
    target.iv2Selected = null;
    target.iv3Selected = null;
    target.iv4Selected = null;
    target.iv5Selected = null;
    target.iv16Selected = null;
    target.iv6Selected = null;
    target.iv15Selected = null;
    target.iv7Selected = null;
    target.iv14Selected = null;
    target.iv8Selected = null;
    target.iv13Selected = null;
    target.iv12Selected = null;
    target.iv11Selected = null;
    target.iv10Selected = null;
    target.iv9Selected = null;
    target.iv1Iv = null;
    target.iv1Tv = null;
    target.iv1GoodsName = null;
    target.iv2Iv = null;
    target.iv2Tv = null;
    target.iv2GoodsName = null;
    target.iv3Iv = null;
    target.iv3Tv = null;
    target.iv3GoodsName = null;
    target.iv4Iv = null;
    target.iv4Tv = null;
    target.iv4GoodsName = null;
    target.iv5Iv = null;
    target.iv5Tv = null;
    target.iv5GoodsName = null;
    target.iv16Iv = null;
    target.iv16Tv = null;
    target.iv16GoodsName = null;
    target.iv6Iv = null;
    target.iv6Tv = null;
    target.iv6GoodsName = null;
    target.iv15Iv = null;
    target.iv15Tv = null;
    target.iv15GoodsName = null;
    target.iv7Iv = null;
    target.iv7Tv = null;
    target.iv7GoodsName = null;
    target.iv14Iv = null;
    target.iv14Tv = null;
    target.iv14GoodsName = null;
    target.iv8Iv = null;
    target.iv8Tv = null;
    target.iv8GoodsName = null;
    target.iv13Iv = null;
    target.iv13Tv = null;
    target.iv13GoodsName = null;
    target.iv12Iv = null;
    target.iv12Tv = null;
    target.iv12GoodsName = null;
    target.iv11Iv = null;
    target.iv11Tv = null;
    target.iv11GoodsName = null;
    target.iv10Iv = null;
    target.iv10Tv = null;
    target.iv10GoodsName = null;
    target.iv9Iv = null;
    target.iv9Tv = null;
    target.iv9GoodsName = null;
    target.iv1Bg = null;
    target.iv2Bg = null;
    target.iv3Bg = null;
    target.iv4Bg = null;
    target.iv5Bg = null;
    target.iv16Bg = null;
    target.iv6Bg = null;
    target.iv15Bg = null;
    target.iv7Bg = null;
    target.iv14Bg = null;
    target.iv8Bg = null;
    target.iv13Bg = null;
    target.iv12Bg = null;
    target.iv11Bg = null;
    target.iv10Bg = null;
    target.iv9Bg = null;
    target.materialHeader = null;
    target.smartRefreshLayout = null;
    target.plTip = null;

    // The listener holds the activity through the captured parameter, so it is detached here to
    // drop that reference even though the button field is already null.
    turntablePlayBtnView.setOnClickListener(null);
    turntablePlayBtnView = null;

    // Called last, once this class has released its own fields and listener, so the superclass
    // clears its bindings only after the subclass is done with the shared root.
    super.unbind();
  }
}

// Stand-in for Material's com.google.android.material.button.MaterialButton: a checkable Button whose
// background this project's MaterialButtonHelper builds from the layout's android: attributes and the theme.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

import app.button.ButtonSavedState;
import app.button.MaterialButtonHelper;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.ShapeAppearanceModel;

public class MaterialButton extends Button implements Checkable {
    // In ascending id order, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.radius, android.R.attr.insetLeft, android.R.attr.insetRight,
        android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.strokeColor, android.R.attr.strokeWidth};
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialButtonHelper helper = new MaterialButtonHelper(this, new ShapeAppearanceModel());
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        helper.cornerRadius = a.getDimensionPixelSize(0, 0);
        helper.insetLeft = a.getDimensionPixelOffset(1, 0);
        helper.insetRight = a.getDimensionPixelOffset(2, 0);
        helper.insetTop = a.getDimensionPixelOffset(3, 0);
        helper.insetBottom = a.getDimensionPixelOffset(4, 0);
        helper.strokeColor = a.getColorStateList(5);
        helper.strokeWidth = a.getDimensionPixelSize(6, 0);
        a.recycle();
        helper.backgroundTint = ColorStateList.valueOf(MaterialColors.getColor(this, android.R.attr.colorAccent));
        helper.rippleColor = ColorStateList.valueOf(MaterialColors.getColor(this, android.R.attr.colorControlHighlight));
        // The new background's padding (its insets) replaces the button's: keep the button's inside the insets.
        int start = getPaddingStart(), top = getPaddingTop(), end = getPaddingEnd(), bottom = getPaddingBottom();
        helper.updateBackground();
        setPaddingRelative(start + helper.insetLeft, top + helper.insetTop, end + helper.insetRight,
            bottom + helper.insetBottom);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ButtonSavedState state = new ButtonSavedState(super.onSaveInstanceState());
        state.checked = checked;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        ButtonSavedState saved = (ButtonSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setChecked(saved.checked);
    }
}

/*
 * Wraps an Android PopupWindow in a fluent, self-typed base class: setters record settings in
 * public fields, and apply builds the window from them by inflating the layout, fixing and
 * measuring its size, binding content through the subclass hooks, and setting focus, animation and
 * transitions. showAt builds the window on demand, stores the anchor, gravities and offsets, may
 * dim the screen behind the popup, and shows it as a drop-down at offsets from calculateX and
 * calculateY. A one-shot layout listener then records the real size, reports it to the
 * PositionListener and can re-place the window. Dismissal from either dismiss or the window itself
 * runs through performDismiss, which removes the dim before calling the subclass hook and the
 * outside listener.
 */
package ads.popup.click;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * 对PopupWindow的封装基类
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * The view handed to the window; when it is null at initContentView it is inflated from
     * layoutId, and setContentView resets it to null so the next apply inflates again.
     */
    public View contentView;
    public Context context;
    /**
     * Set only by the layout listener, once the content view has been laid out and its real size
     * copied into width and height.
     */
    public boolean ready;

    /**
     * Created by apply on first use; getContentView, isShowing, applyPosition and dismiss all
     * tolerate it being null.
     */
    public PopupWindow popupWindow;
    public View anchorView;
    //xGravity，yGravity
    public int offsetX, offsetY, xGravity, yGravity;
    //this dismisslistener
    public PopupWindow.OnDismissListener dismissListener;
    //the dim
    public ViewGroup overlayParent;
    /**
     * Requested size: positive pixels, MATCH_PARENT or WRAP_CONTENT; measureSize replaces a
     * non-positive value with the measured size, and the layout listener later overwrites both
     * with the laid-out size.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * focusable and outsideTouchable are read only in simple focus mode; updateOnLayout lets the
     * layout listener re-place a showing popup; followAnchor makes showAt register a fresh layout
     * listener.
     */
    public boolean focusable = true,
            outsideTouchable = true,
            updateOnLayout = false,
            followAnchor = false;
    public int animationStyle;
    public Transition enterTransition;
    public Transition exitTransition;
    /**
     * Scaled to 0..255 for the dim drawable, so 0.7 gives (int)(255*0.7) = 178.
     */
    public float dimAlpha = 0.7f;
    public int dimColor = Color.BLACK;
    /**
     * When false, configureFocus ignores focusable and outsideTouchable and installs its own
     * Back-key and touch handling.
     */
    public boolean simpleFocus = true;

    /**
     * Dimming happens only when this is true; overlayParent, if set, is dimmed instead of the
     * activity root.
     */
    public boolean rootOverlayEnabled;
    public int layoutId;

    /**
     * Both input modes are applied to the window at the end of initContentView.
     */
    public int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;

    public BasePopup() {
        // below the anchor, to the left of it
        this.yGravity = 2;
        this.xGravity = 1;
    }


    /**
     * Called after each setter and in apply; the base version only returns this cast to the self
     * type, so an override can react to changed settings.
     */
    public T refresh() {
        return (T) this;
    }


    /**
     * Runs the subclass's initPopupView first in apply, before the content view is inflated or
     * attached.
     */
    public void setupPopup() {
        initPopupView();
    }


    /**
     * Needs either a preset contentView or a non-zero layoutId with a context, otherwise it
     * throws; a size that is not positive, MATCH_PARENT or WRAP_CONTENT (for example 0 or -5)
     * falls back to WRAP_CONTENT.
     */
    public final void initContentView() {
        if (contentView == null) {
            if (layoutId != 0 && context != null) {
                contentView = LayoutInflater.from(context).inflate(layoutId, null);
            } else {
                throw new IllegalArgumentException("The content view is null,the layoutId=" + layoutId + ",context=" + context);
            }
        }
        // Must come before measureSize and addLayoutListener, which read the view back through
        // popupWindow.getContentView().
        popupWindow.setContentView(contentView);
        if (width > 0 || width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            popupWindow.setWidth(width);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (height > 0 || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            popupWindow.setHeight(height);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        measureSize();
        addLayoutListener();
        popupWindow.setInputMethodMode(inputMethodMode);
        popupWindow.setSoftInputMode(softInputMode);

    }

    /**
     * monitor size change
     */
    public final void addLayoutListener() {
        // The listener removes itself on the first global layout, so later size changes are missed
        // unless another listener is added, as showAt does when followAnchor is set.
        getContentView().getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Overwrites the requested size with the laid-out size, so later
                        // positioning uses real pixels rather than MATCH_PARENT or WRAP_CONTENT.
                        width = getContentView().getWidth();
                        height = getContentView().getHeight();
                        ready = true;
                        // Clearing this stops showAt from adding another listener on later shows.
                        followAnchor = false;

                        if (positionListener != null) {
                            // Anchor width and height are reported as 0 when no anchor is set yet,
                            // for example when apply runs before any showAt.
                            positionListener.onPositionChanged(BasePopup.this,width,height,anchorView==null?0:anchorView.getWidth(),anchorView == null ? 0 : anchorView.getHeight());
                        }
                        // The popup was first placed using the measured size; this re-places it
                        // with the laid-out size and the stored anchor, gravities and offsets.
                        if (isShowing() && updateOnLayout) {
                            applyPosition(width, height, anchorView, yGravity, xGravity, offsetX, offsetY);
                        }
                    }
                });
    }

    /**
     * measure popup containerview width and height
     */
    public final void measureSize() {
        View view = getContentView();
        int w = width;
        int h = height;
        // Measures only when a dimension is non-positive; UNSPECIFIED specs give the content's
        // natural size and a positive dimension is kept, so width 300 with height WRAP_CONTENT
        // leaves width 300 and sets height to the measured height.
        if (h <= 0 || w <= 0) {
            //when wrap we need a temple value
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            width = w > 0 ? w
                    : view.getMeasuredWidth();
            height = h > 0 ? h
                    : view.getMeasuredHeight();
        }
    }


    /**
     * Called only from apply after the content view is attached, since the non-simple branch
     * configures popupWindow.getContentView().
     */
    public final void configureFocus() {
        if (!simpleFocus) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            // The content view takes focus so that its key listener receives the Back key, which
            // dismisses the window.
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    // Coordinates are relative to the popup; a down event outside 0..width-1 by
                    // 0..height-1, or an ACTION_OUTSIDE event, is consumed so the window does not
                    // dispatch it.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= width) || (y < 0) || (y >= height))) {
                        Log.d("EasyPopup", "onTouch outside:mWidth=" + width + ",mHeight=" + height);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.d("EasyPopup", "onTouch outside event:mWidth=" + width + ",mHeight=" + height);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            // Simple mode: focus and outside touch follow the fields, and a transparent background
            // drawable is set.
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    //set the dim
    public final void addDimOverlay() {
        // ViewGroupOverlay exists only from API 18, so older devices get no dim.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!rootOverlayEnabled) {
                return;
            }
            if (overlayParent != null) {
                addDim(overlayParent);
            } else {
                // Without overlayParent the content view's context must be an Activity; any other
                // context means no dim is drawn.
                if (getContentView() != null && getContentView().getContext() != null) {
                    if (getContentView().getContext() instanceof Activity) {
                        addRootDim((Activity) getContentView().getContext());
                    }
                }
            }
        }
    }


    /**
     * Bounds are fixed at the parent's current size, so a parent not yet laid out (0 x 0) gets an
     * invisible dim, and later resizing is not followed.
     */
    public final void addDim(ViewGroup parent) {
        Drawable dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAlpha));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    /**
     * Dims the whole activity window by drawing on the overlay of its decor view's root.
     */
    public final void addRootDim(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAlpha));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);

    }

    /**
     * Picks its target the same way addDimOverlay does, so changing rootOverlayEnabled or
     * overlayParent while shown makes it clear a different view.
     */
    public final void clearDim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (rootOverlayEnabled) {
                if (overlayParent != null) {
                    clearOverlay(overlayParent);
                } else {
                    if (getContentView() != null) {
                        if (getContentView().getContext() instanceof Activity) {
                            clearRootOverlay((Activity) getContentView().getContext());
                        }
                    }
                }
            }

        }
    }

    /**
     * ViewGroupOverlay.clear removes every drawable and view in that overlay, not only the dim
     * added here.
     */
    public final void clearOverlay(ViewGroup parent) {
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }

    public final void clearRootOverlay(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }


    /**
     * Reads from the window rather than the contentView field, so it returns null until apply has
     * created the window; the layout and dim methods depend on this.
     */
    public View getContentView() {
        if (popupWindow != null) {
            return popupWindow.getContentView();
        }
        return null;
    }




    /**
     * Called first in apply, before inflation, so contentView or layoutId can still be set here.
     */
    public abstract void initPopupView();

    /**
     * Receives the inflated content view and this popup as its own subtype, once per apply.
     */
    public abstract void onBindContent(View view, T basePop);

    /**
     * Hook run in performDismiss after the dim is cleared and before the dismiss listener.
     */
    public void onDismissed() {

    }


    /**
     * onInitView
     *
     * @param view -- layout view
     */
    public void bindContent(View view) {
        refresh();
        onBindContent(view, ((T) this));
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * @param focusable 是否获取焦点
     */
    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        refresh();
        return (T) this;
    }

    public T setOutsideDismiss(boolean outsideDismiss) {
        this.outsideTouchable = outsideDismiss;
        refresh();
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        refresh();
        return (T) this;

    }

    /**
     * Clearing contentView makes the next apply inflate layoutId again, replacing any view set
     * before.
     */
    public T setContentView(Context context, int layoutId) {
        this.context = context;
        contentView = null;
        this.layoutId = layoutId;
        refresh();
        return (T) this;
    }


    /**
     * Receives the popup's laid-out size and the anchor's size each time a layout listener fires.
     */
    public interface PositionListener {
        void onPositionChanged(BasePopup popup,int width,int height,int anchorWidth,int anchorHeight);
    }

    public PositionListener positionListener;

    /**
     * Arguments take yGravity before xGravity; x and y are offsets added after the gravity
     * placement.
     */
    public void showAt(final View anchor, final int yGravity, final int xGravity, final int x, final int y) {
        // Also builds the window through apply when none exists yet, so a popup can be shown
        // without calling apply first.
        setUpdateOnLayout(true);
        anchorView = anchor;
        offsetX = x;
        offsetY = y;
        this.yGravity = yGravity;
        this.xGravity = xGravity;
        // The dim is added before showing and removed in performDismiss.
        addDimOverlay();
        int px = calculateX(anchor, xGravity, width, offsetX);
        int py = calculateY(anchor, yGravity, height, offsetY);
        // Fires only if followAnchor was set after the last layout listener ran, since that
        // listener clears it.
        if (followAnchor) {
            addLayoutListener();
        }
        // With NO_GRAVITY, px and py are offsets from the anchor's bottom-left corner, which is
        // why calculateY's default case uses only the offset.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, px, py, Gravity.NO_GRAVITY);
    }

    /**
     * Re-places an already shown window relative to anchor with the given size, and returns early
     * when no window exists.
     */
    public final void applyPosition(int mWidth, int mHeight, View anchor, int yGravity, int xGravity, int offsetX, int offsetY) {
        if (popupWindow == null) {
            return;
        }
        int px = calculateX(anchor, xGravity, mWidth, offsetX);
        int py = calculateY(anchor, yGravity, mHeight, offsetY);
        popupWindow.update(anchor, px, py, mWidth, mHeight);
    }


    /**
     * Offsets are from the anchor's left edge: with anchor width 100, popup width 200 and offset
     * 0, centered gives 50-100 = -50, left -200, right 100, right-aligned -100, and any other
     * value, including 3, gives 0; integer division truncates odd widths.
     */
    public final int calculateX(View anchor, int xGravity, int mWidth, int x) {
        int px;
        switch (xGravity) {
            case 0: // centered on the anchor
                px = (anchor.getWidth() / 2) - (mWidth / 2);
                px = px + x;
                break;
            case 1: // left of the anchor
                px = -mWidth;
                px = px + x;
                break;
            case 2: // right of the anchor
                px = anchor.getWidth();
                px = px + x;
                break;
            case 4: // right edges aligned
                px = anchor.getWidth() - mWidth;
                px = px + x;
                break;
            default: // left edges aligned
                px = 0;
                px = px + x;
                break;
        }
        return px;
    }

    /**
     * Offsets are from the anchor's bottom edge: with anchor height 40, popup height 80 and offset
     * 0, centered gives -(40+20) = -60, above -120, top-aligned -40, bottom-aligned -80, and any
     * other value, including 2, places the popup directly below at 0.
     */
    public final int calculateY(View anchor, int yGravity, int mHeight, int y) {
        int py;
        switch (yGravity) {
            case 0: // centered on the anchor
                py = (mHeight / 2) + (anchor.getHeight() / 2);
                py = -py + y;
                break;
            case 1: // above the anchor
                py = -anchor.getHeight() - mHeight;
                py = py + y;
                break;
            case 3: // top edges aligned
                py = -anchor.getHeight();
                py = py + y;
                break;
            case 4: // bottom edges aligned
                py = -mHeight;
                py = py + y;
                break;
            default: // below the anchor
                py = y;
                break;
        }
        return py;
    }

    /**
     * Shows at the given gravities with zero offsets.
     */
    public void showAtAnchor(View anchor, int yGravity, int xGravity) {
        showAt(anchor, yGravity, xGravity, 0, 0);
    }

    /**
     * Besides setting the flag, its only effect is building the window when none exists.
     */
    public final void setUpdateOnLayout(boolean updateOnLayout) {
        if (this.updateOnLayout != updateOnLayout) {
            this.updateOnLayout = updateOnLayout;
        }
        if (popupWindow == null) {
            apply();
        }
    }


    /**
     * Order matters: the subclass sets up first, then the view is inflated, sized and measured,
     * then bound, and only then are focus and the dismiss callback set on the window; calling it
     * again reuses the window but repeats every step, including adding another layout listener.
     */
    public T apply() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        setupPopup();
        initContentView();
        bindContent(contentView);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        configureFocus();
        // Routes the window's own dismissal into performDismiss.
        popupWindow.setOnDismissListener(this);
        // Enter and exit transitions on PopupWindow exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (enterTransition != null) {
                popupWindow.setEnterTransition(enterTransition);
            }
            if (exitTransition != null) {
                popupWindow.setExitTransition(exitTransition);
            }
        }
        refresh();
        return (T) this;
    }


    @Override
    public void onDismiss() {
        performDismiss();
    }

    /**
     * Usually reached from the window's dismiss callback, when the window is no longer showing;
     * the isShowing check keeps it from dismissing twice.
     */
    public final void performDismiss() {
        clearDim();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        onDismissed();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * Closing the window triggers onDismiss through the listener set in apply, which does the
     * cleanup.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * Takes effect only at the next apply, the only place configureFocus runs; setFocusable
     * behaves the same.
     */
    public T setSimpleFocus(boolean simpleFocus) {
        this.simpleFocus = simpleFocus;
        refresh();
        return (T) this;
    }
}

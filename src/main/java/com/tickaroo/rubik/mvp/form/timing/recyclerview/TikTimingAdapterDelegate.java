/*
 * Shows a timing form field as a card row in a screen list. The row holds a horizontal inner list
 * with one tick item per integer value, labelled as minutes and seconds, plus a progress bar, a
 * soft-max marker and optional left and right action buttons. The delegate takes rows whose model
 * is a TikTimingItem and binds them to the view holder, which registers itself as the form field's
 * callback. Horizontal scroll distance is summed in pixels and turned into a value by dividing by
 * the width of one tick cell. When a user-driven scroll comes to rest, the value is snapped,
 * written back to the form field and reported to the field's delegate.
 */
package com.tickaroo.rubik.mvp.form.timing.recyclerview;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.timing.TikTimingAdapter;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListSmallItem;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingListWithTimeItem;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class TikTimingAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TikTimingAdapterDelegate.TimingViewHolder> {

  public TikTimingAdapterDelegate(Activity activity) {
    super(activity);
  }

  @Override
  protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
    // Claims only rows whose model is a TikTimingItem, so the cast in onBindViewHolder cannot fail
    // for rows routed here.
    return item.getRow() instanceof TikTimingItem;
  }

  @Override
  @NonNull
  public TimingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new TimingViewHolder(inflater.inflate(R.layout.row_timing_form_field, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull TikScreenItem item, @NonNull TimingViewHolder viewHolder) {
    viewHolder.bindView((TikTimingItem) item.getRow());
  }

  @SuppressWarnings("checkstyle:JavadocMethod")
  public static class TimingViewHolder extends TikCardViewHolder implements TikTimingFormField.ITikTimingFormFieldCallback, View.OnTouchListener {

    private TikTimingAdapter adapter;

    private RecyclerView recyclerView;

    private TextView info;
    private TextView tooltip;
    private View tooltipInfoContainer;

    private ProgressBar progress;
    private View progressSoftMax;

    private ImageView buttonStart;
    private ImageView buttonEnd;

    private View timingRowContainer;
    private View timingContainer;

    private TikTimingFormField timingFormField;

    /**
     * Current value object, reset to the descriptor default on every updateUI and then changed in
     * place by the scroll listener.
     */
    private IIntValue value;

    /**
     * Half the pixel width the code assumes for one tick cell (3dp), so a full cell is twice this,
     * for example 12px at a density of 2.
     */
    private int halfWidthOfProgressCell = 0;

    private TimingScrollListener scrollListener;

    /**
     * Running horizontal scroll offset in pixels from the first tick. The value is derived from
     * it, for example 126px / 12px per cell = tick 10 past min.
     */
    private int completeScrolledX = 0;

    /**
     * Set by any touch on the inner list and cleared by setValueAnimated, so only scrolls that
     * follow a touch show the tooltip and report a value change.
     */
    private boolean userInteraction = false;

    /**
     * True until the tick list is built, and set again by onDescriptorUpdated so the next updateUI
     * rebuilds the ticks.
     */
    private boolean updateTimingDataNeeded = true;

    /**
     * Keeps the scroll listener idle until the delayed initial jump in updateTimingData has run.
     * Nothing shown here sets it back to false.
     */
    private boolean initialValueReached = false;

    public TimingViewHolder(View itemView) {
      super(itemView);

      buttonStart = itemView.findViewById(R.id.timing_view_button_start);
      buttonEnd = itemView.findViewById(R.id.timing_view_button_end);

      info = itemView.findViewById(R.id.timing_view_info);
      tooltip = itemView.findViewById(R.id.timing_view_current_progress_info);
      tooltipInfoContainer = itemView.findViewById(R.id.timing_view_current_progress_container);

      progress = itemView.findViewById(R.id.timing_view_progress);

      progressSoftMax = itemView.findViewById(R.id.timing_view_progress_soft_max);

      timingRowContainer = itemView.findViewById(R.id.timing_row_timing_container);
      timingContainer = itemView.findViewById(R.id.timing_container);

      halfWidthOfProgressCell = TikDimensionConverter.dpToPx(itemView.getContext(), 3);

      scrollListener = new TimingScrollListener();

      recyclerView = itemView.findViewById(R.id.timing_view_recyclerview);

      recyclerView.setHasFixedSize(true);
      // The list scrolls only horizontally, one tick per adapter position, which the
      // pixel-to-value arithmetic depends on.
      recyclerView.addItemDecoration(new TikTimingItemDecoration(itemView.getContext()));
      recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
      // Width is zero before layout, so the listener waits for a positive width and then removes
      // itself. The padding lets the first and last ticks reach the centre: for a width of 600px
      // and a half cell of 6px, each side gets 294px.
      recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          int w = recyclerView.getWidth();
          if (w > 0) {
            int padding = ((w / 2) - halfWidthOfProgressCell);
            recyclerView.setPadding(padding, 0, padding, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
              recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
          }
        }
      });

      // The item view's context must be an Activity, or this cast throws.
      adapter = new TikTimingAdapter((Activity) itemView.getContext());
      recyclerView.setAdapter(adapter);
    }

    public void bindView(TikTimingItem timingItem) {
      this.timingFormField = timingItem.getTimingFormField();
      // Registering here means later descriptor updates and animated values go to whichever holder
      // last bound this field.
      timingItem.getTimingFormField().setCallback(this);
      updateUI(timingItem.getTimingFormField());
    }

    public LinearLayout getContainer() {
      return (LinearLayout) backgroundContainer.getParent();
    }


    /**
     * Removes the buttons from their parents instead of hiding them, so they take no space, and
     * drops the container padding.
     */
    public void setPopoverMode() {
      ((LinearLayout) buttonStart.getParent()).removeView(buttonStart);
      ((LinearLayout) buttonEnd.getParent()).removeView(buttonEnd);
      timingContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Does nothing when the descriptor is null, leaving the views as the previous bind left them.
     */
    public void updateUI(TikTimingFormField timingFormField) {
      final TimingFormFieldDescriptor descriptor = timingFormField.getDescriptor();
      final ITimingFormFieldDelegate delegate = timingFormField.getDelegate();

      if (descriptor != null) {
        value = descriptor.getDefaultValue();

        // Clears old listeners first so repeated binds don't stack them. They are added back only
        // for enabled fields, so a disabled field gets no touch or scroll tracking.
        recyclerView.clearOnScrollListeners();
        recyclerView.setOnTouchListener(null);

        if (descriptor.isInTimingMode()) {
          timingRowContainer.setVisibility(View.VISIBLE);
          info.setVisibility(View.GONE);

          if (descriptor.isEnabled()) {
            recyclerView.setOnTouchListener(this);
            recyclerView.addOnScrollListener(scrollListener);
          }

          // The tick list is rebuilt only on the first bind or after a descriptor update, not on
          // every rebind.
          if (updateTimingDataNeeded) {
            updateTimingDataNeeded = false;
            updateTimingData(timingFormField);
          }

          // Progress values are offsets from min, so the bar's range is hardMax minus min.
          progress.setMax(descriptor.getHardMax() - descriptor.getMin());

        } else {
          timingRowContainer.setVisibility(View.GONE);
          info.setVisibility(View.VISIBLE);

          info.setText(descriptor.getTitle());
        }

        final IRubikMenuAction rightButton = descriptor.getRightButtonAction();
        if (rightButton != null) {
          buttonEnd.setVisibility(View.VISIBLE);
          buttonEnd.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(rightButton.getIcon(), itemView.getContext()));
          // Clears any click handler from an earlier bind, so a disabled field's button ends up
          // with none.
          buttonEnd.setOnClickListener(null);

          if (descriptor.isEnabled()) {
            buttonEnd.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                delegate.triggerRubikAction(rightButton);
              }
            });
          }
        } else {
          // INVISIBLE rather than GONE keeps the button's space, so the row layout doesn't shift.
          buttonEnd.setVisibility(View.INVISIBLE);
        }

        final IRubikMenuAction leftButton = descriptor.getLeftButtonAction();
        if (leftButton != null) {
          buttonStart.setVisibility(View.VISIBLE);
          buttonStart.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(leftButton.getIcon(), itemView.getContext()));
          buttonStart.setOnClickListener(null);

          if (descriptor.isEnabled()) {
            buttonStart.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                delegate.triggerRubikAction(leftButton);
              }
            });
          }
        } else {
          buttonStart.setVisibility(View.INVISIBLE);
        }
      }
    }

    @Override
    public void onDescriptorUpdated(TikTimingFormField timingFormField) {
      updateTimingDataNeeded = true;
      updateUI(timingFormField);
    }

    @Override
    public void setValueAnimated(IIntValue value) {
      this.value = value;
      // This is a programmatic change, so the flag is cleared and the settling scroll doesn't
      // report a user change. The target position is the value's offset from min.
      userInteraction = false;
      recyclerView.smoothScrollToPosition(value.getValue() - timingFormField.getDescriptor().getMin());
    }

    @Override
    public void pulseIndexButton() {
      // not needed...
    }


    @Override
    public void setVisible(boolean visible) {
      if (visible) {
        itemView.setVisibility(View.VISIBLE);
      } else {
        itemView.setVisibility(View.GONE);
      }
    }

    private void updateTimingData(final TikTimingFormField timingFormField) {
      List<ITikTimingListItem> timingListItems = new ArrayList<>();

      int start = timingFormField.getDescriptor().getMin();
      int end = timingFormField.getDescriptor().getHardMax();

      // In countdown mode the ticks run from softMax down to min instead of from min up to
      // hardMax.
      if(timingFormField.getDescriptor().isCountDown()){
        start = timingFormField.getDescriptor().getSoftMax();
        end = timingFormField.getDescriptor().getMin();
      }

      // Descending branch, used when start is above end: values are listed from high to low and
      // the soft-max marker is hidden.
      if (start > end) {
        for (int i = start; i >= end; i--) {
          // Every value divisible by 30 (0, 30, 60, …) gets a labelled tick; the others get small
          // ticks.
          if (i % 30 == 0) {
            timingListItems.add(new TikTimingListWithTimeItem(getTimeString(i), i));
          } else {
            timingListItems.add(new TikTimingListSmallItem(getTimeString(i), i));
          }
        }
        progressSoftMax.setVisibility(View.GONE);
      } else {
        for (int i = start; i <= end; i++) {
          if (i % 30 == 0) {
            timingListItems.add(new TikTimingListWithTimeItem(getTimeString(i), i));
          } else {
            timingListItems.add(new TikTimingListSmallItem(getTimeString(i), i));
          }
        }

        // Places the soft-max marker once the progress bar has a width. For min 0, hardMax 600,
        // softMax 300 and a width of 400px, the ratio 0.5 gives a left margin of 200px minus half
        // the marker's width.
        progress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            int w = progress.getWidth();
            if (w > 0) {
              TimingFormFieldDescriptor descriptor = timingFormField.getDescriptor();
              if (descriptor != null) {
                int max = descriptor.getHardMax() - descriptor.getMin();
                int soft = descriptor.getSoftMax() - descriptor.getMin();
                float converter = (float) soft / (float) max;
                int margin = (int) ((float) w * converter) - progressSoftMax.getWidth() / 2;

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressSoftMax.getLayoutParams();
                params.setMargins(margin, 0, 0, 0);

                progressSoftMax.setVisibility(View.VISIBLE);
              }

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                progress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              } else {
                progress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              }
            }
          }
        });
      }

      adapter.setItems(timingListItems);
      adapter.notifyDataSetChanged();

      if (value != null) {
        // The start value's tick offset, also used to preset the pixel total. For value 45, min 0
        // and a half cell of 6px, that is 45 × 12 = 540px.
        final int positionToScroll = value.getValue() - timingFormField.getDescriptor().getMin();

        completeScrolledX = halfWidthOfProgressCell * 2 * positionToScroll;

        // The jump runs 200 ms later on a Handler for the current thread's looper, and only then
        // does scroll tracking switch on. With a null value, tracking is never switched on here.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            recyclerView.scrollToPosition(positionToScroll);
            initialValueReached = true;
          }
        }, 200);
      }
    }

    /**
     * Formats a count of seconds as mm:ss, for example 5 → "00:05", 42 → "00:42", 125 → "02:05"
     * and 754 → "12:34". Minutes above 99 print with more digits, so 6000 → "100:00".
     */
    private String getTimeString(int value) {
      String timevalue = "";
      if (value >= 0 && value < 10) {
        timevalue = "00:0" + value;
      } else if (value < 60) {
        timevalue = "00:" + value;
      } else {
        int minutes = value / 60;
        int seconds = value % 60;
        String leftpad = "";
        String rightpad = "";
        if (minutes < 10) {
          leftpad = "0" + minutes;
        } else {
          leftpad = String.valueOf(minutes);
        }
        if (seconds < 10) {
          rightpad = "0" + seconds;
        } else {
          rightpad = String.valueOf(seconds);
        }

        timevalue = leftpad + ":" + rightpad;
      }
      return timevalue;
    }


    /**
     * Turns scroll movement into a value, updates the progress bar and tooltip, and on a
     * user-driven settle writes the value back to the form field.
     */
    class TimingScrollListener extends RecyclerView.OnScrollListener {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // only track scrolling once the initial position has been reached
        if (initialValueReached && (completeScrolledX > 0 || dx > 0)) {

          // Scrolling left is tracked only while the total is positive. The total can still go
          // below zero by the last dx, in which case the value below stays 0.
          completeScrolledX = completeScrolledX + dx;

          TimingFormFieldDescriptor descriptor = timingFormField.getDescriptor();

          int value = 0;
          if (completeScrolledX > 0) {
            // Whole cells scrolled plus min, capped at hardMax. With 12px cells and 130px
            // scrolled, the value is 10 + min.
            value = (completeScrolledX / (halfWidthOfProgressCell * 2)) + descriptor.getMin();

            if (value > descriptor.getHardMax()) {
              value = descriptor.getHardMax();
            }
          }

          // Changes the shared value object in place. The same object is later passed to
          // timingFormField.setValue.
          TimingViewHolder.this.value.setValue(value);

          progress.setSecondaryProgress(value - timingFormField.getDescriptor().getMin());

          if(descriptor.isCountDown()) {
           // Countdown fields show the time remaining, softMax minus the value, instead of the
           // value itself.
           tooltip.setText(String.valueOf(getTimeString(descriptor.getSoftMax()-value)));
          }else {
            tooltip.setText(String.valueOf(getTimeString(value)));
          }
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only scrolls that follow a touch are handled, so programmatic scrolls don't show the
        // tooltip or call back.
        if (userInteraction) {
          if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (userInteraction) {
              tooltipInfoContainer.setVisibility(View.VISIBLE);
            }

            // Runs on every non-idle state change, such as dragging and then settling, so it can
            // fire more than once per gesture.
            timingFormField.getDelegate().timingInteractionStarted();
          } else {
            tooltipInfoContainer.setVisibility(View.GONE);
            // Snaps the list to the tick for the computed value, so the rest position matches the
            // value that is stored.
            recyclerView.scrollToPosition(value.getValue() - timingFormField.getDescriptor().getMin());

            timingFormField.setValue(value);

            if (userInteraction) {
              timingFormField.getDelegate().formFieldValueChanged();
            }

            timingFormField.getDelegate().timingInteractionStopped();
          }
        }
      }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      userInteraction = true;

      // Returning false lets the RecyclerView still handle the touch and scroll.
      return false;
    }
  }
}

/*
 * Shows an editable list of scores as two horizontally scrolling rows of text fields: score1 of
 * each entry in the top row, score2 in the bottom row, with an add button after the top row and a
 * remove button after the bottom row. setViews binds the layout and builds the rows from the
 * current value, or from the descriptor's default when there is none; setValue stores a new array
 * and rebuilds the rows while a view is bound. Typing writes straight into the IEditableScore
 * objects and sets pendingChanges. The delegate's formFieldValueChanged runs 100 ms after a Done
 * or Next key, or after a field with pending changes loses focus. Focus events record the focused
 * row and index, recolor the fields and center both scroll views.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.utils.views.TikViewUtils;
import com.tickaroo.ui.views.TikCenterZoomHorizontalScrollView;

public class TikScoreEditFormField extends TikFormField<IEditableScore[]> implements IScoreEditFormField {


    /**
     * Null before setViews and again after onDestroyView; every setter below skips view work while
     * it is null.
     */
    private View rootView;
    /**
     * Inflated once in setViews and appended again by each updateUI, because removeAllViews there
     * detaches it along with the score views.
     */
    private View plusView;
    private View minusView;
    /**
     * Generated view ids, indexed by score position and sized to scoresSize on each rebuild;
     * setTextColorForFocusedScores uses them to find the fields inside each inflated child.
     */
    private int[] topListEditTextIds;
    private int[] bottomListEditTextIds;
    private int[] topListTitleIds;
    private int[] bottomListTitleIds;

    /**
     * Stays true until the first focus change on a top field. That first event centers on the
     * descriptor's current index and shows the soft keyboard, and while this is true updateUI
     * skips its closing recolor.
     */
    private boolean firstStart = true;
    /**
     * Set by any text change and cleared by setValue; losing focus notifies the delegate only when
     * this is true.
     */
    private boolean pendingChanges = false;
    private int scoresSize = 0;
    /**
     * Last focused row (true for top) and index. They change only when a field gains focus or the
     * add or remove button is clicked, and setValue recenters on them after a rebuild.
     */
    private boolean topFocused;
    private int focusedIndex = 0;

    public TikScoreEditFormField(IFormFieldGroup parent, ScoreEditFormFieldDescriptor descriptor, IScoreEditFormFieldDelegate delegate) {
        super(parent, descriptor, delegate);
    }

    public void setViews(View rootView) {
        this.rootView = rootView;
        Context context = rootView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // With no value set yet, the rows edit the descriptor's default array in place.
        IEditableScore[] scores = value == null ? getDescriptor().getDefaultValue() : value;

        LinearLayout topLL = rootView.findViewById(R.id.scoreedit_scrollview_container_top);
        LinearLayout bottomLL = rootView.findViewById(R.id.scoreedit_scrollview_container_bottom);
        ((TextView) rootView.findViewById(R.id.scoreedit_title_top)).setText(getDescriptor().getTopTitle());
        ((TextView) rootView.findViewById(R.id.scoreedit_title_bottom)).setText(getDescriptor().getBottomTitle());

        // The parent is passed only for layout params and nothing is attached here; updateUI adds
        // these buttons after the score views.
        plusView = inflater.inflate(R.layout.score_edit_plus, topLL, false);
        minusView = inflater.inflate(R.layout.score_edit_minus, bottomLL, false);

        updateUI(scores, inflater, topLL, bottomLL, context, getDescriptor().getCurrentIndex());
    }

    /**
     * Clears both rows and rebuilds them, so the number of children follows scores. For example,
     * three scores give top children 0–2 plus the add button at 3, and bottom children 0–2 plus
     * the remove button at 3.
     */
    private void updateUI(IEditableScore[] scores, LayoutInflater inflater, LinearLayout topLL, LinearLayout bottomLL, Context context, int selectedIndex) {
        topLL.removeAllViews();
        bottomLL.removeAllViews();


        scoresSize = scores.length;
        topListTitleIds = new int[scoresSize];
        topListEditTextIds = new int[scoresSize];
        bottomListTitleIds = new int[scoresSize];
        bottomListEditTextIds = new int[scoresSize];
        int i = 0;
        for (final IEditableScore score : scores) {

            //Top ScoreEdit
            View scoreView1 = inflater.inflate(R.layout.score_edit_field, topLL, false);
            final EditText score1 = scoreView1.findViewById(R.id.score_edit_text);
            // All children come from the same layout, so each field and title gets a fresh id that
            // setTextColorForFocusedScores can look up per index.
            int viewId = TikViewUtils.generateViewId();
            topListEditTextIds[i] = viewId;
            score1.setId(viewId);
            final int finalIndex = i;

            // The text is set before the watcher is attached, so filling in the stored score does
            // not set pendingChanges.
            score1.setText(score.getScore1());

            score1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Writes through to the score object from the array passed in, so the field's
                    // array reflects edits at once, before the delegate is told.
                    score.setScore1(charSequence.toString());

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    pendingChanges = true;
                }
            });
            score1.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Returning true for Done or Next marks the action as handled, so the
                    // keyboard's default action for these keys does not run; any other action
                    // falls back to the default.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        textView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                delegate.formFieldValueChanged();
                            }
                        }, 100l);
                        return true;
                    }
                    return false;
                }
            });
            score1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The first focus event takes a separate path. It highlights the descriptor's
                    // current index rather than this field's index, does not record topFocused or
                    // focusedIndex, and never notifies the delegate.
                    if (firstStart) {
                        setTextColorForFocusedScores(topLL, bottomLL, ((ScoreEditFormFieldDescriptor) descriptor).getCurrentIndex(), context, true, hasFocus, score.getReadonly());
                        firstStart = false;
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(score1, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        if (!hasFocus && pendingChanges) {
                            topLL.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    delegate.formFieldValueChanged();
                                }
                            }, 100l);
                        }
                        // Only gaining focus updates the record; a field losing focus leaves the
                        // last focused row and index as they were.
                        if (hasFocus == true) {
                            topFocused = true;
                            focusedIndex = finalIndex;
                        }
                        setTextColorForFocusedScores(topLL, bottomLL, finalIndex, context, true, hasFocus, score.getReadonly());
                    }
                }
            });

            TextView score1Title = scoreView1.findViewById(R.id.score_edit_title);
            int viewId1 = TikViewUtils.generateViewId();
            topListTitleIds[i] = viewId1;
            score1Title.setId(viewId1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) score1.getLayoutParams();
            // The field sits above its title. The title shows only when the score has a non-empty
            // title, and both rows use the same title.
            layoutParams.addRule(RelativeLayout.ABOVE, viewId1);
            if (TikStringUtils.isNotEmpty(score.getTitle())) {
                score1Title.setVisibility(View.VISIBLE);
                score1Title.setText(score.getTitle());
            } else {
                score1Title.setVisibility(View.GONE);
            }
            topLL.addView(scoreView1);

            //Bottom ScoreEdit
            View scoreView2 = inflater.inflate(R.layout.score_edit_field, topLL, false);
            final EditText score2 = scoreView2.findViewById(R.id.score_edit_text);
            int viewId2 = TikViewUtils.generateViewId();
            bottomListEditTextIds[i] = viewId2;
            score2.setId(viewId2);
            score2.setText(score.getScore2());
            score2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    score.setScore2(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    pendingChanges = true;
                }
            });
            score2.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                        textView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                delegate.formFieldValueChanged();
                            }
                        }, 100l);
                        return true;
                    }
                    return false;
                }
            });
            TextView score2Title = scoreView2.findViewById(R.id.score_edit_title);
            int viewId3 = TikViewUtils.generateViewId();
            bottomListTitleIds[i] = viewId3;
            score2Title.setId(viewId3);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) score2.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ABOVE, viewId3);
            if (TikStringUtils.isNotEmpty(score.getTitle())) {
                score2Title.setVisibility(View.VISIBLE);
                score2Title.setText(score.getTitle());
            } else {
                score2Title.setVisibility(View.GONE);
            }
            // Unlike the top field, the bottom field has no first-start branch, so its first focus
            // event already records the position and may notify the delegate.
            score2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && pendingChanges) {
                        bottomLL.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                delegate.formFieldValueChanged();
                            }
                        }, 100l);
                    }
                    if (hasFocus == true) {
                        topFocused = false;
                        focusedIndex = finalIndex;
                    }
                    setTextColorForFocusedScores(topLL, bottomLL, finalIndex, context, false, hasFocus, score.getReadonly());
                }
            });
            bottomLL.addView(scoreView2);

            i++;

            // A field stays editable only when its score is not read-only and the whole descriptor
            // is enabled.
            score1.setEnabled(!score.getReadonly() && descriptor.isEnabled());
            score2.setEnabled(!score.getReadonly() && descriptor.isEnabled());
        }


        ImageButton addButton = plusView.findViewById(R.id.score_edit_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-negative focusedIndex is replaced by the descriptor's current index before
                // the delegate is asked to add a score.
                if (focusedIndex >= 0) {
                    focusedIndex = getDescriptor().getCurrentIndex();
                }
                getDelegate().addScore();
            }
        });
        if (topLL.indexOfChild(plusView) < 0) {
            topLL.addView(plusView);
        }
        // INVISIBLE rather than GONE keeps the button's space in the row, so the rows do not shift
        // when it toggles.
        if (getDescriptor().canAddScore()) {
            plusView.setVisibility(View.VISIBLE);
        } else {
            plusView.setVisibility(View.INVISIBLE);
        }

        ImageButton minusButton = minusView.findViewById(R.id.score_edit_button);
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (focusedIndex >= 0) {
                    focusedIndex = getDescriptor().getCurrentIndex();
                }
                getDelegate().removeScore();
            }
        });
        if (bottomLL.indexOfChild(minusView) < 0) {
            bottomLL.addView(minusView);
        }
        if (getDescriptor().canRemoveScore()) {
            minusView.setVisibility(View.VISIBLE);
        } else {
            minusView.setVisibility(View.INVISIBLE);
        }

        // After the first focus event, each rebuild re-highlights selectedIndex in the last
        // focused row and recenters both scroll views. readonly is passed as false, so the field
        // at that index turns orange.
        if (!firstStart) {
            setTextColorForFocusedScores(topLL, bottomLL, selectedIndex, context, topFocused, true, false);
        }
    }

    /**
     * When hasFocus is set, this centers both scroll views on selectedIndex, passing isTopBar to
     * the top row and its inverse to the bottom. It then colors the field at selectedIndex orange
     * in both rows, unless readonly is set, and marks the title selected only in the focused row.
     * Example: three scores, index 1, top focused. Both child-1 fields turn orange, only the top
     * child-1 title is selected, and child 3 (the add button) is skipped. The casts assume each
     * container's direct parent is a TikCenterZoomHorizontalScrollView.
     */
    private void setTextColorForFocusedScores(LinearLayout scrollViewTop, LinearLayout scrollViewBottom, int selectedIndex, Context context, boolean isTopBar, boolean hasFocus, boolean readonly) {
        int childCount = scrollViewTop.getChildCount();
        if (hasFocus) {
            ((TikCenterZoomHorizontalScrollView) scrollViewTop.getParent()).setCurrentItemAndCenter(selectedIndex, isTopBar);
            ((TikCenterZoomHorizontalScrollView) scrollViewBottom.getParent()).setCurrentItemAndCenter(selectedIndex, !isTopBar);
        }
        for (int i = 0; i < childCount; i++) {
            // Children past scoresSize are the add or remove buttons, which have no entries in the
            // id arrays.
            if (i < scoresSize) {
                View childAt = scrollViewTop.getChildAt(i);
                EditText editText = childAt.findViewById(topListEditTextIds[i]);
                TextView titleView = childAt.findViewById(topListTitleIds[i]);

                if (editText != null && titleView != null) {
                    if (i == selectedIndex && !readonly) {
                        editText.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_corporate_orange));
                    } else {
                        editText.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
                    }
                    titleView.setSelected(i == selectedIndex && isTopBar);
                }
            }
        }
        childCount = scrollViewBottom.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i < scoresSize) {
                View childAt = scrollViewBottom.getChildAt(i);
                EditText editText = childAt.findViewById(bottomListEditTextIds[i]);
                TextView titleView = childAt.findViewById(bottomListTitleIds[i]);

                if (editText != null && titleView != null) {
                    if (i == selectedIndex && !readonly) {
                        editText.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_corporate_orange));
                    } else {
                        editText.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
                    }
                    titleView.setSelected(i == selectedIndex && !isTopBar);
                }
            }
        }

    }


    public ScoreEditFormFieldDescriptor getDescriptor() {
        return (ScoreEditFormFieldDescriptor) descriptor;
    }

    public IScoreEditFormFieldDelegate getDelegate() {
        return (IScoreEditFormFieldDelegate) delegate;
    }


    /**
     * Errors appear as a long toast; an empty message, or no bound view, shows nothing.
     */
    @Override
    public void setError(String errorMsg) {
        if (TikStringUtils.isNotEmpty(errorMsg) && rootView != null) {
            Toast.makeText(rootView.getContext(), errorMsg, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void setVisible(boolean visible) {
        if (rootView != null) {
            if (visible) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only the root is dropped; the add and remove buttons keep their references until the
        // next setViews.
        rootView = null;
    }

    @Override
    public void setCanAddScore(boolean canAddScore) {
        if (rootView != null) {
            if (canAddScore) {
                plusView.setVisibility(View.VISIBLE);
            } else {
                plusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setCanRemoveScore(boolean canRemoveScore) {
        if (rootView != null) {
            if (canRemoveScore) {
                minusView.setVisibility(View.VISIBLE);
            } else {
                minusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Always stores the array. When a view is bound, it also rebuilds both rows and recenters them
     * on the last focused row and index.
     */
    @Override
    public void setValue(IEditableScore[] value) {
        this.value = value;

        if (rootView != null) {
            // The incoming value becomes the baseline, so a later focus loss notifies the delegate
            // only after new edits.
            pendingChanges = false;
            Context context = rootView.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            LinearLayout topLL = rootView.findViewById(R.id.scoreedit_scrollview_container_top);
            LinearLayout bottomLL = rootView.findViewById(R.id.scoreedit_scrollview_container_bottom);
            ((TextView) rootView.findViewById(R.id.scoreedit_title_top)).setText(getDescriptor().getTopTitle());
            ((TextView) rootView.findViewById(R.id.scoreedit_title_bottom)).setText(getDescriptor().getBottomTitle());

            // Saving and restoring the index keeps any focus callback fired during the rebuild
            // from changing the position that is centered below.
            final int tmpIndex = focusedIndex;
            updateUI(value, inflater, topLL, bottomLL, context, focusedIndex);
            focusedIndex = tmpIndex;
            ((TikCenterZoomHorizontalScrollView) topLL.getParent()).setCurrentItemAndCenter(focusedIndex, topFocused);
            ((TikCenterZoomHorizontalScrollView) bottomLL.getParent()).setCurrentItemAndCenter(focusedIndex, !topFocused);
        }
    }


}

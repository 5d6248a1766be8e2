/*
 * Shows ISubLinkRow items as a single line of text inside a ripple layout. The delegate stores the
 * intent starter from its constructor and passes it to SubLinkRowViewHolder.bindView. That method
 * sets the title and then either wires a click that reports the row to the starter or clears any
 * listener left from a previous bind.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class SubLinkRowAdapaterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SubLinkRowAdapaterDelegate.SubLinkRowViewHolder> {

    private ITikIntentStarter intentStarter;

    public SubLinkRowAdapaterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof ISubLinkRow;
    }

    @NonNull
    @Override
    public SubLinkRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new SubLinkRowViewHolder(inflater.inflate(R.layout.row_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull SubLinkRowViewHolder viewHolder) {
        viewHolder.bindView((ISubLinkRow) item.getRow(), intentStarter);
    }


    /**
     * Holds the text and ripple views, looked up once from the inflated row_link layout.
     */
    static  class SubLinkRowViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private MaterialRippleLayout ripple;

        public SubLinkRowViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.row_link_text);
            ripple = v.findViewById(R.id.ripple);
        }

        public void bindView(final ISubLinkRow subLinkRow, final ITikIntentStarter intentStarter) {

            text.setText(subLinkRow.getTitle());

            // A click is wired only for a non-null ref whose class the starter accepts.
            if (intentStarter != null && subLinkRow.getRef() != null && intentStarter.isValidReftype(subLinkRow.getRef().getClass())) {
                // The anonymous listener captures the row and starter of this bind, so a click
                // reports the row bound at that moment; rebinding replaces the listener.
                ripple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, subLinkRow);
                    }
                });
            } else {
                // Removing the listener on reuse stops a row without a usable ref from firing the
                // previous row's click.
                ripple.setOnClickListener(null);
            }

        }
    }

}
